package com.meldano.UI.Fw.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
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

	private static LifeGoodsDetailsActivity open(int goods) {
		return Robolectric.buildActivity(LifeGoodsDetailsActivity.class, new Intent().putExtra("hdId", goods)).setup().get();
	}

	private static String text(LifeGoodsDetailsActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** 以新用户登录，如 LoginActivity 所存 */
	private static void logIn(String phone) throws Exception {
		MainKsoapRequest.AddUser("pw", phone, 2, "linxin" + phone);
		JgyxApp.savaLoginInfo(RuntimeEnvironment.getApplication(), MainKsoapRequest.UserLoginValidate(phone, "pw"));
	}

	@Test
	public void showsNameCitySalesAndPrices() {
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
		open(3).findViewById(R.id.yuyue).performClick();
		assertEquals("预约成功!", ShadowToast.getTextOfLatestToast());
	}

	/** 同一商品第二次预约被拒 */
	@Test
	public void secondBookingOfTheSameGoodsIsRefused() throws Exception {
		logIn("13900000132");
		open(4).findViewById(R.id.yuyue).performClick();
		open(4).findViewById(R.id.yuyue).performClick();
		assertEquals("已经预约,请不要重复预约!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void buyingOpensThePaymentScreen() {
		LifeGoodsDetailsActivity activity = open(1);
		activity.findViewById(R.id.BuyGoods).performClick();
		assertEquals("进入支付页面", ShadowToast.getTextOfLatestToast());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LifePayActivity.class.getName(), next.getComponent().getClassName());
		LifePayActivity pay = Robolectric.buildActivity(LifePayActivity.class, next).setup().get();
		assertEquals("支付", ((TextView) pay.findViewById(R.id.txt_title_center)).getText().toString());
		assertEquals("60", ((TextView) pay.findViewById(R.id.totlemoney)).getText().toString());
	}
}
