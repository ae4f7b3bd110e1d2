/*
 * Checks the outside-service lookups of ThreadKsoapRequest and FwKsoapRequest (geocoding, nearby
 * restaurants, product barcodes, recharge prices and phone-number areas) against the answers the
 * local AppServer gives. It also checks that a service which takes a request but never answers is
 * given up on.
 */
package com.meldano.util.ksoaprequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.meldano.VO.LifeListVO;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ThreadKsoapRequestTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	@Test
	public void outsideServicesAnswerFromTheirStores() throws Exception {
		String[] place = ThreadKsoapRequest.geoCodeToCityName("29.71,106.62");
		assertEquals("重庆市", place[0]);
		assertEquals("渝北区", place[1]);
		assertEquals("重庆市", place[2]);

		List<LifeListVO> restaurants = ThreadKsoapRequest.GetLifeList(106.63f, 29.71f);
		assertEquals(2, restaurants.size());
		assertEquals("渝北区金开大道99号", restaurants.get(0).getAddress());

		assertEquals("脉动维生素饮料600ml", ThreadKsoapRequest.ZxingProduct("6902538005141").get(0).getName());

		assertEquals("重庆 重庆 重庆联通GSM卡", FwKsoapRequest.getMobileCodeInfo("18523001234", " "));
	}

	@Test
	public void telCheckPricesAKnownNumberOnly() throws Exception {
		// A known number is priced at 49.85 for an amount of 50. An unknown number still gives an
		// object, but its price is null, and an unknown barcode gives an empty list.
		assertEquals("49.85", ThreadKsoapRequest.TelCheck("18523001234", 50).getPrice());
		assertNull(ThreadKsoapRequest.TelCheck("19900001234", 50).getPrice());
		assertEquals(0, ThreadKsoapRequest.ZxingProduct("1234").size());
	}

	/** 外部服务接了请求却不回答：读超时（20 秒）后放弃 */
	@Test
	public void stalledServiceTimesOut() throws Exception {
		final CountDownLatch answer = new CountDownLatch(1);
		// The geocoder handler is saved and replaced by one that waits on a latch for up to 30
		// seconds, longer than the client's 20-second read timeout, so the call has to time out
		// and give a null first entry.
		AppServer.Method geocoder = AppServer.GETS.get("/geocoder/v2/");
		AppServer.GETS.put("/geocoder/v2/", new AppServer.Method() {
			public String call(Map<String, String> args) throws Exception {
				answer.await(30, TimeUnit.SECONDS);
				return "{}";
			}
		});
		long start = System.currentTimeMillis();
		try {
			assertNull(ThreadKsoapRequest.geoCodeToCityName("29.71,106.62")[0]);
		} finally {
			// finally frees the waiting server thread and puts the saved handler back for later
			// tests.
			answer.countDown();
			AppServer.GETS.put("/geocoder/v2/", geocoder);
		}
		// Finishing in under 25 seconds shows that the client stopped waiting before the handler's
		// 30 seconds ran out.
		assertTrue(System.currentTimeMillis() - start < 25000);
	}
}
