/*
 * Robolectric tests for DataDetailActivity, the invitation detail screen opened with a yhId extra,
 * against the local AppServer. They check the displayed invitation, sign-up for guests and
 * logged-in users, and the applicant list and its paging. They also cover chat with the publisher,
 * sharing, and how load and sign-up failures are reported. Server methods are broken or swapped
 * through Screens and mended in finally, and MainKsoapRequest is called directly to seed
 * applicants and read expected counts.
 */
package com.meldano.UI.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.my.LoginActivity;
import com.meldano.UI.my.PersonDetailActivity;
import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.VO.RefreshVO;
import com.meldano.global.JgyxApp;
import com.meldano.hxim.main.ChatActivity;
import com.meldano.util.AbMathUtil;
import com.meldano.util.ksoaprequest.MainKsoapRequest;
import com.umeng.socialize.controller.UMServiceFactory;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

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
public class DataDetailActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/**
	 * Builds, creates and resumes the screen for invitation yhId, then settles before returning
	 * it.
	 */
	private DataDetailActivity open(int yhId) throws Exception {
		DataDetailActivity activity = Robolectric.buildActivity(DataDetailActivity.class, new Intent().putExtra("yhId", yhId)).setup().get();
		Screens.settle();
		return activity;
	}

	private String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Pops the next started intent and returns its class name; each call consumes one intent.
	 */
	private String started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** 详情：发布人、距离、时间、类型、邀约对象、内容与地点 */
	@Test
	public void showsTheInvitation() throws Exception {
		// The device location is saved before opening, so the distance label can be compared with
		// AbMathUtil.gps2m over the same coordinates.
		JgyxApp.saveLocation(RuntimeEnvironment.getApplication(), 29.5f, 106.5f);
		DataDetailActivity activity = open(1);
		assertEquals("老王", text(activity, R.id.txt_nickname));
		assertEquals("男", text(activity, R.id.txt_sex));
		// The age is the current year minus 1975, so the expected value is computed rather than
		// fixed and stays right over time.
		assertEquals((Calendar.getInstance().get(Calendar.YEAR) - 1975) + "岁", text(activity, R.id.txt_age));
		// The invitation's own point is 29.57, 106.55; the label is gps2m's result followed by km.
		assertEquals(AbMathUtil.gps2m(29.5f, 106.5f, 29.57f, 106.55f) + "km", text(activity, R.id.txt_distance));
		assertEquals("2030-06-10 19:30", text(activity, R.id.txt_apparttime));
		assertEquals("广场舞", text(activity, R.id.txt_style));
		assertEquals("本小区", text(activity, R.id.txt_yqdx));
		assertEquals("广场舞", text(activity, R.id.txt_description));
		assertEquals("一起跳广场舞", text(activity, R.id.txt_detail));
		assertEquals("龙湖花园广场", text(activity, R.id.txt_position));

		// 只有一个坐标为空的邀约照常显示距离
		final AppServer.Method detail = AppServer.METHODS.get("GetAllAppointmentDetail");
		// Wraps the real method and blanks only CoordinateY in its JSON, so the screen must cope
		// with one empty coordinate.
		Screens.swapServer("GetAllAppointmentDetail", new AppServer.Method() {
			public String call(Map<String, String> args) throws Exception {
				return detail.call(args).replace("\"CoordinateY\":\"106.55\"", "\"CoordinateY\":\"\"");
			}
		});
		try {
			// With one coordinate empty, the expected distance treats the invitation's point as 0,
			// 0.
			assertEquals(AbMathUtil.gps2m(29.5f, 106.5f, 0, 0) + "km", text(open(1), R.id.txt_distance));
		} finally {
			Screens.mendServer();
		}
	}

	/** 报名：未登录先去登录；登录后报名成功并刷新报名人，再报是“已报名！” */
	@Test
	public void signsUp() throws Exception {
		DataDetailActivity activity = open(1);
		// Before any logIn in this test, the sign-up row asks the user to log in and starts
		// LoginActivity.
		activity.findViewById(R.id.ll_bm).performClick();
		assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), started(activity));

		int me = Screens.logIn("13977000701");
		activity.findViewById(R.id.ll_bm).performClick();
		Screens.settle();
		assertEquals("恭喜您，报名成功！", ShadowToast.getTextOfLatestToast());
		AbPullListView lv = (AbPullListView) activity.findViewById(R.id.lv);
		// Reading position rows(lv) expects the newly signed-up user at the end of the list, which
		// shows the applicants were reloaded after sign-up.
		assertEquals(me, ((com.meldano.VO.GetAppartakeInfoVO) lv.getItemAtPosition(Screens.rows(lv))).getAppUserId());
		activity.findViewById(R.id.ll_bm).performClick();
		Screens.settle();
		assertEquals("已报名！", ShadowToast.getTextOfLatestToast());
	}

	/** 网络出错：详情、报名人加载失败和报名失败都关掉加载框并提示 */
	@Test
	public void reportsNetworkFailures() throws Exception {
		try {
			// Both the detail load and the applicant load fail, so opening must show the load
			// error and leave no dialog showing.
			Screens.breakServer("GetAllAppointmentDetail", "GetAppartakeInfo");
			open(1);
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
			// Mended partway through so the second part opens normally and only the sign-up call
			// fails.
			Screens.mendServer();

			Screens.logIn("13977000704");
			DataDetailActivity activity = open(1);
			Screens.breakServer("AddAppartakeInfo");
			activity.findViewById(R.id.ll_bm).performClick();
			Screens.settle();
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertEquals("报名失败！", ShadowToast.getTextOfLatestToast());
		} finally {
			Screens.mendServer();
		}
	}

	/** 报名人与人数；点别人进邻友信息，点自己进个人资料 */
	@Test
	public void listsApplicants() throws Exception {
		int me = Screens.logIn("13977000702");
		// Signing up directly beforehand makes the current user the last applicant, which the
		// click at position count relies on.
		MainKsoapRequest.AddAppartakeInfo(me, 1);
		DataDetailActivity activity = open(1);
		AbPullListView lv = (AbPullListView) activity.findViewById(R.id.lv);
		// The expected total comes from the count on the first entry the server returns.
		int count = MainKsoapRequest.GetAppartakeInfo(1, new RefreshVO()).get(0).getCount();
		assertEquals("已报名 (" + count + ")", text(activity, R.id.txt_appart));
		assertEquals(count, Screens.rows(lv));

		// Position 1 is expected to hold user 1, another user, so LinYouMsgActivity opens with
		// that id.
		lv.performItemClick(null, 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(LinYouMsgActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("thisUserId", 0));
		// Position count holds the current user, who gets PersonDetailActivity instead.
		lv.performItemClick(null, count, count);
		assertEquals(PersonDetailActivity.class.getName(), started(activity));
	}

	/** 和发布人聊天：单聊、发布人的环信帐号；自己发布的不能聊 */
	@Test
	public void chatsWithTheInviter() throws Exception {
		Screens.logIn("13977000703");
		DataDetailActivity activity = open(1);
		activity.findViewById(R.id.ll_chat).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
		// chatType 1 is single chat, and userId carries the publisher's chat account.
		assertEquals(1, intent.getIntExtra("chatType", 0));
		assertEquals("linxin13800000002", intent.getStringExtra("userId"));
		assertEquals("老王", intent.getStringExtra("thisNick"));

		// Logging in as the publisher without reopening the screen still blocks the chat, so the
		// check depends on who is logged in at click time.
		Screens.logIn("13800000002");
		activity.findViewById(R.id.ll_chat).performClick();
		assertEquals("自己不能和自己聊天！", ShadowToast.getTextOfLatestToast());
	}

	/** 分享：弹出分享面板，选一个平台经友盟替身发出文字和链接 */
	@Test
	public void shares() throws Exception {
		DataDetailActivity activity = open(1);
		activity.findViewById(R.id.txt_title_right).performClick();
		PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(share.isShowing());
		share.getContentView().findViewById(R.id.wechat).performClick();
		List<String> shared = UMServiceFactory.getUMSocialService("com.umeng.share").shared;
		assertEquals("WEIXIN:不要让冰冷的墙壁隔断同一屋檐下的心！" + JgyxApp.URL_PAGE, shared.get(shared.size() - 1));
		// Sharing must also confirm success by toast.
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}

	/** 分页：加载更多接在后面，下拉刷新换成第一页 */
	@Test
	public void loadMoreAppendsAndPullDownReplaces() throws Exception {
		// Eleven users join invitation 2, so the applicants run past one page of ten.
		for (int i = 10; i < 21; i++) {
			MainKsoapRequest.AddAppartakeInfo(Screens.logIn("139770007" + i), 2);
		}
		DataDetailActivity activity = open(2);
		AbPullListView lv = (AbPullListView) activity.findViewById(R.id.lv);
		int count = MainKsoapRequest.GetAppartakeInfo(2, new RefreshVO()).get(0).getCount();
		assertEquals(10, Screens.rows(lv));
		Screens.loadMore(lv);
		// One loadMore appends the second page, so the rows are the total capped at two pages of
		// ten, 20.
		assertEquals(Math.min(count, 20), Screens.rows(lv));
		Screens.pullDown(lv);
		// Pulling down replaces the list with the first page instead of adding to it.
		assertEquals(10, Screens.rows(lv));
	}
}
