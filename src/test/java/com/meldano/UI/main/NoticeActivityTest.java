package com.meldano.UI.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.my.MyLinFriendActivity;
import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.VO.RefreshVO;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	private static NoticeActivity notices() throws Exception {
		NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
		Screens.settle();
		return activity;
	}

	private static AbPullListView list(Activity activity, int listId) {
		return (AbPullListView) activity.findViewById(listId);
	}

	/** 第 row 个数据行（列表有一个头） */
	private static View row(Activity activity, int listId, int row) {
		AbPullListView lv = list(activity, listId);
		// Position 0 is the pull-to-refresh header, so data row n sits at n + 1.
		return lv.getAdapter().getView(row + 1, null, lv);
	}

	@Test
	public void listsTheUsersNoticesWithFriendRequests() throws Exception {
		// The addressee registers first so the request can be sent to its phone. Logging in as it
		// again afterwards makes it the current user.
		Neighbours.logIn("13700000304");
		int requester = Neighbours.logIn("13700000303");
		// The insert is expected to report one row.
		assertEquals(1, MainKsoapRequest.InsertSystemNotifications(requester, "13700000304"));
		Neighbours.logIn("13700000304");
		NoticeActivity activity = notices();
		assertEquals("好友验证", ((TextView) row(activity, R.id.lv, 0).findViewById(R.id.leixingh)).getText().toString());
		assertEquals("13700000303请求添加您为好友", ((TextView) row(activity, R.id.lv, 0).findViewById(R.id.neirong)).getText().toString());
		// A friend request row shows the agree button.
		assertEquals(View.VISIBLE, row(activity, R.id.lv, 0).findViewById(R.id.agree).getVisibility());
		// The second row is a notice from AppServer's own data, listed after the request.
		assertEquals("近邻新版上线，欢迎体验", ((TextView) row(activity, R.id.lv, 1).findViewById(R.id.neirong)).getText().toString());
	}

	@Test
	public void aFriendRequestRoundTripMakesBothFriends() throws Exception {
		// The person to be asked registers first. The asker then logs in and sends the request
		// from the asked user's profile.
		Neighbours.logIn("13700000302");
		int asker = Neighbours.logIn("13700000301");
		int asked = MainKsoapRequest.UserLoginValidate("13700000302", "123456").getAppUserId();
		LinYouMsgActivityTest.open(asked, null).findViewById(R.id.txt_title_right).performClick();
		Screens.settle();
		assertEquals("验证消息已发送成功,等待好友回应...", ShadowToast.getTextOfLatestToast());

		Neighbours.logIn("13700000302");
		NoticeActivity activity = notices();
		// Rows are counted before agreeing, since agreeing must remove exactly one row, on screen
		// and on the server.
		int count = Screens.rows(list(activity, R.id.lv));
		row(activity, R.id.lv, 0).findViewById(R.id.agree).performClick();
		Screens.settle();
		assertEquals("添加好友成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(count - 1, Screens.rows(list(activity, R.id.lv)));
		assertEquals(count - 1, MainKsoapRequest.GetSystemNotifications(asked, new RefreshVO()).size());

		// Built while the asked user is logged in, so its friend list shows the asker. After
		// switching, the asker's list must show the asked user.
		MyLinFriendActivity friends = Robolectric.buildActivity(MyLinFriendActivity.class).setup().get();
		Screens.settle();
		assertEquals("13700000301", ((TextView) row(friends, R.id.lv_hao, 0).findViewById(R.id.nick)).getText().toString());
		Neighbours.logIn("13700000301");
		friends = Robolectric.buildActivity(MyLinFriendActivity.class).setup().get();
		Screens.settle();
		assertEquals("13700000302", ((TextView) row(friends, R.id.lv_hao, 0).findViewById(R.id.nick)).getText().toString());
		assertEquals(asker, MainKsoapRequest.GetUserFriendList(asked, new RefreshVO()).get(0).getAppUserId());
	}

	@Test
	public void refusingRemovesTheRequestWithoutMakingFriends() throws Exception {
		Neighbours.logIn("13700000306");
		int asker = Neighbours.logIn("13700000305");
		assertEquals(1, MainKsoapRequest.InsertSystemNotifications(asker, "13700000306"));
		int asked = Neighbours.logIn("13700000306");
		NoticeActivity activity = notices();
		AbPullListView lv = list(activity, R.id.lv);
		int count = Screens.rows(lv);
		// Refresh and refuse are both broken, so their failure paths are seen before the working
		// refuse.
		try {
			// 网络出错：刷新停下并提示；拒绝没做成，这条还在
			Screens.breakServer("GetSystemNotifications", "DelNotifications");
			Screens.pullDown(lv);
			assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
			// The header text returning to "下拉刷新" shows the refresh was stopped.
			assertEquals("下拉刷新", ((TextView) lv.getAdapter().getView(0, null, lv)).getText().toString());
			row(activity, R.id.lv, 0).findViewById(R.id.refuse).performClick();
			Screens.settle();
			assertEquals("提交失败，请检查网络！", ShadowToast.getTextOfLatestToast());
			// A failed refuse must leave the row in place.
			assertEquals(count, Screens.rows(lv));
		} finally {
			Screens.mendServer();
		}
		// After mending, the same row is refused for real.
		row(activity, R.id.lv, 0).findViewById(R.id.refuse).performClick();
		Screens.settle();
		assertEquals("已拒绝添加！", ShadowToast.getTextOfLatestToast());
		assertEquals(count - 1, Screens.rows(lv));
		// The asked user's first notification is expected to have type 2, and no friendship is
		// made.
		assertEquals(2, MainKsoapRequest.GetSystemNotifications(asked, new RefreshVO()).get(0).getNotificationsType());
		assertTrue(MainKsoapRequest.GetUserFriendList(asked, new RefreshVO()).isEmpty());
	}
}
