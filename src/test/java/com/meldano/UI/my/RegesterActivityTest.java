/*
 * Drives the registration screen through its text fields and buttons. It covers requesting a code,
 * completing a registration, network failures, and the field checks that run before any request is
 * made. The helpers type into a field by view id and click the register button, returning the
 * latest toast so that each step's message can be compared. The code sent to a phone is read back
 * from MainService.OUTBOX, keyed by phone number. Each test uses its own number, so a user
 * registered in one test never turns another test's code request into the "already used" case.
 */
package com.meldano.UI.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.Screens;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.time.Duration;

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
public class RegesterActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/**
	 * Assigned by each test before the helpers run, because type and clickRegister both read this
	 * field. A test that builds a second activity must store it here before typing into it again.
	 */
	private RegesterActivity activity;

	private void type(int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * Clicks the register button and calls Screens.settle() before reading the toast, so the
	 * returned text is the message produced by that click: either a field check's prompt or the
	 * answer to the request.
	 */
	private String clickRegister() throws InterruptedException {
		activity.findViewById(R.id.btn_acpt).performClick();
		Screens.settle();
		return ShadowToast.getTextOfLatestToast();
	}

	/** 验证码发到手机并倒计时 60 秒；注册后环信帐号可登录，打开填好帐号密码的登录页；已注册的号码拿不到验证码 */
	@Test
	public void codeIsSentThenRegisterOpensLoginFilledIn() throws Exception {
		activity = Robolectric.buildActivity(RegesterActivity.class).setup().get();
		type(R.id.txt_phenum, "13512000001");
		TextView getCode = (TextView) activity.findViewById(R.id.txt_get_yzm);
		getCode.performClick();
		Screens.settle();
		assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
		// After a successful send, the code button is disabled and its label begins the 60-second
		// countdown.
		assertFalse(getCode.isEnabled());
		assertTrue(getCode.getText().toString().startsWith("请等待60秒"));

		// Registration needs the code that was actually sent, which the test takes from
		// MainService.OUTBOX under the same phone number.
		type(R.id.txt_yzm, MainService.OUTBOX.get("13512000001"));
		type(R.id.txt_pwd, "pw1");
		type(R.id.txt_repwd, "pw1");
		assertEquals("注册成功！", clickRegister());
		// getNextStartedActivity returns the intent that the successful registration started,
		// which must target LoginActivity.
		Intent login = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// The login intent carries 2 under "namepwd" together with the phone number and password,
		// so that the login screen opens already filled in.
		assertEquals(2, login.getIntExtra("namepwd", 0));
		assertEquals("13512000001", login.getStringExtra("txt_phenum"));
		assertEquals("pw1", login.getStringExtra("txt_pwd1"));
		int id = MainKsoapRequest.UserLoginValidate("13512000001", "pw1").getAppUserId();
		// The chat account stored for the new user is "linxin" followed by the phone number. The
		// test then logs into it using that same string as the password and expects it to become
		// the current chat user.
		assertEquals("linxin13512000001", MainKsoapRequest.QueryUserInfo(id).getUserChatCount());
		HxRegLog.loginHX("linxin13512000001", "linxin13512000001");
		assertEquals("linxin13512000001", EMChatManager.getInstance().getCurrentUser());

		// Advancing the main looper by 61 seconds, one second past the countdown, must restore the
		// button's label and enable it again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals("重新获取", getCode.getText().toString());
		assertTrue(getCode.isEnabled());

		// A fresh activity with the same number, now registered, must answer the code request with
		// the "already used" toast and send no code.
		activity = Robolectric.buildActivity(RegesterActivity.class).setup().get();
		type(R.id.txt_phenum, "13512000001");
		activity.findViewById(R.id.txt_get_yzm).performClick();
		Screens.settle();
		assertEquals("该手机号码已被使用！", ShadowToast.getTextOfLatestToast());
	}

	/** 要验证码、注册时网络出错：关掉加载框并提示失败 */
	@Test
	public void networkFailureClosesTheDialogAndSaysSo() throws Exception {
		activity = Robolectric.buildActivity(RegesterActivity.class).setup().get();
		type(R.id.txt_phenum, "13512000003");
		try {
			// breakServer takes a server method name. Only "ExistsPhone" fails during the first
			// code request, and the finally block mends the server even if an assertion throws, so
			// later tests are unaffected.
			Screens.breakServer("ExistsPhone");
			activity.findViewById(R.id.txt_get_yzm).performClick();
			Screens.settle();
			assertEquals("发送失败，请检查网络是否畅通！", ShadowToast.getTextOfLatestToast());
			// On failure the loading dialog must be closed as well as the toast shown.
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			Screens.mendServer();
			activity.findViewById(R.id.txt_get_yzm).performClick();
			Screens.settle();
			type(R.id.txt_yzm, MainService.OUTBOX.get("13512000003"));
			type(R.id.txt_pwd, "pw3");
			type(R.id.txt_repwd, "pw3");
			// The code request succeeded after mending, so breaking "AddUser" now makes only the
			// register step fail.
			Screens.breakServer("AddUser");
			assertEquals("注册失败，请检查网络！", clickRegister());
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			// A failed registration must not start the login screen.
			assertNull(shadowOf(activity).getNextStartedActivity());
		} finally {
			Screens.mendServer();
		}
	}

	/** 每项检查有自己的提示，都不发请求；协议文字打开用户协议 */
	@Test
	public void checksComeInOrderAndCallNothing() throws Exception {
		activity = Robolectric.buildActivity(RegesterActivity.class).setup().get();
		// Each click adds one more field, so each new toast proves that the check before it
		// passed. The order is phone, password, repeated password, match, code, and correct code.
		assertEquals("请输入手机号码！", clickRegister());
		type(R.id.txt_phenum, "13512000002");
		assertEquals("请输入用户密码！", clickRegister());
		type(R.id.txt_pwd, "pw2");
		assertEquals("请再次输入用户密码！", clickRegister());
		type(R.id.txt_repwd, "other");
		assertEquals("两次输入的用户密码不一致，请检查!", clickRegister());
		type(R.id.txt_repwd, "pw2");
		assertEquals("请输入验证码！", clickRegister());
		// "wrong" can never match, because no code was requested for this number.
		type(R.id.txt_yzm, "wrong");
		assertEquals("请输入正确的验证码!", clickRegister());
		((CheckBox) activity.findViewById(R.id.cb_confirm)).setChecked(false);
		// The code is still wrong here, yet the agreement prompt appears, so the agreement box is
		// checked before the code is compared.
		assertEquals("请阅读用户协议！", clickRegister());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// UserLoginValidate returns null for this number, which shows that none of the rejected
		// clicks registered the user.
		assertNull(MainKsoapRequest.UserLoginValidate("13512000002", "pw2"));

		// Clicking the agreement text opens UserXieyiActivity directly, with no request.
		activity.findViewById(R.id.txt_content).performClick();
		assertEquals(UserXieyiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
