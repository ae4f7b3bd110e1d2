/*
 * Robolectric tests for the balance screen, the recharge form and the payment screen it leads to.
 * A recharge goes through three steps: the form checks the amount, starts the payment screen with
 * type 9 and the amount as text, and the charge button there reports the result in a toast. The
 * helpers run this flow, and balanceShown opens a new balance screen each time so the value is
 * read from the server again. PayTask.setPaid decides whether a payment succeeds, and it is reset
 * in finally so later tests go back to unpaid.
 */
package com.meldano.UI.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.Screens;
import com.meldano.UI.Fw.mall.LifePayActivity;
import com.meldano.VO.QueryUserRechargeRecordVO;
import com.meldano.VO.RefreshVO;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import server.MainService;

@RunWith(RobolectricTestRunner.class)
public class MyYuEActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	private String balanceShown() throws InterruptedException {
		// Builds a new activity on each call so the balance is loaded again from the server and
		// not taken from an earlier screen.
		MyYuEActivity activity = Robolectric.buildActivity(MyYuEActivity.class).setup().get();
		Screens.settle();
		return ((TextView) activity.findViewById(R.id.yu_e)).getText().toString();
	}

	/** 充值页检查金额，再以类型 9 和金额打开支付页 */
	private Intent recharge(String money) {
		RechargeBalanceActivity activity = Robolectric.buildActivity(RechargeBalanceActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.pay_balance)).setText(money);
		activity.findViewById(R.id.chongzhi).performClick();
		// Null means the form rejected the amount and started nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	private String pay(Intent intent) throws InterruptedException {
		LifePayActivity activity = Robolectric.buildActivity(LifePayActivity.class, intent).setup().get();
		Screens.settle();
		activity.findViewById(R.id.charge).performClick();
		Screens.settle();
		// The payment result comes only from the latest toast, so the callers compare it with the
		// success and failure text.
		return ShadowToast.getTextOfLatestToast();
	}

	/** 显示余额，打开充值和充值记录；金额不对不能充值；未支付时余额不变 */
	@Test
	public void balanceShowsAndUnpaidRechargeChangesNothing() throws Exception {
		int id = Screens.logIn("13512000131");
		// Sets the balance on the server record directly, so the screen must show 12.5 without any
		// recharge.
		MainService.user(id).put("Balance", 12.5);
		MyYuEActivity activity = Robolectric.buildActivity(MyYuEActivity.class).setup().get();
		Screens.settle();
		assertEquals("12.5", ((TextView) activity.findViewById(R.id.yu_e)).getText().toString());
		activity.findViewById(R.id.chongzhi).performClick();
		assertEquals(RechargeBalanceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.cz_jl).performClick();
		Intent history = shadowOf(activity).getNextStartedActivity();
		assertEquals(QueryHistorypayActivity.class.getName(), history.getComponent().getClassName());
		assertEquals(id, history.getIntExtra("AppUserId", 0));

		assertNull(recharge(""));
		assertEquals("请输入正确的充值金额！", ShadowToast.getTextOfLatestToast());
		// Zero is rejected like an empty field.
		assertNull(recharge("0"));
		Intent pay = recharge("30");
		assertEquals(LifePayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(9, pay.getIntExtra("type", 0));
		// The amount stays the text the user typed, so "30" is passed on unchanged.
		assertEquals("30", pay.getStringExtra("chargemoney"));
		assertEquals("支付失败", pay(pay));
		// After the failed payment the server balance stays at 12.5.
		assertEquals("12.5", balanceShown());
	}

	/** 支付成功后余额增加并多一条充值记录；第二次充值加在余额上 */
	@Test
	public void paidRechargeRaisesBalanceAndAddsRecord() throws Exception {
		int id = Screens.logIn("13512000132");
		PayTask.setPaid(true);
		try {
			assertEquals("支付成功", pay(recharge("30")));
			// The new user starts at 0, so paying 30 gives a balance of 30, shown as "30.0".
			assertEquals("30.0", balanceShown());
			assertEquals("支付成功", pay(recharge("16.5")));
		} finally {
			PayTask.setPaid(false);
		}
		// The second payment adds to the balance: 30 + 16.5 = 46.5.
		assertEquals("46.5", balanceShown());
		List<QueryUserRechargeRecordVO> after = MainKsoapRequest.QueryUserRechargeRecord(id, new RefreshVO());
		assertEquals(2, after.size());
		// The first record is the recharge of 16.5 made last, so the server lists the newest
		// record first.
		assertEquals(16.5, Float.parseFloat(after.get(0).getAppMoney()), 0);
	}

	/** 查余额出错：关掉加载框，提示检查网络 */
	@Test
	public void balanceFailureIsReported() throws Exception {
		Screens.logIn("13512000133");
		try {
			Screens.breakServer("QueryUserBalance");
			balanceShown();
		} finally {
			Screens.mendServer();
		}
		// Checked after the server is repaired: the toast and the closed dialog remain from the
		// failed load.
		assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
