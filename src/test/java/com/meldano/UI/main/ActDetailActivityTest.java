/*
 * Robolectric tests for ActDetailActivity, the activity detail screen, run against the local
 * AppServer. Each test builds the screen through open with an hdId and a TAG extra, then reads its
 * views. The views are checked against server data or against MainKsoapRequest calls made
 * directly; for instance, joined asks LookActivity whether a user's list holds a given activity.
 * Users are signed in through Screens.logIn. The failure test breaks named server methods with
 * Screens.breakServer and restores them with Screens.mendServer in a finally block, so later tests
 * still see a working server.
 */
package com.meldano.UI.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.com.jgyx.android.social.R;
import com.meldano.UI.Fw.mall.LifePayActivity;
import com.meldano.UI.my.LoginActivity;
import com.meldano.UI.my.PersonDetailActivity;
import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.VO.LookActivityVO;
import com.meldano.VO.QueryBuildingApplicantsVO;
import com.meldano.VO.RefreshVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.AbImageCache;
import com.meldano.util.ksoaprequest.MainKsoapRequest;
import com.umeng.socialize.controller.UMServiceFactory;

import java.util.List;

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
public class ActDetailActivityTest {
	/**
	 * Starts the server once before any test in the class, since the screens under test fetch
	 * their data from it.
	 */
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/**
	 * Builds, creates and resumes the detail screen for activity hdId, then calls Screens.settle
	 * before returning the screen. As the test comments show, tag 1 is used when coming from the
	 * activity list and 2 when coming from a property.
	 */
	static ActDetailActivity open(int hdId, int tag) throws Exception {
		ActDetailActivity activity = Robolectric.buildActivity(ActDetailActivity.class,
				new Intent().putExtra("hdId", hdId).putExtra("TAG", tag)).setup().get();
		Screens.settle();
		return activity;
	}

	private String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Reads the i-th rule line, one TextView per rule inside the ll_gz container; index 0 is the
	 * first rule, or the placeholder text when the activity has no rules.
	 */
	private String rule(Activity activity, int i) {
		return ((TextView) ((LinearLayout) activity.findViewById(R.id.ll_gz)).getChildAt(i)).getText().toString();
	}

	/**
	 * True only when activityId appears among the entries LookActivity returns for this user with
	 * a fresh RefreshVO; any entry it does not return is never searched.
	 */
	private boolean joined(int user, int activityId) throws Exception {
		for (LookActivityVO vo : MainKsoapRequest.LookActivity(user, new RefreshVO())) {
			if (vo.getAppPublishActivityId() == activityId) {
				return true;
			}
		}
		return false;
	}

	/** 活动列表进来：名称、时间、地点、图片与规则 */
	@Test
	public void showsTheActivity() throws Exception {
		ActDetailActivity activity = open(3, 1);
		assertEquals("小区亲子运动会", text(activity, R.id.txt_hdjj));
		assertEquals("2030-07-01 09:00", text(activity, R.id.txt_time));
		assertEquals("物业中心", text(activity, R.id.txt_address));
		assertTrue(Screens.showsPicture((ImageView) activity.findViewById(R.id.img_hdicon)));
		// The cache key is built from the service base URL plus the activity's upload path, so
		// finding a bitmap under it shows the picture went through AbImageCache.
		assertNotNull(AbImageCache.getBitmapFromCache(AbImageCache.getCacheKey(JgyxApp.URL_SERVICE + "upload/activity/3d.png", 0, 0, 2)));
		assertEquals("以家庭为单位报名", rule(activity, 0));
	}

