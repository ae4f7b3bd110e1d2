/*
 * Tests password reset in FindPwdActivity. click taps a view, settles background requests and
 * returns the latest toast, so each assertion reads the outcome of one tap. The SMS code is read
 * from MainService.OUTBOX by phone. The second test breaks ForgetPassword and then UpdateUserPwd
 * in turn, and checks that each failure closes the dialog.
 */
package com.meldano.UI.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.Screens;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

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
public class FindPwdActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/**
	 * Each test assigns this before calling click or type.
	 */
	private FindPwdActivity activity;

	private String click(int id) throws InterruptedException {
		activity.findViewById(id).performClick();
		Screens.settle();
		// If the tap shows no toast, the previous toast's text is returned, so consecutive checks
		// need different expected messages.
		return ShadowToast.getTextOfLatestToast();
	}

	private void type(int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** 未注册的号码拿不到验证码；凭短信验证码设新密码后旧密码失效、新密码可登录 */
	@Test
	public void newPasswordBySmsCode() throws Exception {
		// AddUser takes the password first, then the phone.
		MainKsoapRequest.AddUser("old21", "13512000021", 2, "linxin13512000021");
		activity = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
		// An unregistered number is tried first on the same screen and must be refused before any
		// code is sent.
		type(R.id.txt_phenum, "13512000029");
		assertEquals("该手机号码未注册！", click(R.id.txt_get_yzm));
		type(R.id.txt_phenum, "13512000021");
		assertEquals("发送成功 ！", click(R.id.txt_get_yzm));
		// The code the server recorded for this phone is typed back in, as a user would from the
		// SMS.
		type(R.id.txt_yzm, MainService.OUTBOX.get("13512000021"));
		type(R.id.txt_pwd, "new21");
		type(R.id.txt_repwd, "new21");
		assertEquals("修改成功！", click(R.id.btn_acpt));
		// A login with the old password returns null, so the reset replaced it.
		assertNull(MainKsoapRequest.UserLoginValidate("13512000021", "old21"));
		assertNotNull(MainKsoapRequest.UserLoginValidate("13512000021", "new21"));
	}

	/** 发验证码、改密码时网络出错：关掉加载框并提示失败 */
	@Test
	public void networkFailureClosesTheDialogAndSaysSo() throws Exception {
		MainKsoapRequest.AddUser("old22", "13512000022", 2, "linxin13512000022");
		activity = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
		type(R.id.txt_phenum, "13512000022");
		try {
			Screens.breakServer("ForgetPassword");
			assertEquals("发送失败，请检查网络是否畅通！", click(R.id.txt_get_yzm));
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			// Restored mid-try so the code can be sent; the later UpdateUserPwd break is still
			// undone in finally.
			Screens.mendServer();
			assertEquals("发送成功 ！", click(R.id.txt_get_yzm));
			type(R.id.txt_yzm, MainService.OUTBOX.get("13512000022"));
			type(R.id.txt_pwd, "new22");
			type(R.id.txt_repwd, "new22");
			// Only the password update fails now, after a valid code has been typed.
			Screens.breakServer("UpdateUserPwd");
			assertEquals("修改失败，请检查网络是否畅通！", click(R.id.btn_acpt));
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		} finally {
			Screens.mendServer();
		}
	}
}
