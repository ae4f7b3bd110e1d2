/*
 * Tests the traffic-fine lookup. A city is chosen on a separate picker screen whose result is
 * handed back by hand, then a plate is queried and the rows of the fine list are read. A last test
 * checks the message shown when the list request fails. Each move to another screen is simulated
 * by taking the started intent from the shadow and building the next activity with it.
 */
package com.meldano.UI.Fw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class JTFKActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/** 先选城市（违章查询覆盖的城市，输入时缩小），再按车牌查违章明细 */
	@Test
	public void finesOfACarInTheChosenCity() throws Exception {
		JTFKActivity activity = Robolectric.buildActivity(JTFKActivity.class).setup().get();
		// Querying before any city is chosen must stop with a prompt.
		activity.findViewById(R.id.txt_jfnow).performClick();
		assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.choicecity1).performClick();
		Intent choose = shadowOf(activity).getNextStartedActivityForResult().intent;
		ChoiceProvinceActivity cities = Robolectric.buildActivity(ChoiceProvinceActivity.class, choose).setup().get();
		Screens.settle();
		ListView lv = (ListView) cities.findViewById(R.id.lv);
		// The server offers three cities; typing one character narrows the list to one, which the
		// click below selects.
		assertEquals(3, lv.getAdapter().getCount());
		((EditText) cities.findViewById(R.id.content)).setText("重");
		Screens.settle();
		assertEquals(1, lv.getAdapter().getCount());
		lv.performItemClick(null, 0, 0);
		// The picker's result intent is delivered to the first activity by hand, with result code
		// 1.
		shadowOf(activity).receiveResult(choose, 1, shadowOf(cities).getResultIntent());
		assertEquals("重庆", ((TextView) activity.findViewById(R.id.txt_fdjh)).getText().toString());

		((EditText) activity.findViewById(R.id.txt_cph)).setText("渝A12345");
		activity.findViewById(R.id.txt_jfnow).performClick();
		Intent list = shadowOf(activity).getNextStartedActivity();
		// Plate and city code are joined with a space so one assertion checks both extras.
		assertEquals("渝A12345 CQ", list.getStringExtra("cph") + " " + list.getStringExtra("City_code"));
		CarListActivity cars = Robolectric.buildActivity(CarListActivity.class, list).setup().get();
		Screens.settle();
		lv = (ListView) cars.findViewById(R.id.lv);
		assertEquals(2, lv.getAdapter().getCount());
		// getView with no recycled view builds row 0 directly, so its address, fine and points
		// labels can be read.
		View row = lv.getAdapter().getView(0, null, lv);
		assertEquals("渝北区金开大道 100元 3分", ((TextView) row.findViewById(R.id.caraddress)).getText() + " "
				+ ((TextView) row.findViewById(R.id.carprice)).getText() + " " + ((TextView) row.findViewById(R.id.fen)).getText());
	}

	/** 查违章明细时网络出错：提示加载失败，不像是没有违章 */
	@Test
	public void fineListTellsOfANetworkFailure() throws Exception {
		// mendServer runs in finally, before the assertion below, so a failing activity start
		// cannot leave the method broken.
		Screens.breakServer("GetViolationsInfo");
		try {
			Robolectric.buildActivity(CarListActivity.class, new Intent().putExtra("cph", "渝A12345").putExtra("City_code", "CQ")).setup();
			Screens.settle();
		} finally {
			Screens.mendServer();
		}
		assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
	}
}
