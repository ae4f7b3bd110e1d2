/*
 * Start-up tests across FirstActivity, LoginActivity and MainActivity. The first test grants
 * location permission and sets a last known network location, then checks the city and district
 * FirstActivity stores. It follows the login button through LoginActivity to MainActivity and
 * checks the home list has rows. The second test starts logged out and checks which fragment sits
 * in add_fragement after each tab tap. It logs in midway so the My tab shows instead of the login
 * screen, then exits through the back-key dialog.
 */
package com.meldano.UI.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.my.LoginActivity;
import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.global.JgyxApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/** 引导页保存定位得到的城市，登录后进主页，首页列出邀约 */
	@Test
	public void firstScreenLogsInToTheHomeList() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
		Location location = new Location(LocationManager.NETWORK_PROVIDER);
		// These coordinates must end up stored as 重庆市 and 渝中区 once FirstActivity settles.
		location.setLatitude(29.556);
		location.setLongitude(106.568);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);

		FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
		Screens.settle();
		assertEquals("重庆市", JgyxApp.takeUserCityName(app));
		assertEquals("渝中区", JgyxApp.takeUserDistrict(app));
		// 引导轮播四页
		assertEquals(4, ((ViewGroup) ((ViewGroup) first.findViewById(R.id.play)).getChildAt(0)).getChildCount());

		first.findViewById(R.id.login).performClick();
		Intent toLogin = shadowOf(first).getNextStartedActivity();
		// flt 1 is the extra LoginActivity uses to go on to MainActivity after a successful login.
		assertEquals(1, toLogin.getIntExtra("flt", 0));
		// Built from FirstActivity's intent so LoginActivity receives the flt extra.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
		((EditText) login.findViewById(R.id.txt_username)).setText("13800000001");
		((EditText) login.findViewById(R.id.txt_pwd)).setText("123456");
		login.findViewById(R.id.btn_login).performClick();
		Screens.settle();
		// Login has settled, so the started MainActivity intent is already queued.
		Intent toMain = shadowOf(login).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
		Screens.settle();
		// rows leaves out header and footer views, so any positive count means data rows were
		// loaded.
		assertTrue(Screens.rows((AbPullListView) main.findViewById(R.id.lv)) > 0);
	}

	/** 四个标签各开各的页面；没登录时“我的”去登录；返回键确认后关掉所有界面 */
	@Test
	public void tabsOpenTheirFragments() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Logged out first, so tapping My must start LoginActivity instead of showing FragmentMy.
		JgyxApp.exitLoginMsg(app);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Screens.settle();
		// The container shows FragmentHome before any tab is tapped.
		assertTrue(main.getFragmentManager().findFragmentById(R.id.add_fragement) instanceof FragmentHome);

		main.findViewById(R.id.ll_act).performClick();
		Screens.settle();
		assertTrue(main.getFragmentManager().findFragmentById(R.id.add_fragement) instanceof FragmentAction);
		assertTrue(Screens.rows((AbPullListView) main.findViewById(R.id.lv)) > 0);

		main.findViewById(R.id.ll_service).performClick();
		Screens.settle();
		assertTrue(main.getFragmentManager().findFragmentById(R.id.add_fragement) instanceof FragmentFw);
		// The service tab's content must be on screen, not just attached.
		assertTrue(main.findViewById(R.id.ll_shuifei).isShown());

		main.findViewById(R.id.ll_my).performClick();
		// No settle is needed: when logged out, the click starts LoginActivity straight away.
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// The login is written straight into preferences, and the same MainActivity then shows
		// FragmentMy. The name shown is the phone because no nickname was set.
		Screens.logIn("13800000301");
		main.findViewById(R.id.ll_my).performClick();
		Screens.settle();
		assertTrue(main.getFragmentManager().findFragmentById(R.id.add_fragement) instanceof FragmentMy);
		assertEquals("13800000301", ((TextView) main.findViewById(R.id.txt_name)).getText().toString());

		// Calling onKeyDown directly makes back show the confirm dialog instead of finishing at
		// once.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work queued by the positive button before the checks.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
		// An empty list shows the exit closed every tracked activity, not just this one.
		assertTrue(JgyxApp.runingActivities.isEmpty());
	}
}
