/*
 * Tests the "My" tab of MainActivity against the AppServer started once per class. Each test logs
 * a user in through Screens, builds MainActivity and taps the ll_my tab. It then waits with
 * Screens.settle for background requests before reading views or toasts.
 */
package com.meldano.UI.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.my.MyAppartActivity;
import com.meldano.UI.my.MyDataActivity;
import com.meldano.UI.my.MyOrderActivity;
import com.meldano.UI.my.MyYuEActivity;
import com.meldano.UI.my.PersonDetailActivity;
import com.meldano.UI.my.SettingActivity;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class FragmentMyTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/**
	 * Each test sets this before calling text or opens, since both helpers read views from it.
	 */
	private MainActivity main;

	private String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	/**
	 * Clicks a row and returns the class name of the activity it started. getNextStartedActivity
	 * consumes that intent, so each row is checked only against its own launch. A row that starts
	 * nothing returns null there and fails with a NullPointerException.
	 */
	private String opens(int row) {
		main.findViewById(row).performClick();
		return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
	}

	/** “我的”显示昵称、小区、积分，每一行打开自己的界面 */
	@Test
	public void showsHomePageAndRowsOpenTheirScreens() throws Exception {
		// The nickname and building 1 are written to the server before MainActivity exists, so the
		// home-page query made on the tab tap already sees them.
		int id = Screens.logIn("13512000101");
		MainKsoapRequest.UpdateUserNickName(id, "阿明");
		MainKsoapRequest.UpdateUserXiaoQu(id, 1);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Lets the default tab's start-up requests finish before switching tabs, so they cannot
		// overwrite the My tab's results.
		Screens.settle();
		main.findViewById(R.id.ll_my).performClick();
		Screens.settle();
		assertEquals("阿明", text(R.id.txt_name));
		assertEquals("我的小区：龙湖花园", text(R.id.txt_buuld));
		assertEquals("我的积分：0", text(R.id.txt_detailaddress));

		assertEquals(PersonDetailActivity.class.getName(), opens(R.id.ll_grxq));
		assertEquals(MyDataActivity.class.getName(), opens(R.id.ll_myyh));
		assertEquals(MyAppartActivity.class.getName(), opens(R.id.ll_appartact));
		assertEquals(MyYuEActivity.class.getName(), opens(R.id.ll_mymoney));
		assertEquals(MyOrderActivity.class.getName(), opens(R.id.ll_myorder));
		assertEquals(SettingActivity.class.getName(), opens(R.id.ll_set));
	}

	/** 首页数据加载失败：关掉加载框并提示 */
	@Test
	public void aFailedLoadClosesTheDialogAndSaysSo() throws Exception {
		Screens.logIn("13512000102");
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Screens.settle();
		try {
			// Only QueryUserHomePage fails. The finally restores it even if the click or settle
			// throws.
			Screens.breakServer("QueryUserHomePage");
			main.findViewById(R.id.ll_my).performClick();
			Screens.settle();
		} finally {
			Screens.mendServer();
		}
		// A failed load must dismiss the loading dialog as well as show the toast.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
	}
}
