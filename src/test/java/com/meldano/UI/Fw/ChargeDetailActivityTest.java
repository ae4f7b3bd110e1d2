/*
 * Robolectric tests of ChargeDetailActivity, the phone recharge screen, run against the app server
 * started once per class. Each test logs in a different user through Screens, so the server's
 * record of who already joined activity 1 does not carry between tests. PayTask.setPaid decides
 * whether payment reports success and is set back to unpaid in finally blocks. Screens.settle runs
 * queued work, so the toast checked next is the one caused by the click.
 */
package com.meldano.UI.Fw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.ActDetailActivity;
import com.meldano.UI.main.Screens;
import com.meldano.VO.LookActivityVO;
import com.meldano.VO.RefreshVO;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ChargeDetailActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	private ChargeDetailActivity open(Intent intent) throws Exception {
		// setup() runs the lifecycle through resume; settle then lets start-up loading finish
		// before any click.
		ChargeDetailActivity activity = Robolectric.buildActivity(ChargeDetailActivity.class, intent).setup().get();
		Screens.settle();
		return activity;
	}

	/** 输入号码、选金额后充值：先记下参与，再经支付宝替身支付（未付）；同一用户再来是“已参与” */
	@Test
	public void recordsTheParticipationAndPays() throws Exception {
		Screens.logIn("13977000901");
		ChargeDetailActivity activity = open(new Intent().putExtra("hdid", 1));
		// Choosing an amount with no number entered only gives a prompt.
		activity.findViewById(R.id.txt_30).performClick();
		assertEquals("请先输入手机号", ShadowToast.getTextOfLatestToast());
		((EditText) activity.findViewById(R.id.edx_phonenumber)).setText("13800138000");
		activity.findViewById(R.id.txt_50).performClick();
		// Choosing 50 shows 42.5元 as the amount due.
		assertEquals("42.5元", ((TextView) activity.findViewById(R.id.txt_money)).getText().toString());

		activity.findViewById(R.id.txt_charge).performClick();
		Screens.settle();
		// Payment is unpaid by default, so the first charge records the participation and then
		// reports that payment failed.
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.txt_charge).performClick();
		Screens.settle();
		// Same user, same activity: the second attempt is refused because the participation was
		// recorded even though payment failed.
		assertEquals("您已经参与过，不能重复参与！", ShadowToast.getTextOfLatestToast());
	}

	/** 未登录充值失败；号码不对、没选金额都不去支付；号码改对后仍能参与 */
	@Test
	public void refuses() throws Exception {
		// No one is logged in yet, so the charge fails with the generic error rather than a
		// validation message.
		ChargeDetailActivity activity = open(new Intent().putExtra("hdid", 1));
		((EditText) activity.findViewById(R.id.edx_phonenumber)).setText("13800138000");
		activity.findViewById(R.id.txt_30).performClick();
		activity.findViewById(R.id.txt_charge).performClick();
		Screens.settle();
		assertEquals("充值失败，请稍后重试！", ShadowToast.getTextOfLatestToast());

		// Switching users keeps the same screen instance; the number and amount are entered again.
		Screens.logIn("13977000902");
		((EditText) activity.findViewById(R.id.edx_phonenumber)).setText("1380013");
		activity.findViewById(R.id.txt_30).performClick();
		activity.findViewById(R.id.txt_charge).performClick();
		Screens.settle();
		// A seven-digit number is rejected before payment.
		assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
		((EditText) activity.findViewById(R.id.edx_phonenumber)).setText("13800138000");
		activity.findViewById(R.id.txt_charge).performClick();
		Screens.settle();
		// Reaching payment shows the rejected attempt recorded nothing, since this user can still
		// join.
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

		// A fresh user on a fresh screen, so the amount is the only missing input.
		Screens.logIn("13977000903");
		activity = open(new Intent().putExtra("hdid", 1));
		((EditText) activity.findViewById(R.id.edx_phonenumber)).setText("13800138000");
		activity.findViewById(R.id.txt_charge).performClick();
		Screens.settle();
		assertEquals("请选择充值金额！", ShadowToast.getTextOfLatestToast());
	}

	/** 付款后充值请求出错，或充值服务不认这个号码（答 9）：提示充值失败 */
	@Test
	public void saysWhenTheRechargeFails() throws Exception {
		// Paid from here on, so both attempts get past payment to the recharge call itself.
		PayTask.setPaid(true);
		// Makes the Phonerecharge call fail for the first attempt.
		Screens.breakServer("Phonerecharge");
		try {
			Screens.logIn("13977000905");
			assertEquals("充值失败，请稍后重试！", pay("13800138000"));
			// The server is restored, so the second attempt reaches the recharge service, which
			// refuses 13912345678.
			Screens.mendServer();
			// A new user, since the previous one has already joined activity 1.
			Screens.logIn("13977000906");
			assertEquals("充值失败，请稍后重试！", pay("13912345678"));
		} finally {
			// Restores both switches even when an assertion fails, so later tests start from the
			// default state.
			PayTask.setPaid(false);
			Screens.mendServer();
		}
	}

	/** 新开充值页，输入号码、选 30 元、充值，返回最后的提示 */
	private String pay(String number) throws Exception {
		// Every call opens a new screen for activity 1, so the caller must log in a user who has
		// not joined yet.
		ChargeDetailActivity activity = open(new Intent().putExtra("hdid", 1));
		((EditText) activity.findViewById(R.id.edx_phonenumber)).setText(number);
		activity.findViewById(R.id.txt_30).performClick();
		activity.findViewById(R.id.txt_charge).performClick();
		Screens.settle();
		return ShadowToast.getTextOfLatestToast();
	}

	/** 充值活动详情的“立刻充值”把活动 id 带到充值页，付款后报名的是这个活动 */
	@Test
	public void keepsTheActivityIdFromTheDetail() throws Exception {
		int me = Screens.logIn("13977000904");
		// With hdId 1 and TAG 1 the detail's button reads 立刻充值.
		ActDetailActivity detail = Robolectric.buildActivity(ActDetailActivity.class,
				new Intent().putExtra("hdId", 1).putExtra("TAG", 1)).setup().get();
		Screens.settle();
		assertEquals("立刻充值", ((TextView) detail.findViewById(R.id.txt_wybm)).getText().toString());
		detail.findViewById(R.id.txt_wybm).performClick();
		// The intent the detail started is opened as is, so the hdid under test comes from the
		// detail screen, not from the test.
		ChargeDetailActivity activity = open(shadowOf(detail).getNextStartedActivity());
		((EditText) activity.findViewById(R.id.edx_phonenumber)).setText("13800138000");
		activity.findViewById(R.id.txt_100).performClick();
		PayTask.setPaid(true);
		try {
			activity.findViewById(R.id.txt_charge).performClick();
			Screens.settle();
		} finally {
			PayTask.setPaid(false);
		}
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		boolean joined = false;
		for (LookActivityVO vo : MainKsoapRequest.LookActivity(me, new RefreshVO())) {
			// Any entry with id 1 sets the flag; list order does not matter.
			joined |= vo.getAppPublishActivityId() == 1;
		}
		assertTrue(joined);
	}
}
