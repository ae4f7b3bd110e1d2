/*
 * Tests the neighbour profile screen LinYouMsgActivity, which takes a user id in thisUserId and a
 * phone number in Phone. open builds the screen and settles, so every assertion reads it after its
 * requests finish. With id -1 the phone is resolved to a user first, and an unknown phone makes
 * the screen toast and finish.
 */
package com.meldano.UI.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class LinYouMsgActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/**
	 * Both extras are always put, and phone may be null. The returned screen has already settled.
	 */
	static LinYouMsgActivity open(int userId, String phone) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinYouMsgActivity.class);
		intent.putExtra("thisUserId", userId);
		intent.putExtra("Phone", phone);
		LinYouMsgActivity activity = Robolectric.buildActivity(LinYouMsgActivity.class, intent).setup().get();
		Screens.settle();
		return activity;
	}

	private String text(LinYouMsgActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheNeighboursProfileWithTheirQRCode() throws Exception {
		// User 2 is expected in the server's data with the profile asserted below.
		LinYouMsgActivity activity = open(2, null);
		assertEquals("老王", text(activity, R.id.nick));
		assertEquals("邻信号: 2", text(activity, R.id.linxinhao));
		assertEquals("男", text(activity, R.id.sex));
		assertEquals("1975-10-12", text(activity, R.id.birth));
		// Only checks that a QR image was set, not what it encodes.
		assertNotNull(((ImageView) activity.findViewById(R.id.zxing)).getDrawable());
	}

	@Test
	public void aPhoneIsFirstResolvedToItsUserAndAnUnknownOneCloses() throws Exception {
		// 只查电话号码对应的用户，不先查 id -1
		final List<String> asked = new ArrayList<String>();
		// The current method is kept so the wrapper can record the asked id and still return the
		// real answer.
		final AppServer.Method query = AppServer.METHODS.get("QueryUserInfo");
		Screens.swapServer("QueryUserInfo", new AppServer.Method() {
			public String call(Map<String, String> args) throws Exception {
				asked.add(args.get("AppUserId"));
				return query.call(args);
			}
		});
		try {
			// Opened by phone with id -1, the screen must resolve the phone first and query only
			// the id it found.
			assertEquals("邻信号: 2", text(open(-1, "13800000002"), R.id.linxinhao));
		} finally {
			Screens.mendServer();
		}
		// The recorded list must hold exactly one query, for id 2; any query for -1 would appear
		// here.
		assertEquals("[2]", asked.toString());

		LinYouMsgActivity activity = open(-1, "13799999999");
		assertEquals("输入的号码不对,请重新输入...", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	/** 网络出错：按号码查用户或加载邻友信息失败，关掉加载框并提示 */
	@Test
	public void aFailedLoadClosesTheDialogAndSaysSo() throws Exception {
		try {
			// Both lookups fail together. The phone-based open therefore fails at the phone step,
			// and the id-based open fails at the profile step.
			Screens.breakServer("GetUserInfoByPhone", "QueryUserInfo");
			open(-1, "13800000002");
			assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
			// Clearing the toast record makes the next check see only the toast from open(2,
			// null).
			ShadowToast.reset();
			open(2, null);
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
		} finally {
			Screens.mendServer();
		}
	}
}
