/*
 * Tests the pay screen for the order kinds given in its type extra: balance arithmetic, the Alipay
 * path, paying wholly from balance, and failures before and after payment. pay() builds the intent
 * with a type and amount, open() starts the screen and settles, and charge() presses the pay
 * button and settles. PayTask is driven through setPaid() and lastPayInfo, which holds the last
 * order string sent to it; FwService.PAYMENTS lists recorded payments, and assertPayment reads the
 * last one. PayTask's paid flag is shared across tests, so each test that sets it resets it in a
 * finally block.
 */
package com.meldano.UI.Fw.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.com.jgyx.android.social.R;
import com.meldano.UI.Fw.MobileChargeActivity;
import com.meldano.UI.main.Screens;
import com.meldano.util.ksoaprequest.FwKsoapRequest;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import server.FwService;
import server.MainService;

@RunWith(RobolectricTestRunner.class)
public class LifePayActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/** 显示应付与余额；用余额：应付多于余额时付差额，少于余额时不用再付 */
	@Test
	public void balanceArithmetic() throws Exception {
		// Screens.logIn returns the new user's id; the balance is then set on the server before
		// the pay screen loads it.
		int user = Screens.logIn("13900096001");
		FwKsoapRequest.UpdateUserBalance(user, "30");
		LifePayActivity activity = open(pay(5, "50"));
		assertEquals("50", text(activity, R.id.totlemoney));
		assertEquals("￥30.0", text(activity, R.id.txtyue));
		activity.findViewById(R.id.isuseryue).performClick();
		// With 50 due and 30 held, using the balance leaves 50 - 30 = 20.0; a second click turns
		// it off and shows 50.0 again.
		assertEquals("20.0", text(activity, R.id.shengyumoney));
		activity.findViewById(R.id.isuseryue).performClick();
		assertEquals("50.0", text(activity, R.id.shengyumoney));

		activity = open(pay(5, "20"));
		activity.findViewById(R.id.isuseryue).performClick();
		// With 20 due and 30 held, nothing is left to pay, shown as 0 rather than 0.0.
		assertEquals("0", text(activity, R.id.shengyumoney));
	}

	/** 没选支付方式、未付款、付款后按类型充值（付的是应付金额，用了余额时付差额并更新余额） */
	@Test
	public void unpaidAndPaid() throws Exception {
		int user = Screens.logIn("13900096002");
		FwKsoapRequest.UpdateUserBalance(user, "30");
		LifePayActivity activity = open(pay(5, "50").putExtra("phonenumber", "18523001234").putExtra("oldmoney", "50"));
		// After this press the pay button still asks for a payment method; the next press on the
		// option is the one that leaves Alipay chosen.
		activity.findViewById(R.id.txtzhifubao).performClick();
		activity.findViewById(R.id.charge).performClick();
		assertEquals("请选择支付方式！", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.txtzhifubao).performClick();
		// Counted before the unpaid attempt, so the test can show that a failed Alipay payment
		// records nothing.
		int payments = FwService.PAYMENTS.size();
		charge(activity);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		// Without the balance, Alipay is sent the full 50.
		assertTrue(PayTask.lastPayInfo.contains("total_fee=\"50\""));
		assertEquals(payments, FwService.PAYMENTS.size());

		PayTask.setPaid(true);
		try {
			// With the balance on, Alipay is sent 50 - 30 = 20.0, the balance drops to 0, and the
			// phone recharge is still recorded for 50.
			activity.findViewById(R.id.isuseryue).performClick();
			charge(activity);
			assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
			assertTrue(PayTask.lastPayInfo.contains("total_fee=\"20.0\""));
			assertEquals(0.0, MainService.user(user).getDouble("Balance"), 0);
			assertPayment("Phonerecharge", "18523001234", "50");

			// Type 4 records a RechargeLine payment, type 1 a PayRecharge payment, and type 6
			// signs the user up for the activity given in hdid.
			charge(open(pay(4, "50").putExtra("phonenumber", "02367001234")));
			assertPayment("RechargeLine", "02367001234", "50");

			charge(open(pay(1, "10").putExtra("provinceId", "v1").putExtra("cityId", "v11").putExtra("payUnitId", "v1001")
					.putExtra("productId", "64349101").putExtra("cc", "10086001")));
			assertPayment("PayRecharge", "10086001", "10");

			charge(open(pay(6, "100").putExtra("hdid", 3)));
			// A further sign-up request for activity 3 is expected to return 0 once the payment
			// has signed the user up.
			assertEquals(0, MainKsoapRequest.AddAppActivityApplicants(user, 3));
		} finally {
			PayTask.setPaid(false);
		}
	}

	/** 余额够付时：从手机充值进来，用余额，确认支付不经支付宝，直接充值并扣余额 */
	@Test
	public void balanceCoversTheWhole() throws Exception {
		int user = Screens.logIn("13900096003");
		FwKsoapRequest.UpdateUserBalance(user, "60");
		// Goes through the mobile charge screen: entering a number, choosing twenty and pressing
		// charge leaves the pay-screen intent on the shadow's queue.
		MobileChargeActivity mobile = Robolectric.buildActivity(MobileChargeActivity.class).setup().get();
		((EditText) mobile.findViewById(R.id.phonenumber)).setText("18523005678");
		Screens.settle();
		mobile.findViewById(R.id.twenty).performClick();
		Screens.settle();
		mobile.findViewById(R.id.charge).performClick();
		Screens.settle();
		LifePayActivity activity = open(shadowOf(mobile).getNextStartedActivity());
		activity.findViewById(R.id.isuseryue).performClick();
		// Cleared so the assertion below can show that Alipay was never called.
		PayTask.lastPayInfo = null;
		charge(activity);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertNull(PayTask.lastPayInfo);
		assertPayment("Phonerecharge", "18523005678", "20");
		// The recharge is recorded as 20 while the balance is expected to be 60 - 19.96 = 40.04,
		// compared within 0.001.
		assertEquals(60 - 19.96, MainService.user(user).getDouble("Balance"), 0.001);
	}

	/** 余额没查到时不能用余额，也不付余额充值；付款后报名、充值不成或请求失败都有提示 */
	@Test
	public void failuresAroundThePayment() throws Exception {
		Screens.logIn("13900096004");
		// The balance query is broken only while both screens open, so they start without a known
		// balance; the server is mended before any click.
		Screens.breakServer("QueryUserBalance");
		LifePayActivity activity, topUp;
		try {
			activity = open(pay(5, "50"));
			topUp = open(pay(9, "30"));
		} finally {
			Screens.mendServer();
		}
		activity.findViewById(R.id.isuseryue).performClick();
		// Using the balance then changes nothing: 50 stays due.
		assertEquals("50", text(activity, R.id.shengyumoney));

		PayTask.setPaid(true);
		try {
			PayTask.lastPayInfo = null;
			charge(topUp);
			// Paying the type 9 screen, which opened without a balance, gives the network toast,
			// and Alipay is never reached.
			assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
			assertNull(PayTask.lastPayInfo);

			charge(open(pay(6, "100").putExtra("hdid", 3)));
			// The same sign-up paid twice; the second payment gets the already-signed-up toast.
			charge(open(pay(6, "100").putExtra("hdid", 3)));
			assertEquals("已报名！", ShadowToast.getTextOfLatestToast());
			// This line number and the bill with this cc are expected to be refused by the server,
			// each giving the recharge-failed toast.
			charge(open(pay(4, "50").putExtra("phonenumber", "01012345678")));
			assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
			charge(open(pay(1, "10").putExtra("payUnitId", "v1001").putExtra("cc", "10086999")));
			assertEquals("充值失败", ShadowToast.getTextOfLatestToast());

			// Breaking RechargeLine after payment gives the submit-failed toast instead.
			Screens.breakServer("RechargeLine");
			charge(open(pay(4, "50").putExtra("phonenumber", "02367001234")));
			assertEquals("提交失败，请检查网络！", ShadowToast.getTextOfLatestToast());
		} finally {
			Screens.mendServer();
			PayTask.setPaid(false);
		}
	}

	private static Intent pay(int type, String chargemoney) {
		// An explicit intent for the pay screen with type and amount; tests add the extras each
		// type needs.
		return new Intent(RuntimeEnvironment.getApplication(), LifePayActivity.class).putExtra("type", type).putExtra("chargemoney", chargemoney);
	}

	private static LifePayActivity open(Intent intent) throws Exception {
		LifePayActivity activity = Robolectric.buildActivity(LifePayActivity.class, intent).setup().get();
		Screens.settle();
		return activity;
	}

	private static void charge(LifePayActivity activity) throws Exception {
		activity.findViewById(R.id.charge).performClick();
		Screens.settle();
	}

	private static String text(LifePayActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void assertPayment(String kind, String number, String money) throws Exception {
		JSONObject last = FwService.PAYMENTS.get(FwService.PAYMENTS.size() - 1);
		// Kind, number and money are compared as one string, so a mismatch shows all three at
		// once.
		assertEquals(kind + " " + number + " " + money, last.getString("Kind") + " " + last.getString("Number") + " " + last.getString("Money"));
	}
}
