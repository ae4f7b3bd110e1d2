/*
 * Tests the red-packet grab screen. It is reached from an activity's detail page, and the tests
 * check the messages for a first grab, a repeat grab, an empty packet and a failed request. open
 * builds the screen from an intent and settles; grab presses the packet, settles and returns the
 * amount label. Each test logs in its own phone number, so a grab in one test is not a repeat in
 * another.
 */
package com.meldano.UI.Fw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.ActDetailActivity;
import com.meldano.UI.main.Screens;
import com.meldano.global.JgyxApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class PanoramaHongBaoActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	private PanoramaHongBaoActivity open(Intent intent) throws Exception {
		PanoramaHongBaoActivity activity = Robolectric.buildActivity(PanoramaHongBaoActivity.class, intent).setup().get();
		Screens.settle();
		return activity;
	}

	private String grab(Activity activity) throws Exception {
		activity.findViewById(R.id.hongbao).performClick();
		Screens.settle();
		return ((TextView) activity.findViewById(R.id.txt_je)).getText().toString();
	}

	/** 楼盘活动的“红包”进抢红包：楼盘名、抢到的金额；再抢是已抢过 */
	@Test
	public void grabsTheRedPacketOfTheProperty() throws Exception {
		Screens.logIn("13977001001");
		// The saved city name must come back as the CityName extra of the intent below.
		JgyxApp.saveUserCityName(RuntimeEnvironment.getApplication(), "重庆市");
		ActDetailActivity detail = Robolectric.buildActivity(ActDetailActivity.class,
				new Intent().putExtra("hdId", 2).putExtra("TAG", 1)).setup().get();
		Screens.settle();
		detail.findViewById(R.id.hongbao).performClick();
		Screens.settle();
		Intent intent = shadowOf(detail).getNextStartedActivity();
		assertEquals(PanoramaHongBaoActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("AppNewPropertyId", 0));
		assertEquals("重庆市", intent.getStringExtra("CityName"));
		// The detail page also sets the shared JgyxApp.LouName field, which the grab screen then
		// shows as its property name.
		assertEquals("龙湖新壹城", JgyxApp.LouName);

		PanoramaHongBaoActivity activity = open(intent);
		assertEquals("龙湖新壹城", ((TextView) activity.findViewById(R.id.txt_lpmc)).getText().toString());
		assertEquals("恭喜您抢到18元红包！", grab(activity));
		// Pressing again as the same user reports the earlier amount instead of grabbing anew.
		assertEquals("您已经抢过红包了（18元）！", grab(activity));
	}

	/** 红包抢完了 */
	@Test
	public void saysWhenNoneIsLeft() throws Exception {
		// Set directly because this test opens the grab screen without passing through the detail
		// page that would set it.
		JgyxApp.LouName = "融创滨江壹号";
		Intent intent = new Intent().putExtra("AppNewPropertyId", 2).putExtra("CityName", "重庆市");
		Screens.logIn("13977001002");
		assertEquals("恭喜您抢到5元红包！", grab(open(intent)));
		// A second user grabbing for the same property is told that none is left.
		Screens.logIn("13977001003");
		assertEquals("红包已经抢完了！", grab(open(intent)));
	}

	/** 抢红包时网络出错：关掉加载框，显示抢红包失败 */
	@Test
	public void saysWhenTheGrabFails() throws Exception {
		Screens.logIn("13977001004");
		Screens.breakServer("QueryUserGrabRedMoney");
		try {
			assertEquals("抢红包失败，请稍后重试！", grab(open(new Intent().putExtra("AppNewPropertyId", 1).putExtra("CityName", "重庆市"))));
			// The loading dialog must close even when the grab request fails.
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		} finally {
			Screens.mendServer();
		}
	}
}
