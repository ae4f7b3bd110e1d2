package com.meldano.util.ksoaprequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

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
		assertEquals("49.85", ThreadKsoapRequest.TelCheck("18523001234", 50).getPrice());
		assertNull(ThreadKsoapRequest.TelCheck("19900001234", 50).getPrice());
		assertEquals(0, ThreadKsoapRequest.ZxingProduct("1234").size());
	}
}