	/** 楼盘进来（TAG=2）：楼盘的活动、红包入口、“交X元，抵Y元”，没有规则时“暂未公布，敬请期待！” */
	@Test
	public void showsThePropertyActivity() throws Exception {
		ActDetailActivity activity = open(1, 2);
		assertEquals("新盘看房抢红包", text(activity, R.id.txt_hdjj));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.hongbao).getVisibility());
		assertEquals("交1000元，抵5000元", text(activity, R.id.txt_wybm));
		assertEquals("暂未公布，敬请期待！", rule(activity, 0));
	}

	/** 参与人分页，人数是已列出的参与人，性别按 0 保密、1 男、2 女 */
	@Test
	public void pagesParticipants() throws Exception {
		// Signs up eleven users (phone suffixes 10 to 20) for activity 3, so the participants run
		// past one page of ten.
		for (int i = 10; i < 21; i++) {
			MainKsoapRequest.AddAppActivityApplicants(Screens.logIn("139770008" + i), 3);
		}
		ActDetailActivity activity = open(3, 1);
		AbPullListView lv = (AbPullListView) activity.findViewById(R.id.lv);
		// The count header reflects the rows listed so far, not a server total: it shows 10 after
		// the first page and the larger row count after loadMore.
		assertEquals("参与人 (10)", text(activity, R.id.count));
		assertEquals(10, Screens.rows(lv));
		// Adapter positions include header views, so the first participant row sits at
		// getHeaderViewsCount().
		int first = lv.getHeaderViewsCount();
		// Sex code 1 shows as male and 0 as undisclosed; given the server's order, the first row
		// and the tenth row (first + 9) cover both cases.
		assertEquals("性别 : 男", ((TextView) lv.getAdapter().getView(first, null, lv).findViewById(R.id.affiliated_person_UserSex)).getText().toString());
		assertEquals("性别 : 保密", ((TextView) lv.getAdapter().getView(first + 9, null, lv).findViewById(R.id.affiliated_person_UserSex)).getText().toString());
		Screens.loadMore(lv);
		assertTrue(Screens.rows(lv) > 10);
		assertEquals("参与人 (" + Screens.rows(lv) + ")", text(activity, R.id.count));
		// Pulling down replaces the list with the first page again, so the row count drops back to
		// 10 instead of growing.
		Screens.pullDown(lv);
		assertEquals(10, Screens.rows(lv));
	}

	/** 点参与人一行：自己进个人资料，别人进他的邻友信息；点头部不跳转 */
	@Test
	public void participantRowsOpenTheirOwner() throws Exception {
		// Two users join activity 2, and the second logIn leaves that second user as the current
		// one; the current user decides whether a row opens PersonDetailActivity or
		// LinYouMsgActivity.
		int other = Screens.logIn("13977000831");
		MainKsoapRequest.AddAppActivityApplicants(other, 2);
		int me = Screens.logIn("13977000832");
		MainKsoapRequest.AddAppActivityApplicants(me, 2);
		ActDetailActivity activity = open(2, 1);
		AbPullListView lv = (AbPullListView) activity.findViewById(R.id.lv);
		// Clicking position 1, which the test treats as header area, must start no activity.
		lv.performItemClick(null, 1, -1);
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Walks every participant row; each click is followed by one getNextStartedActivity, which
		// pops that row's intent before the next click.
		for (int p = lv.getHeaderViewsCount(); p < lv.getHeaderViewsCount() + Screens.rows(lv); p++) {
			int id = ((QueryBuildingApplicantsVO) lv.getItemAtPosition(p)).getAppUserId();
			lv.performItemClick(null, p, lv.getItemIdAtPosition(p));
			Intent intent = shadowOf(activity).getNextStartedActivity();
			if (id == me) {
				assertEquals(PersonDetailActivity.class.getName(), intent.getComponent().getClassName());
			} else {
				assertEquals(LinYouMsgActivity.class.getName(), intent.getComponent().getClassName());
				// Other users are passed to LinYouMsgActivity by the thisUserId extra; the default
				// 0 would show the extra was missing.
				assertEquals(id, intent.getIntExtra("thisUserId", 0));
			}
		}
	}

	/** 网络出错：详情、参与人加载失败和报名失败都关掉加载框并提示；交付金额没加载到时点支付不闪退 */
	@Test
	public void reportsNetworkFailures() throws Exception {
		// The whole body sits in try so that mendServer runs even when an assertion fails, keeping
		// broken methods from leaking into other tests.
		try {
			// Breaking the property detail call drives the load-error path: the progress dialog
			// must be dismissed and the network toast shown.
			Screens.breakServer("GetActivityInfoForPropertyId");
			open(1, 2);
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());

			// With the property money call broken, tapping the pay button must start nothing; this
			// covers an amount that was never loaded.
			Screens.breakServer("GetPropertyInfoMoney");
			ActDetailActivity activity = open(2, 1);
			activity.findViewById(R.id.txt_wybm).performClick();
			assertNull(shadowOf(activity).getNextStartedActivity());

			Screens.logIn("13977000833");
			activity = open(3, 1);
			// Clearing toasts first makes the next toast assertion depend only on the pull-down.
			ShadowToast.reset();
			// Both the applicant list call and the sign-up call are broken; the pull-down
			// exercises the first, and the sign-up tap the second.
			Screens.breakServer("GetActivityApplicantsList", "AddAppActivityApplicants");
			AbPullListView lv = (AbPullListView) activity.findViewById(R.id.lv);
			Screens.pullDown(lv);
			assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
			// After a failed refresh, the list head at position 0 must return to its idle
			// pull-down label.
			assertEquals("下拉刷新", ((TextView) lv.getAdapter().getView(0, null, lv)).getText().toString());
			activity.findViewById(R.id.txt_wybm).performClick();
			Screens.settle();
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertEquals("报名失败，请检查网络！", ShadowToast.getTextOfLatestToast());
		} finally {
			Screens.mendServer();
		}
	}

	/** 普通活动报名：未登录先去登录；登录后报名成功，再报是“已报名！” */
	@Test
	public void signsUp() throws Exception {
		// Before any logIn in this test, tapping sign up is refused with a toast and LoginActivity
		// is started.
		ActDetailActivity activity = open(3, 1);
		activity.findViewById(R.id.txt_wybm).performClick();
		assertEquals("请先登陆！", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		int me = Screens.logIn("13977000801");
		activity.findViewById(R.id.txt_wybm).performClick();
		Screens.settle();
		assertEquals("恭喜您，报名成功！", ShadowToast.getTextOfLatestToast());
		// joined confirms the sign-up reached the server, not just that the toast appeared.
		assertTrue(joined(me, 3));
		// A second tap by the same user must hit the already-signed-up branch.
		activity.findViewById(R.id.txt_wybm).performClick();
		Screens.settle();
		assertEquals("已报名！", ShadowToast.getTextOfLatestToast());
	}

	/** 楼盘活动去支付：LifePayActivity 类型 6、金额和活动 id；支付宝替身未付时不报名，付了才报名 */
	@Test
	public void paysForThePropertyActivity() throws Exception {
		int me = Screens.logIn("13977000802");
		ActDetailActivity activity = open(2, 1);
		// Activity 2 carries a payment, so its button shows the pay-X, deduct-Y label rather than
		// a plain sign-up.
		assertEquals("交1000元，抵5000元", text(activity, R.id.txt_wybm));
		activity.findViewById(R.id.txt_wybm).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(LifePayActivity.class.getName(), intent.getComponent().getClassName());
		// The pay screen receives type 6, the amount as a string, and the activity id under hdid.
		assertEquals(6, intent.getIntExtra("type", 0));
		assertEquals("1000", intent.getStringExtra("chargemoney"));
		assertEquals(2, intent.getIntExtra("hdid", 0));

		LifePayActivity pay = Robolectric.buildActivity(LifePayActivity.class, intent).setup().get();
		Screens.settle();
		pay.findViewById(R.id.charge).performClick();
		Screens.settle();
		// PayTask reports unpaid at this point, so the charge fails and the user must not be
		// signed up for activity 2.
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertTrue(!joined(me, 2));
		// setPaid(true) is undone in finally, so later tests start from an unpaid PayTask even if
		// the click throws.
		PayTask.setPaid(true);
		try {
			pay.findViewById(R.id.charge).performClick();
			Screens.settle();
		} finally {
			PayTask.setPaid(false);
		}
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		// Only the successful payment adds the user to activity 2.
		assertTrue(joined(me, 2));
	}

	/** 分享：分享面板经友盟替身发出 */
	@Test
	public void shares() throws Exception {
		ActDetailActivity activity = open(3, 1);
		// The title's right button opens the share popup, which is read back as the application's
		// latest PopupWindow.
		activity.findViewById(R.id.txt_title_right).performClick();
		PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(share.isShowing());
		share.getContentView().findViewById(R.id.wxcircle).performClick();
		// The UMeng social service records each share as platform, colon, text and link; the last
		// entry belongs to this test's click.
		List<String> shared = UMServiceFactory.getUMSocialService("com.umeng.share").shared;
		assertEquals("WEIXIN_CIRCLE:不要让冰冷的墙壁隔断同一屋檐下的心！" + JgyxApp.URL_PAGE, shared.get(shared.size() - 1));
	}
}
