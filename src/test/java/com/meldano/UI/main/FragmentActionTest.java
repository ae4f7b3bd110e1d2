/*
 * Tests the activity tab of MainActivity, which is opened by tapping ll_act. The list loads the
 * newest activities from AppServer, and paging leaves it unchanged when the server has no more. A
 * row opens ActDetailActivity with the activity id and TAG 1. A failed load must close the loading
 * dialog and show the network toast.
 */
package com.meldano.UI.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.util.ksoaprequest.MainKsoapRequest;
import com.meldano.VO.RefreshVO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class FragmentActionTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/** 活动标签：最新活动，下拉刷新、加载更多（没有下一页时列表不变），点一行进活动详情 */
	@Test
	public void listsActivitiesAndOpensOne() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.ll_act).performClick();
		Screens.settle();
		AbPullListView lv = (AbPullListView) activity.findViewById(R.id.lv);
		// Three activities fit on one page, so loadMore and pullDown must both leave three rows.
		assertEquals(3, Screens.rows(lv));
		View row = lv.getAdapter().getView(1, null, lv);
		assertEquals("小区亲子运动会", ((TextView) row.findViewById(R.id.txt_hdjj)).getText().toString());
		assertEquals("2030-07-01 09:00", ((TextView) row.findViewById(R.id.txt_time)).getText().toString());
		// The participant count expected here is the first activity from QueryNewActivities, the
		// same one shown at adapter position 1.
		assertEquals(MainKsoapRequest.QueryNewActivities(new RefreshVO()).get(0).getNumber() + "人参与",
				((TextView) row.findViewById(R.id.txt_bmlps)).getText().toString());
		Screens.loadMore(lv);
		assertEquals(3, Screens.rows(lv));
		Screens.pullDown(lv);
		assertEquals(3, Screens.rows(lv));

		// Clicking the first data row must pass hdId 3 and TAG 1, the activity-list route into the
		// detail screen.
		lv.performItemClick(row, 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ActDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(3, intent.getIntExtra("hdId", 0));
		assertEquals(1, intent.getIntExtra("TAG", 0));
	}

	/** 活动列表加载失败：关掉加载框并提示 */
	@Test
	public void aFailedLoadClosesTheDialogAndSaysSo() throws Exception {
		// Settling before breaking the server lets MainActivity's own first load succeed, so only
		// the tab's load fails.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Screens.settle();
		// The server is mended in finally, even if the tap throws, before the assertions run.
		try {
			Screens.breakServer("QueryNewActivities");
			activity.findViewById(R.id.ll_act).performClick();
			Screens.settle();
		} finally {
			Screens.mendServer();
		}
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
	}
}
