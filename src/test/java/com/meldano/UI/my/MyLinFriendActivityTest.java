/*
 * Robolectric tests for the friends and neighbours screen and for the friend search screen it
 * opens. The class setup creates one community with 11 residents, 邻友00 to 邻友10, whose ids are kept
 * in ids, and makes 邻友00 and 邻友01 friends. Most tests log in as 邻友00. The lists load 10 rows per
 * page, so 11 neighbours cover two pages. The tests check paging, that switching tabs or running a
 * new search starts again at the first page, that searching filters rows, which screens the rows
 * open, and that a failed "load more" leaves the rows unchanged and resets the footer.
 */
package com.meldano.UI.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.LinYouMsgActivity;
import com.meldano.UI.main.Neighbours;
import com.meldano.UI.main.Screens;
import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.VO.GetUserFriendListVO;
import com.meldano.hxim.main.ChatActivity;
import com.meldano.util.ksoaprequest.FwKsoapRequest;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MyLinFriendActivityTest {
	/**
	 * Server user ids of 邻友00 to 邻友10, filled in index order by the setup below.
	 */
	private static int[] ids = new int[11];

	/** 一个小区的 11 位邻居“邻友00”…“邻友10”，邻友00 与邻友01 是好友 */
	@BeforeClass
	public static void neighbours() throws Exception {
		AppServer.start();
		MainKsoapRequest.InsertBuilding("南充", "顺庆区", "北湖小区", "北湖路");
		int building = MainKsoapRequest.GetBuildingName("南充", "北湖小区").get(0).getId();
		for (int i = 0; i < ids.length; i++) {
			// %02d pads the index, so i = 0 gives phone 13700000400 and i = 10 gives 13700000410.
			String phone = String.format("137000004%02d", i);
			// The last argument, "linxin" followed by the phone, is the value the chat intent
			// later carries as "userId".
			MainKsoapRequest.AddUser("123456", phone, 2, "linxin" + phone);
			ids[i] = MainKsoapRequest.UserLoginValidate(phone, "123456").getAppUserId();
			MainKsoapRequest.UpdateUserNickName(ids[i], String.format("邻友%02d", i));
			MainKsoapRequest.UpdateUserXiaoQu(ids[i], building);
		}
		// The only friendship in this community, so the friends tab of 邻友00 holds only 邻友01.
		FwKsoapRequest.AddUserFriend(ids[0], ids[1]);
	}

	private static AbPullListView list(Activity activity, int listId) {
		return (AbPullListView) activity.findViewById(listId);
	}

	/** 第 row 个数据行（列表有一个头） */
	private static String nick(Activity activity, int listId, int row) {
		// Adds 1 to the row to skip the list header, so row 0 is the adapter item at position 1.
		return ((GetUserFriendListVO) list(activity, listId).getItemAtPosition(row + 1)).getNickName();
	}

	private static MyLinFriendActivity open() throws Exception {
		// Phone 13700000400 is 邻友00, the user at ids[0].
		Neighbours.logIn("13700000400");
		MyLinFriendActivity activity = Robolectric.buildActivity(MyLinFriendActivity.class).setup().get();
		Screens.settle();
		return activity;
	}

	@Test
	public void friendsAndNeighboursArePagedAndOpenTheirProfile() throws Exception {
		MyLinFriendActivity activity = open();
		assertEquals(1, Screens.rows(list(activity, R.id.lv_hao)));
		assertEquals("邻友01", nick(activity, R.id.lv_hao, 0));

		activity.findViewById(R.id.linyou).performClick();
		Screens.settle();
		AbPullListView lv = list(activity, R.id.lv_lin);
		// The first page holds 10 of the 11 neighbours, and load more adds the eleventh.
		assertEquals(10, Screens.rows(lv));
		Screens.loadMore(lv);
		assertEquals(11, Screens.rows(lv));
		// Tapping the neighbours tab again reloads it from the first page, which drops the count
		// back to 10.
		activity.findViewById(R.id.linyou).performClick();
		Screens.settle();
		assertEquals(10, Screens.rows(lv));

		// Position 1, the first data row, opens PersonDetailActivity, while position 2 below,
		// 邻友01, opens that neighbour's profile with their id.
		lv.performItemClick(null, 1, 0);
		assertEquals(PersonDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		lv.performItemClick(null, 2, 0);
		Intent profile = shadowOf(activity).getNextStartedActivity();
		assertEquals(LinYouMsgActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals(ids[1], profile.getIntExtra("thisUserId", 0));
	}

	@Test
	public void searchingNarrowsTheListInPlaceAndInTheSearchScreen() throws Exception {
		MyLinFriendActivity activity = open();
		activity.findViewById(R.id.linyou).performClick();
		Screens.settle();
		((EditText) activity.findViewById(R.id.search)).setText("邻友1");
		Screens.settle();
		// The filter "邻友1" matches only 邻友10, because 邻友01 does not contain that text.
		assertEquals(1, Screens.rows(list(activity, R.id.lv_lin)));
		assertEquals("邻友10", nick(activity, R.id.lv_lin, 0));

		activity.findViewById(R.id.txt_title_right).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// The search screen is built from this intent, so the type value 1 it carries reaches the
		// search below.
		assertEquals(1, intent.getIntExtra("type", 0));
		SearchFriendActivity search = Robolectric.buildActivity(SearchFriendActivity.class, intent).setup().get();
		((EditText) search.findViewById(R.id.txt_search)).setText("邻友0");
		Screens.settle();
		// "邻友0" matches 邻友00 to 邻友09, which is ten rows.
		assertEquals(10, Screens.rows(list(search, R.id.lv)));
		((EditText) search.findViewById(R.id.txt_search)).setText("邻友10");
		Screens.settle();
		assertEquals(1, Screens.rows(list(search, R.id.lv)));
		((EditText) search.findViewById(R.id.txt_search)).setText("没这人");
		Screens.settle();
		assertEquals(0, Screens.rows(list(search, R.id.lv)));
		((EditText) search.findViewById(R.id.txt_search)).setText("邻友10");
		Screens.settle();
		list(search, R.id.lv).performItemClick(null, 1, 0);
		Intent chat = shadowOf(search).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		// Matches the "linxin" + phone value given to AddUser for 邻友10.
		assertEquals("linxin13700000410", chat.getStringExtra("userId"));
		assertEquals("邻友10", chat.getStringExtra("thisNick"));
		assertEquals(1, chat.getIntExtra("chatType", 0));
	}

	/** 查看更多之后查询：从第一页起，没有的显示空列表 */
	@Test
	public void aSearchAfterLoadingMoreStartsAtTheFirstPage() throws Exception {
		MyLinFriendActivity activity = open();
		activity.findViewById(R.id.linyou).performClick();
		Screens.settle();
		Screens.loadMore(list(activity, R.id.lv_lin));
		EditText search = (EditText) activity.findViewById(R.id.search);
		search.setText("邻友0");
		Screens.settle();
		// The list shows one page of 10 matches rather than the 11 rows it held before the search,
		// so a search replaces the list instead of adding to it.
		assertEquals(10, Screens.rows(list(activity, R.id.lv_lin)));
		search.setText("没这人");
		Screens.settle();
		assertEquals(0, Screens.rows(list(activity, R.id.lv_lin)));
	}

	private static String footer(AbPullListView lv) {
		// The last adapter position is the footer view, whose text shows the load-more state.
		return ((TextView) lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv)).getText().toString();
	}

	/** 11 位好友：查看更多后再点“好友”从第一页起；加载出错时停下“正在加载” */
	@Test
	public void friendsTabStartsAtTheFirstPageAndStopsOnFailure() throws Exception {
		int me = Neighbours.logIn("13700000431");
		// Creates phones 13700000420 to 13700000430, 11 users who are all made friends of the
		// logged-in user, which takes two pages.
		for (int i = 20; i < 31; i++) {
			String phone = "137000004" + i;
			MainKsoapRequest.AddUser("123456", phone, 2, "linxin" + phone);
			FwKsoapRequest.AddUserFriend(me, MainKsoapRequest.UserLoginValidate(phone, "123456").getAppUserId());
		}
		MyLinFriendActivity activity = Robolectric.buildActivity(MyLinFriendActivity.class).setup().get();
		Screens.settle();
		AbPullListView lv = list(activity, R.id.lv_hao);
		Screens.loadMore(lv);
		assertEquals(11, Screens.rows(lv));
		activity.findViewById(R.id.haoyou).performClick();
		Screens.settle();
		assertEquals(10, Screens.rows(lv));
		try {
			Screens.breakServer("GetUserFriendList");
			Screens.loadMore(lv);
			// A failed load must reset the footer to its idle text instead of leaving it stuck in
			// the loading state.
			assertEquals("查看更多", footer(lv));
		} finally {
			Screens.mendServer();
		}
	}

	/** 搜索页查看更多出错：不再把上一页的结果接到后面 */
	@Test
	public void aFailedSearchAddsNothing() throws Exception {
		Neighbours.logIn("13700000400");
		SearchFriendActivity search = Robolectric.buildActivity(SearchFriendActivity.class, new Intent().putExtra("type", 1)).setup().get();
		((EditText) search.findViewById(R.id.txt_search)).setText("邻友");
		Screens.settle();
		AbPullListView lv = list(search, R.id.lv);
		assertEquals(10, Screens.rows(lv));
		try {
			Screens.breakServer("UserNeighborFuzzySearch");
			Screens.loadMore(lv);
		} finally {
			Screens.mendServer();
		}
		// Checked after the server is repaired: the failed second page must leave exactly the
		// first page's 10 rows.
		assertEquals(10, Screens.rows(lv));
		assertEquals("查看更多", footer(lv));
	}
}
