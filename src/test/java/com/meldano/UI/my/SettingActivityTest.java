/*
 * Checks the settings screen: which activity each row starts, the toast shown by the clear-cache
 * row, the dialog shown by the about row, and logging out. The opens helper clicks a row and
 * returns the class name of the next activity recorded by the Robolectric shadow. Logout is
 * checked against four things: the chat login, the stored user and building ids, the finishing
 * state of the open activities, and the screen started afterwards.
 */
package com.meldano.UI.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;

import com.easemob.chat.EMChatManager;
import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.Screens;
import com.meldano.UI.main.FirstActivity;
import com.meldano.UI.main.MainActivity;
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
public class SettingActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/**
	 * getNextStartedActivity takes one intent from the shadow's queue, so rows must be clicked and
	 * checked one at a time in order.
	 */
	private String opens(Activity activity, int row) {
		activity.findViewById(row).performClick();
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** 反馈、安全设置、协议打开各自的界面；清除缓存、关于有提示 */
	@Test
	public void rowsOpenTheirScreens() {
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals(UserReflectActivity.class.getName(), opens(activity, R.id.ll_fankui));
		assertEquals(FindPwdActivity.class.getName(), opens(activity, R.id.ll_safeset));
		assertEquals(UserXieyiActivity.class.getName(), opens(activity, R.id.ll_userxieyi));
		activity.findViewById(R.id.ll_clear).performClick();
		assertEquals("缓存已清除！", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.ll_about).performClick();
		// The about row must show an AlertDialog, not only create one.
		assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
	}

	/** 退出登录：退出环信、清除登录信息、关闭其他界面回到引导页；之后“我的”要求登录 */
	@Test
	public void logOutReturnsToFirstScreen() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Screens.logIn("13512000041");
		// The chat account is created and logged in here so that the logout can be seen clearing
		// the current chat user.
		EMChatManager.getInstance().createAccountOnServer("linxin13512000041", "linxin13512000041");
		HxRegLog.loginHX("linxin13512000041", "linxin13512000041");
		// Building id 1 is stored so that the logout can be seen resetting it to 0.
		JgyxApp.saveAppBuildingId(app, 1);
		// A MainActivity is built before the settings screen so the test can check that logout
		// finishes it too.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		Screens.settle();

		activity.findViewById(R.id.ll_logout).performClick();
		assertNull(EMChatManager.getInstance().getCurrentUser());
		assertEquals(0, JgyxApp.takeAppUserId(app));
		assertEquals(0, JgyxApp.takeAppBuildingId(app));
		// Both the main screen and the settings screen must be finishing after logout.
		assertTrue(main.isFinishing() && activity.isFinishing());
		assertEquals(FirstActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// A new MainActivity built after logout must send the "my" tab click to LoginActivity,
		// because no user id is stored any more.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.ll_my).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		Screens.settle();
	}
}
