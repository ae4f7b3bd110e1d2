/*
 * Tests the home tab of MainActivity, which lists the newest invitations from AppServer. The tests
 * open a row and cover the TGG filter extra and how a new intent replaces it. They also cover the
 * header links to the neighbour screens and to the community group chat, the round trip through
 * the ShaiXuanActivity filter, and the distance shown in kilometres. Screen changes are checked
 * through the intent each tap starts, read with tap or getNextStartedActivity.
 */
package com.meldano.UI.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.my.MyLinFriendActivity;
import com.meldano.UI.my.NewGroup;
import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class FragmentHomeTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/** 首页列出最新邀约，点一行进邀约详情 */
	@Test
	public void listsNewestInvitationsAndOpensOne() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Screens.settle();
		AbPullListView lv = (AbPullListView) activity.findViewById(R.id.lv);
		// Two invitations are listed; adapter position 1 is a disabled header, so the first data
		// row is at position 2.
		assertEquals(2, Screens.rows(lv));
		assertFalse("the header is no row", lv.getAdapter().isEnabled(1));
		View row = lv.getAdapter().getView(2, null, lv);
		assertEquals("周末遛狗", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
		assertEquals("邻小妹", ((TextView) row.findViewById(R.id.nick_name)).getText().toString());

		lv.performItemClick(row, 2, 2);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(DataDetailActivity.class.getName(), started.getComponent().getClassName());
		// The row at position 2 is invitation 2, which DataDetailActivity receives as yhId.
		assertEquals(2, started.getIntExtra("yhId", 0));
	}

	/** MainActivity 带 TGG=12345 的筛选条件时，首页按条件查询；再来新的 intent 时首页换成新的，不叠在旧的上面 */
	@Test
	public void filtersWhatMainActivityPasses() throws Exception {
		// The TGG extra set to 12345 makes the home tab query with the filter; type_act 3 is
		// passed with it.
		Intent intent = new Intent().putExtra("TGG", 12345).putExtra("type_act", 3);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		MainActivity activity = controller.get();
		Screens.settle();
		AbPullListView lv = (AbPullListView) activity.findViewById(R.id.lv);
		assertEquals(1, Screens.rows(lv));
		assertEquals("一起跳广场舞", ((TextView) lv.getAdapter().getView(2, null, lv).findViewById(R.id.txt_name)).getText().toString());

		// A new empty intent must replace the filtered fragment rather than stack on it: one child
		// stays in add_fragement, and the unfiltered two rows return.
		controller.newIntent(new Intent());
		Screens.settle();
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.add_fragement)).getChildCount());
		assertEquals(2, Screens.rows((AbPullListView) activity.findViewById(R.id.lv)));
	}

	/**
	 * Taps a view, settles, and returns the intent the tap started, or null if it started none.
	 */
	private static Intent tap(MainActivity activity, int id) throws Exception {
		activity.findViewById(id).performClick();
		Screens.settle();
		return shadowOf(activity).getNextStartedActivity();
	}

	/** 列表头：添加邻友、我的邻友、通知；群聊按有无小区、有无群 */
	@Test
	public void headerOpensTheNeighbourScreensAndTheCommunityGroup() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The user starts with no saved community, so the group-chat tile first leads to
		// SelectXiaoquActivity.
		Neighbours.logIn("13700000601");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Screens.settle();
		assertEquals(AddLinYouActivity.class.getName(), tap(activity, R.id.ll_addlinyou).getComponent().getClassName());
		assertEquals(MyLinFriendActivity.class.getName(), tap(activity, R.id.ll_melinyou).getComponent().getClassName());
		assertEquals(NoticeActivity.class.getName(), tap(activity, R.id.ll_notify).getComponent().getClassName());
		assertEquals("no community yet", SelectXiaoquActivity.class.getName(), tap(activity, R.id.ll_qunliao).getComponent().getClassName());

		// A new community is created and saved as the user's building; it has no group yet, so the
		// tile still opens the selection screen.
		MainKsoapRequest.InsertBuilding("广元", "利州区", "东坝小区", "东坝路");
		int building = MainKsoapRequest.GetBuildingName("广元", "东坝小区").get(0).getId();
		JgyxApp.saveAppBuildingId(app, building);
		assertEquals("community without a group", SelectXiaoquActivity.class.getName(), tap(activity, R.id.ll_qunliao).getComponent().getClassName());
		// Creating a group and linking it to the building makes the tile open LinJuChatActivity
		// with TASG 1 and that group id.
		String group = NewGroup.createGroup("东坝小区交友群", "东坝小区", new String[0]);
		MainKsoapRequest.AddHXId(building, group);
		Intent chat = tap(activity, R.id.ll_qunliao);
		assertEquals(LinJuChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(1, chat.getIntExtra("TASG", -1));
		assertEquals(group, chat.getStringExtra("groupid"));

		// Once the group id is also saved locally, TASG becomes 0 while the group id stays the
		// same.
		JgyxApp.saveGroupId(app, group);
		chat = tap(activity, R.id.ll_qunliao);
		assertEquals(0, chat.getIntExtra("TASG", -1));
		assertEquals(group, chat.getStringExtra("groupid"));
	}

	/** 从首页的“筛选”进筛选页，每对参数为行和选项（从 0 起），确定后回到按条件查询的首页 */
	private static AbPullListView filter(int... choices) throws Exception {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShaiXuanActivity screen = Robolectric.buildActivity(ShaiXuanActivity.class, tap(home, R.id.txt_title_right)).setup().get();
		int[] rows = { R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4 };
		int[] texts = { R.id.txt_1, R.id.txt_2, R.id.txt_3, R.id.txt_4 };
		// Steps two at a time; for filter(0, 2, 3, 1), the first pass clicks ll_1 and its third
		// option, and the second pass clicks ll_4 and its second option.
		for (int i = 0; i < choices.length; i += 2) {
			screen.findViewById(rows[choices[i]]).performClick();
			// Each row opens a dialog whose lLayout_content children are the options; the picked
			// option's text must be copied into that row's label.
			TextView item = (TextView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content)).getChildAt(choices[i + 1]);
			item.performClick();
			assertEquals(item.getText(), ((TextView) screen.findViewById(texts[choices[i]])).getText());
		}
		// ll_tc confirms the filter: the filter screen finishes, and the intent it started builds
		// the filtered MainActivity.
		screen.findViewById(R.id.ll_tc).performClick();
		assertTrue(screen.isFinishing());
		MainActivity filtered = Robolectric.buildActivity(MainActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
		Screens.settle();
		return (AbPullListView) filtered.findViewById(R.id.lv);
	}

	/** 筛选：广场舞、发布人为男的邀约；再按今天筛选，没有邀约 */
	@Test
	public void theFilterScreenNarrowsTheHomeList() throws Exception {
		AbPullListView lv = filter(0, 2, 3, 1);
		assertEquals(1, Screens.rows(lv));
		assertEquals("一起跳广场舞", ((TextView) lv.getAdapter().getView(2, null, lv).findViewById(R.id.txt_name)).getText().toString());
		// Row 2 option 0 is the today choice, and no invitation falls on today.
		assertEquals(0, Screens.rows(filter(2, 0)));
	}

	/** 成都（30.65, 104.05）的设备看照母山公园（29.60, 106.50）的邀约：距离按千米 */
	@Test
	public void showsDistanceInKilometres() throws Exception {
		JgyxApp.saveLocation(RuntimeEnvironment.getApplication(), 30.65f, 104.05f);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Screens.settle();
		AbPullListView lv = (AbPullListView) activity.findViewById(R.id.lv);
		String shown = ((TextView) lv.getAdapter().getView(2, null, lv).findViewById(R.id.txt_juli)).getText().toString();
		assertTrue(shown.endsWith("km"));
		// 每度约 111.2 千米，经度差按两地中间的纬度折算
		double km = 111.2 * Math.hypot(30.65 - 29.60, (104.05 - 106.50) * Math.cos(Math.toRadians((30.65 + 29.60) / 2)));
		assertEquals(km, Double.parseDouble(shown.replace("km", "")), 1);
	}
}
