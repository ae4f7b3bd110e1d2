/*
 * Tests the life goods detail screen: the fields shown, booking, buying, which thread makes the
 * requests, and failed loads. open() builds the screen for the goods id in the hdId extra and
 * settles; book() opens a new screen for the goods and clicks the booking button. logIn()
 * registers a user through MainKsoapRequest and saves the validation answer as the login info.
 * Each booking test logs in with its own phone number, so bookings made in one test do not meet
 * those of another.
 */
package com.meldano.UI.Fw.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.Screens;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class LifeGoodsDetailsActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	private static LifeGoodsDetailsActivity open(int goods) throws InterruptedException {
		LifeGoodsDetailsActivity activity = Robolectric.buildActivity(LifeGoodsDetailsActivity.class, new Intent().putExtra("hdId", goods)).setup().get();
		Screens.settle();
		return activity;
	}

	private static void book(int goods) throws InterruptedException {
		// Each call opens a new screen, so booking the same goods twice uses two separate screens.
		open(goods).findViewById(R.id.yuyue).performClick();
		Screens.settle();
	}

	private static String text(LifeGoodsDetailsActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** 以新用户登录，如 LoginActivity 所存 */
	private static void logIn(String phone) throws Exception {
		// Registers the user on the server first, then stores what UserLoginValidate returns
		// through savaLoginInfo.
		MainKsoapRequest.AddUser("pw", phone, 2, "linxin" + phone);
		JgyxApp.savaLoginInfo(RuntimeEnvironment.getApplication(), MainKsoapRequest.UserLoginValidate(phone, "pw"));
	}

	@Test
	public void showsNameCitySalesAndPrices() throws Exception {
		// Goods 1 is the record whose name, city, sales count and two prices are checked below.
		LifeGoodsDetailsActivity activity = open(1);
		assertEquals("日常保洁2小时", text(activity, R.id.LifeName));
		assertEquals("重庆市", text(activity, R.id.CityName));
		assertEquals("销量 : 326", text(activity, R.id.volume));
		assertEquals("$60", text(activity, R.id.Price));
		assertEquals("$80", text(activity, R.id.TruePrice));
	}

	@Test
	public void bookingSucceeds() throws Exception {
		logIn("13900000131");
		book(3);
		assertEquals("预约成功!", ShadowToast.getTextOfLatestToast());
	}

	/** 同一商品第二次预约被拒 */
	@Test
	public void secondBookingOfTheSameGoodsIsRefused() throws Exception {
		logIn("13900000132");
		book(4);
		book(4);
		assertEquals("已经预约,请不要重复预约!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void buyingOpensThePaymentScreen() throws Exception {
		LifeGoodsDetailsActivity activity = open(1);
		// Buying from a loaded screen toasts and starts LifePayActivity; that intent is fed to a
		// new pay screen, whose total of 60 matches the price shown for goods 1 without its
		// currency sign.
		activity.findViewById(R.id.BuyGoods).performClick();
		assertEquals("进入支付页面", ShadowToast.getTextOfLatestToast());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LifePayActivity.class.getName(), next.getComponent().getClassName());
		LifePayActivity pay = Robolectric.buildActivity(LifePayActivity.class, next).setup().get();
		assertEquals("支付", ((TextView) pay.findViewById(R.id.txt_title_center)).getText().toString());
		assertEquals("60", ((TextView) pay.findViewById(R.id.totlemoney)).getText().toString());
	}

	/** 详情和预约都在请求线程里取，主线程不等网络 */
	@Test
	public void detailsAndBookingOffTheMainThread() throws Exception {
		logIn("13900000133");
		// Wraps the two server methods so they note whether the main thread is inside
		// FwKsoapRequest while they answer; the flag staying false means neither request held up
		// the main thread.
		LifeMallActivityTest.watchServer("GetLifeGoodsBasicInfo", "AddBookingOrder");
		try {
			LifeGoodsDetailsActivity activity = open(2);
			activity.findViewById(R.id.yuyue).performClick();
			Screens.settle();
			assertFalse(LifeMallActivityTest.askedOnMainThread);
			assertEquals("日常保洁4小时", text(activity, R.id.LifeName));
			assertEquals("预约成功!", ShadowToast.getTextOfLatestToast());
		} finally {
			Screens.mendServer();
		}
	}

	/** 详情没加载到（网络故障、没有这件商品）：提示加载失败，点购买不进支付页 */
	@Test
	public void detailsNotLoadedKeepBuyingBack() throws Exception {
		// The server is restored right after open(), so the buy click and the second open below
		// run against a working server.
		Screens.breakServer("GetLifeGoodsBasicInfo");
		LifeGoodsDetailsActivity activity;
		try {
			activity = open(1);
		} finally {
			Screens.mendServer();
		}
		assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.BuyGoods).performClick();
		// With no details loaded, Buy must start nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());

		ShadowToast.reset();
		// Goods 999 is expected to have no record, the second way the details fail to load.
		activity = open(999);
		assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.BuyGoods).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
