/*
 * Tests LoginActivity against AppServer and the EaseMob chat client. register creates the server
 * user and a matching chat account. logIn builds the screen from a given intent, types the
 * credentials, taps login and settles. Assertions read the preferences stored through JgyxApp, the
 * chat client's current user and the user record in MainService. They cover the flt extra that
 * leads to MainActivity, the remember-password box, chat refusal and the error toasts.
 */
package com.meldano.UI.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.easemob.chat.EMChatManager;
import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.Screens;
import com.meldano.UI.main.MainActivity;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import server.MainService;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/**
	 * The same Application the activities save into, so JgyxApp reads here see their writes.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** 在服务器替身和环信替身上注册 */
	private int register(String phone, String pwd) throws Exception {
		// The chat account and its password are both linxin followed by the phone, as in
		// Neighbours.logInChat.
		MainKsoapRequest.AddUser(pwd, phone, 2, "linxin" + phone);
		EMChatManager.getInstance().createAccountOnServer("linxin" + phone, "linxin" + phone);
		// Fetches the new user's id by validating the login directly, without the screen.
		return MainKsoapRequest.UserLoginValidate(phone, pwd).getAppUserId();
	}

	/**
	 * A new screen each call, so any remembered credentials are loaded first and then replaced by
	 * the typed values.
	 */
	private LoginActivity logIn(Intent intent, String name, String pwd) throws InterruptedException {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		((EditText) activity.findViewById(R.id.txt_username)).setText(name);
		((EditText) activity.findViewById(R.id.txt_pwd)).setText(pwd);
		activity.findViewById(R.id.btn_login).performClick();
		Screens.settle();
		return activity;
	}

	private String field(LoginActivity activity, int id) {
		return ((EditText) activity.findViewById(id)).getText().toString();
	}

	/** 登录保存帐号、登录环信、保存小区、上传坐标，flt=1 时进入主页 */
	@Test
	public void logInSavesItJoinsChatAndOpensMain() throws Exception {
		int id = register("13512000011", "pw11");
		// Building 1 is expected to be named 龙湖花园 in the server's data; the building-name check
		// relies on it.
		MainKsoapRequest.UpdateUserXiaoQu(id, 1);
		// A stored location is needed for the coordinate upload checked below.
		JgyxApp.saveLocation(app, 29.5f, 106.5f);
		LoginActivity activity = logIn(new Intent().putExtra("flt", 1), "13512000011", "pw11");
		assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(id, JgyxApp.takeAppUserId(app));
		assertEquals("linxin13512000011", JgyxApp.getLoginInfo(app).getUserChatAccounts());
		assertEquals("linxin13512000011", EMChatManager.getInstance().getCurrentUser());
		assertEquals(1, JgyxApp.takeAppBuildingId(app));
		assertEquals("龙湖花园", JgyxApp.takeBuildingName(app));
		// The server's record of this user as JSON.
		JSONObject user = MainService.user(id);
		// Compared as sets, so the test fixes neither which field holds latitude nor which holds
		// longitude.
		assertEquals(new HashSet<String>(Arrays.asList("29.5", "106.5")),
				new HashSet<String>(Arrays.asList(user.getString("CoordinateX"), user.getString("CoordinateY"))));
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// With flt 1 the screen both starts MainActivity and finishes itself.
		assertTrue(activity.isFinishing());
	}

	/** 登录请求出错时关掉加载框并提示；登录后查小区出错也照常进入主页 */
	@Test
	public void failuresCloseTheDialogAndStillLeadOn() throws Exception {
		register("13512000015", "pw15");
		try {
			// With login broken, the screen must stay open for another try.
			Screens.breakServer("UserLoginValidate");
			LoginActivity activity = logIn(new Intent().putExtra("flt", 1), "13512000015", "pw15");
			assertEquals("登录失败，请检查网络！", ShadowToast.getTextOfLatestToast());
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertFalse(activity.isFinishing());
			Screens.mendServer();
			// Only the building lookup fails now; the login itself succeeds and still leads on to
			// MainActivity.
			Screens.breakServer("QueryBuildingNameByUserId");
			activity = logIn(new Intent().putExtra("flt", 1), "13512000015", "pw15");
			assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
			assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			assertTrue(activity.isFinishing());
		} finally {
			Screens.mendServer();
		}
	}

	/** 记住密码时下次打开已填好，取消后下次为空 */
	@Test
	public void rememberedPasswordFillsTheNextVisit() throws Exception {
		register("13512000012", "pw12");
		// A first login without touching the box remembers the account and password.
		logIn(new Intent(), "13512000012", "pw12");
		LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("13512000012", field(next, R.id.txt_username));
		assertEquals("pw12", field(next, R.id.txt_pwd));

		// Tapping the box turns remembering off. The saved credentials are still in the fields, so
		// this login uses them.
		next.findViewById(R.id.ll_rember).performClick();
		next.findViewById(R.id.btn_login).performClick();
		Screens.settle();
		next = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("", field(next, R.id.txt_username));
		assertEquals("", field(next, R.id.txt_pwd));

		// 框显示未勾选：不点它登录仍不记住，点一次才记住
		logIn(new Intent(), "13512000012", "pw12");
		next = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("", field(next, R.id.txt_pwd));
		((EditText) next.findViewById(R.id.txt_username)).setText("13512000012");
		((EditText) next.findViewById(R.id.txt_pwd)).setText("pw12");
		next.findViewById(R.id.ll_rember).performClick();
		next.findViewById(R.id.btn_login).performClick();
		Screens.settle();
		next = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("pw12", field(next, R.id.txt_pwd));
	}

	/** 环信没有这个帐号时聊天登录失败，应用照常登录 */
	@Test
	public void logInGoesOnWhenChatRefuses() throws Exception {
		// Only the server user is created, with no chat account, so the chat login is refused.
		MainKsoapRequest.AddUser("pw13", "13512000013", 2, "linxin13512000013");
		LoginActivity activity = logIn(new Intent(), "13512000013", "pw13");
		assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
		assertNull(EMChatManager.getInstance().getCurrentUser());
		// The app login is still saved, with a positive user id.
		assertTrue(JgyxApp.takeAppUserId(app) > 0);
		assertTrue(activity.isFinishing());
	}

	/** 空帐号、空密码、错误密码各有提示，不保存登录 */
	@Test
	public void wrongPasswordIsRefused() throws Exception {
		register("13512000014", "pw14");
		// The name is checked before the password, so an empty pair shows the user-name message.
		logIn(new Intent(), "", "");
		assertEquals("请输入用户名！", ShadowToast.getTextOfLatestToast());
		logIn(new Intent(), "13512000014", "");
		assertEquals("请输入用户密码！", ShadowToast.getTextOfLatestToast());
		LoginActivity activity = logIn(new Intent(), "13512000014", "wrong");
		assertEquals("帐号密码错误或者帐号没有注册！", ShadowToast.getTextOfLatestToast());
		// The stored user id is still 0, so none of the three refused attempts saved a login.
		assertEquals(0, JgyxApp.takeAppUserId(app));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
