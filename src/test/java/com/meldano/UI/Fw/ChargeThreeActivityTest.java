/*
 * Robolectric tests of ChargeThreeActivity, the utility bill screen. They cover picking a city
 * through ChoiceProvinceActivity, picking a pay unit from a sheet dialog, querying arrears and
 * handing the bill to LifePayActivity. Results between screens are passed by hand with
 * receiveResult, because Robolectric does not run the started activity on its own. Each test logs
 * in its own user, and server failures set with breakServer are undone in finally.
 */
package com.meldano.UI.Fw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.Fw.mall.LifePayActivity;
import com.meldano.UI.main.Screens;
import com.meldano.global.JgyxApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ChargeThreeActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/** 水费：选城市（可交水费的城市，输入时缩小）、选单位、查欠费，再去支付 */
	@Test
	public void queryTheBillThenPay() throws Exception {
		// The user id is kept so the test can check it arrives as hdid on the payment screen.
		int user = Screens.logIn("13900096004");
		ChargeThreeActivity activity = open(0);
		activity.findViewById(R.id.txt_title_right).performClick();
		// The chooser is started for a result and carries the same item, 0 here.
		Intent choose = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(0, choose.getIntExtra("item", -1));
		ChoiceProvinceActivity cities = Robolectric.buildActivity(ChoiceProvinceActivity.class, choose).setup().get();
		Screens.settle();
		ListView lv = (ListView) cities.findViewById(R.id.lv);
		// Two cities can pay this bill; typing 成 narrows the list to one.
		assertEquals(2, lv.getAdapter().getCount());
		((EditText) cities.findViewById(R.id.content)).setText("成");
		Screens.settle();
		assertEquals(1, lv.getAdapter().getCount());
		lv.performItemClick(null, 0, 0);
		// Result code 1 with the chooser's own result intent, as if the chooser had finished.
		shadowOf(activity).receiveResult(choose, 1, shadowOf(cities).getResultIntent());
		assertEquals("成都", text(activity, R.id.txt_title_right));

		pickUnit(activity);
		assertEquals("成都市自来水有限责任公司", text(activity, R.id.danwei));
		((EditText) activity.findViewById(R.id.count)).setText("40086001");
		activity.findViewById(R.id.looknow).performClick();
		Screens.settle();
		// A first press with a new account queries the bill and shows the result line without
		// starting anything.
		assertEquals("王五同志,你应缴纳的费用 : 21.30$", text(activity, R.id.backData));

		// A second press with the same account, after a successful query, goes to payment instead
		// of querying again.
		activity.findViewById(R.id.looknow).performClick();
		Intent pay = shadowOf(activity).getNextStartedActivity();
		assertEquals(LifePayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(1, pay.getIntExtra("type", 0));
		assertEquals(user, pay.getIntExtra("hdid", 0));
		// One string checks six extras at once: amount, province, city, unit, product and account,
		// in that order.
		assertEquals("21.30 v2 v21 v2001 64349201 40086001", pay.getStringExtra("chargemoney") + " " + pay.getStringExtra("provinceId") + " " + pay.getStringExtra("cityId")
				+ " " + pay.getStringExtra("payUnitId") + " " + pay.getStringExtra("productId") + " " + pay.getStringExtra("cc"));

		// 改了账号再按：先查新账号的欠费，不拿旧账号去支付
		shadowOf(activity).clearNextStartedActivities();
		((EditText) activity.findViewById(R.id.count)).setText("999");
		// Clears earlier intents so the null check below sees only what this press starts.
		activity.findViewById(R.id.looknow).performClick();
		Screens.settle();
		assertEquals("该户号不存在", ShadowToast.getTextOfLatestToast());
		// A changed account is queried again first; since it does not exist, nothing is started.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	/** 账号为空、没选单位、该地区没有单位、户号不存在 */
	@Test
	public void billChecks() throws Exception {
		Screens.logIn("13900096005");
		// The city is saved before the screen opens, so the screen starts in a city with no pay
		// units.
		JgyxApp.saveUserCityName(RuntimeEnvironment.getApplication(), "上海市");
		// Opened with item 1, a different bill type from the first test.
		ChargeThreeActivity activity = open(1);
		activity.findViewById(R.id.looknow).performClick();
		// Both toasts arrive without settling, so neither the empty-account check nor the
		// missing-unit check waits on the server.
		assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) activity.findViewById(R.id.count)).setText("999");
		activity.findViewById(R.id.looknow).performClick();
		assertEquals("请选择单位", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.ChoiceCity).performClick();
		Screens.settle();
		assertEquals("当前地区还没可交费的单位,请选择其他区域", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.txt_title_right).performClick();
		Intent choose = shadowOf(activity).getNextStartedActivityForResult().intent;
		// The city comes back directly in the cityName2 extra, skipping the chooser screen.
		shadowOf(activity).receiveResult(choose, 1, new Intent().putExtra("cityName2", "重庆"));
		pickUnit(activity);
		activity.findViewById(R.id.looknow).performClick();
		Screens.settle();
		assertEquals("该户号不存在", ShadowToast.getTextOfLatestToast());

		// 查欠费、查单位时网络出错：关掉加载框，提示加载失败
		Screens.breakServer("UserArrearsList", "GetPayUnitName");
		try {
			activity.findViewById(R.id.looknow).performClick();
			Screens.settle();
			// The loading dialog must be closed on failure, not left showing.
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
			// Cleared so the next assertion cannot pass on the toast from the query above.
			ShadowToast.reset();
			activity.findViewById(R.id.ChoiceCity).performClick();
			Screens.settle();
			assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
		} finally {
			// Restores the server even when an assertion fails.
			Screens.mendServer();
		}
	}

	private static ChargeThreeActivity open(int item) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeThreeActivity.class).putExtra("item", item);
		// No settle here; callers settle when they need start-up loading to finish.
		return Robolectric.buildActivity(ChargeThreeActivity.class, intent).setup().get();
	}

	/** 点单位，在弹出的列表里选第一个 */
	private static void pickUnit(ChargeThreeActivity activity) throws Exception {
		// The unit list loads from the server before it is shown, so settle comes first.
		activity.findViewById(R.id.ChoiceCity).performClick();
		// Rows sit in lLayout_content, as ActionSheetDialog builds them, so child 0 is the first
		// unit; its click passes position 1 to the listener and dismisses the sheet.
		Screens.settle();
		((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content)).getChildAt(0).performClick();
	}

	private static String text(ChargeThreeActivity activity, int id) {
		// Reads a TextView's text as a plain String for assertEquals.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
