/*
 * Robolectric tests for the screen listing the community activities the logged-in user joined. The
 * first test enrols a fresh user in activity 3 on the server and checks the row text and the
 * detail screen it opens. The second makes the list's server call fail and checks that the error
 * toast appears and both loading indicators stop.
 */
package com.meldano.UI.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.ActDetailActivity;
import com.meldano.UI.main.Screens;
import com.meldano.UI.view.AbRefresh.AbPullListView;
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
public class MyAppartActivityTest {
	@BeforeClass
	public static void startServer() {
		// Runs once before any test in the class, so every request made by the screens below has a
		// server to reach.
		AppServer.start();
	}

	/** 参与的活动：名称、地点、状态，点一行进活动详情 */
	@Test
	public void listsTheActivitiesIJoined() throws Exception {
		int me = Screens.logIn("13977001101");
		// Enrols the user in activity 3 on the server before the screen opens, so the first load
		// already contains it.
		MainKsoapRequest.AddAppActivityApplicants(me, 3);
		MyAppartActivity activity = Robolectric.buildActivity(MyAppartActivity.class).setup().get();
		Screens.settle();
		AbPullListView lv = (AbPullListView) activity.findViewById(R.id.lv);
		assertEquals(1, Screens.rows(lv));
		// Position 0 is the pull-to-refresh header, so position 1 is the first and only data row.
		View row = lv.getAdapter().getView(1, null, lv);
		assertEquals("小区亲子运动会", ((TextView) row.findViewById(R.id.txt_actname)).getText().toString());
		assertEquals("龙湖花园广场", ((TextView) row.findViewById(R.id.txt_address)).getText().toString());
		assertEquals("报名中", ((TextView) row.findViewById(R.id.txt_time)).getText().toString());

		lv.performItemClick(row, 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ActDetailActivity.class.getName(), intent.getComponent().getClassName());
		// The activity id travels as the "hdId" extra, so enrolling in 3 above must give 3 here.
		assertEquals(3, intent.getIntExtra("hdId", 0));
		assertEquals(1, intent.getIntExtra("TAG", 0));
	}

	/** 加载出错：关掉加载框和下拉刷新，提示检查网络 */
	@Test
	public void failureStopsTheSpinners() throws Exception {
		Screens.logIn("13977001102");
		try {
			// The breakage is undone in the finally block so that later tests in the run see a
			// working server.
			Screens.breakServer("LookActivity");
			MyAppartActivity activity = Robolectric.buildActivity(MyAppartActivity.class).setup().get();
			Screens.settle();
			assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			AbPullListView lv = (AbPullListView) activity.findViewById(R.id.lv);
			Screens.pullDown(lv);
			// After the failed load and a pull-down, the header shows its idle text again instead
			// of staying in the refreshing state.
			assertEquals("下拉刷新", ((TextView) lv.getAdapter().getView(0, null, lv)).getText().toString());
		} finally {
			Screens.mendServer();
		}
	}
}
