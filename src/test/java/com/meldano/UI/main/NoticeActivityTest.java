package com.meldano.UI.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.my.MyLinFriendActivity;
import com.meldano.VO.GetSystemNotificationsVO;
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
		Neighbours.waitForRequests();
		return activity;
	}

	/** 第 position 行的“同意”或“拒绝” */
	private static void click(NoticeActivity activity, int position, int buttonId) throws Exception {
		Neighbours.rows(activity, R.id.lv).getView(position, null, null).findViewById(buttonId).performClick();
		Neighbours.waitForRequests();
	}

	private static String nick(Activity activity, int listId, int position) {
		return ((TextView) Neighbours.rows(activity, listId).getView(position, null, null).findViewById(R.id.nick)).getText().toString();
	}

	@Test
	public void listsTheUsersNoticesWithFriendRequests() throws Exception {
		Neighbours.logIn("13700000304");
		int requester = Neighbours.logIn("13700000303");
		assertEquals(1, MainKsoapRequest.InsertSystemNotifications(requester, "13700000304"));
		Neighbours.logIn("13700000304");
		ListAdapter rows = Neighbours.rows(notices(), R.id.lv);
		assertEquals(3, ((GetSystemNotificationsVO) rows.getItem(0)).getNotificationsType());
		assertEquals("13700000303请求添加您为好友", ((GetSystemNotificationsVO) rows.getItem(0)).getNotificationsContent());
		assertEquals("近邻新版上线，欢迎体验", ((GetSystemNotificationsVO) rows.getItem(rows.getCount() - 1)).getNotificationsContent());
	}

	@Test
	public void aFriendRequestRoundTripMakesBothFriends() throws Exception {
		Neighbours.logIn("13700000302");
		int asker = Neighbours.logIn("13700000301");
		int asked = MainKsoapRequest.UserLoginValidate("13700000302", "123456").getAppUserId();
		LinYouMsgActivityTest.open(asked, null).findViewById(R.id.txt_title_right).performClick();
		Neighbours.waitForRequests();
		assertEquals("验证消息已发送成功,等待好友回应...", ShadowToast.getTextOfLatestToast());

		Neighbours.logIn("13700000302");
		NoticeActivity activity = notices();
		int count = Neighbours.rows(activity, R.id.lv).getCount();
		click(activity, 0, R.id.agree);
		assertEquals("添加好友成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(count - 1, Neighbours.rows(activity, R.id.lv).getCount());
		assertEquals(count - 1, MainKsoapRequest.GetSystemNotifications(asked, new RefreshVO()).size());

		MyLinFriendActivity friends = Robolectric.buildActivity(MyLinFriendActivity.class).setup().get();
		Neighbours.waitForRequests();
		assertEquals("13700000301", nick(friends, R.id.lv_hao, 0));
		Neighbours.logIn("13700000301");
		friends = Robolectric.buildActivity(MyLinFriendActivity.class).setup().get();
		Neighbours.waitForRequests();
		assertEquals("13700000302", nick(friends, R.id.lv_hao, 0));
		assertEquals(asker, MainKsoapRequest.GetUserFriendList(asked, new RefreshVO()).get(0).getAppUserId());
	}

	@Test
	public void refusingRemovesTheRequestWithoutMakingFriends() throws Exception {
		Neighbours.logIn("13700000306");
		int asker = Neighbours.logIn("13700000305");
		assertEquals(1, MainKsoapRequest.InsertSystemNotifications(asker, "13700000306"));
		int asked = Neighbours.logIn("13700000306");
		NoticeActivity activity = notices();
		click(activity, 0, R.id.refuse);
		assertEquals("已拒绝添加！", ShadowToast.getTextOfLatestToast());
		assertEquals(2, MainKsoapRequest.GetSystemNotifications(asked, new RefreshVO()).get(0).getNotificationsType());
		assertTrue(MainKsoapRequest.GetUserFriendList(asked, new RefreshVO()).isEmpty());
	}
}
