/*
 * Robolectric tests for the screen with two tabs: appointments the user published and appointments
 * the user signed up for. Both tabs share one list view, and the txt_wbmd button switches it to
 * the signed-up tab. The tests check each tab's rows and the detail intent, check that a pause and
 * resume reloads whichever tab is showing, and check that a server failure on either tab ends in
 * the error toast with the dialog closed.
 */
package com.meldano.UI.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.DataDetailActivity;
import com.meldano.UI.main.Screens;
import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MyDataActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/** 我发布的、我报名的两个标签，点一行进邀约详情 */
	@Test
	public void listsWhatIPublishedAndSignedUpFor() throws Exception {
		// Logs in as a user whose data already holds one published appointment and one signup.
		Screens.logIn("13800000001");
		MyDataActivity activity = Robolectric.buildActivity(MyDataActivity.class).setup().get();
		Screens.settle();
		AbPullListView lv = (AbPullListView) activity.findViewById(R.id.lv);
		assertEquals(1, Screens.rows(lv));
		assertEquals("遛狗", ((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.detail)).getText().toString());
		// A null row view is enough here because the item click only needs the position; position
		// 1 skips the header.
		lv.performItemClick(null, 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(DataDetailActivity.class.getName(), intent.getComponent().getClassName());
		// The published appointment "遛狗" has id 2, while the signed-up one checked below has id 1.
		assertEquals(2, intent.getIntExtra("yhId", 0));

		activity.findViewById(R.id.txt_wbmd).performClick();
		Screens.settle();
		assertEquals(1, Screens.rows(lv));
		assertEquals("老王", ((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.txt_name)).getText().toString());
		lv.performItemClick(null, 1, 1);
		assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("yhId", 0));
	}

	/** 从详情回来时刷新显示着的标签：报名的标签里有了新报名的邀约 */
	@Test
	public void comingBackRefreshesTheTabShown() throws Exception {
		int me = Screens.logIn("13512000151");
		ActivityController<MyDataActivity> screen = Robolectric.buildActivity(MyDataActivity.class).setup();
		Screens.settle();
		AbPullListView lv = (AbPullListView) screen.get().findViewById(R.id.lv);
		screen.get().findViewById(R.id.txt_wbmd).performClick();
		Screens.settle();
		// A newly created user has no signups, so the tab starts empty.
		assertEquals(0, Screens.rows(lv));
		// The signup is made directly on the server, so only a reload can make it appear in the
		// list.
		MainKsoapRequest.AddAppartakeInfo(me, 1);
		// Pausing and resuming is the only step between the two counts, so it has to be what
		// reloads the visible tab.
		screen.pause().resume();
		Screens.settle();
		assertEquals(1, Screens.rows(lv));
	}

	/** 两个标签加载出错：都关掉加载框，提示检查网络 */
	@Test
	public void failureIsReportedOnBothTabs() throws Exception {
		Screens.logIn("13512000152");
		try {
			Screens.breakServer("MyPublishAppointment", "MyAppointment");
			MyDataActivity activity = Robolectric.buildActivity(MyDataActivity.class).setup().get();
			Screens.settle();
			assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			// Clears the first tab's toast so the next assertion can only pass if the second tab
			// shows its own.
			ShadowToast.reset();
			activity.findViewById(R.id.txt_wbmd).performClick();
			Screens.settle();
			assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		} finally {
			Screens.mendServer();
		}
	}
}
