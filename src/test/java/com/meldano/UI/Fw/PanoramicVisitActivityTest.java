/*
 * Drives the panoramic-visit property list under Robolectric against the local AppServer, covering
 * paging, province switching, search, network failures and opening a property's detail. Each test
 * begins in open(), which saves a user province, builds the activity, settles pending work and
 * requires two rows. The helpers pick() and search() act through the title-bar province dialog or
 * the search box, then settle again before the assertions read the list. Position 0 of the list
 * adapter is the pull-to-refresh header, so property rows start at position 1.
 */
package com.meldano.UI.Fw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.UI.main.Screens;
import com.meldano.VO.GetAllPropertyVO;
import com.meldano.VO.RefreshVO;
import com.meldano.global.JgyxApp;

import java.lang.reflect.Field;

import org.junit.Before;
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
public class PanoramicVisitActivityTest {
	/**
	 * Set by open() before each test; every helper and test reads the list through these two
	 * fields.
	 */
	private PanoramicVisitActivity activity;
	private AbPullListView lv;

	@BeforeClass
	public static void startServer() {
		// Started once for the class, since every screen here loads its list from this server.
		AppServer.start();
	}

	@Before
	public void open() throws Exception {
		// Saved before the activity is built, so the first load asks for this province; the title
		// later shows the name without its last character.
		JgyxApp.saveUserProvince(RuntimeEnvironment.getApplication(), "重庆市");
		activity = Robolectric.buildActivity(PanoramicVisitActivity.class).setup().get();
		lv = (AbPullListView) activity.findViewById(R.id.lv);
		// Lets the request finish and its result reach the list before rows are counted.
		Screens.settle();
		assertEquals(2, Screens.rows(lv));
	}

	/**
	 * Reads position 1 because position 0 is the header view.
	 */
	private String first() {
		return ((GetAllPropertyVO) lv.getItemAtPosition(1)).getPropertyName();
	}

	/** 在省份面板上选一个省 */
	private void pick(String province) throws Exception {
		// The right-hand title text opens the province dialog, whose content layout holds one
		// TextView per province.
		activity.findViewById(R.id.txt_title_right).performClick();
		ViewGroup items = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content);
		// Every child whose text equals the name is clicked; the loop does not stop at the first
		// match.
		for (int i = 0; i < items.getChildCount(); i++) {
			if (province.equals(((TextView) items.getChildAt(i)).getText().toString())) {
				items.getChildAt(i).performClick();
			}
		}
		Screens.settle();
	}

	/** 输入名称，按键盘上的搜索 */
	private void search(String text) throws Exception {
		EditText search = (EditText) activity.findViewById(R.id.txt_search);
		// Gives the activity a current focus on the search box, as a keyboard search would, before
		// the search action is sent.
		shadowOf(activity).setCurrentFocus(search);
		search.setText(text);
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Screens.settle();
	}

	/** 所在省份的楼盘；下拉从第一页重来，加载更多接着下一页 */
	@Test
	public void provinceListRefreshAndLoadMore() throws Exception {
		assertEquals("重庆", ((TextView) activity.findViewById(R.id.txt_title_right)).getText().toString());
		assertEquals("龙湖新壹城", first());
		// Reaches the private refreshVO by reflection and sets its page number to 1 before pulling
		// down; the refresh is then expected to show one row, and the load-more that follows adds
		// a second, read at position 2.
		Field refresh = PanoramicVisitActivity.class.getDeclaredField("refreshVO");
		refresh.setAccessible(true);
		((RefreshVO) refresh.get(activity)).setPageNum(1);
		Screens.pullDown(lv);
		assertEquals(1, Screens.rows(lv));
		Screens.loadMore(lv);
		assertEquals(2, Screens.rows(lv));
		assertEquals("融创滨江壹号", ((GetAllPropertyVO) lv.getItemAtPosition(2)).getPropertyName());
	}

	/** 选别的省份，或按名称搜索 */
	@Test
	public void provinceSheetAndSearch() throws Exception {
		pick("四川");
		assertEquals(1, Screens.rows(lv));
		assertEquals("万科金色城市", first());
		assertEquals("四川", ((TextView) activity.findViewById(R.id.txt_title_right)).getText().toString());

		search("滨江");
		assertEquals("融创滨江壹号", first());
		assertEquals(1, Screens.rows(lv));
	}

	/** 查看更多之后换省份、搜索，都从第一页列起；搜不到时列表为空 */
	@Test
	public void switchingAfterLoadMoreStartsOver() throws Exception {
		// Loads a further page first, so the province switch must start paging over and show a
		// single row.
		Screens.loadMore(lv);
		pick("四川");
		assertEquals(1, Screens.rows(lv));
		assertEquals("万科金色城市", first());
		Screens.loadMore(lv);
		search("滨江");
		assertEquals(1, Screens.rows(lv));
		assertEquals("融创滨江壹号", first());
		// A name that matches nothing must leave zero rows.
		search("没有这个楼盘");
		assertEquals(0, Screens.rows(lv));
		// Load-more on the empty result, then the newpan view; the list is expected to show one
		// row again.
		Screens.loadMore(lv);
		activity.findViewById(R.id.newpan).performClick();
		Screens.settle();
		assertEquals(1, Screens.rows(lv));
		assertEquals("融创滨江壹号", first());
	}

	/** 刷新、加载更多、筛选、搜索时网络出错：结束刷新和加载，关掉加载框，提示加载失败 */
	@Test
	public void networkFailuresStopTheSpinners() throws Exception {
		// Breaks the three list-loading server methods for this test only; the finally block
		// restores them so later tests see a working server.
		Screens.breakServer("GetAllProperty", "GetPropertyByPropertyType", "GetPropertyBySearchContent");
		try {
			Screens.pullDown(lv);
			// The header at position 0 showing its idle pull-down text means the refresh has
			// ended.
			assertEquals("下拉刷新", ((TextView) lv.getAdapter().getView(0, null, lv)).getText().toString());
			assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
			ShadowToast.reset();
			Screens.loadMore(lv);
			// The footer is the adapter's last view; its load-more label coming back means loading
			// stopped.
			assertEquals("查看更多", ((TextView) lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv)).getText().toString());
			assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
			ShadowToast.reset();
			activity.findViewById(R.id.hotsell).performClick();
			Screens.settle();
			// The loading dialog opened by the hotsell click must be closed again after the
			// failure.
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
			ShadowToast.reset();
			search("滨江");
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
		} finally {
			Screens.mendServer();
		}
	}

	/** 点楼盘进详情 */
	@Test
	public void tapOpensDetail() {
		// Clicks position 1 with a null view; the next started activity must be the detail screen,
		// carrying visitId 1 and the first property's name as Pname.
		lv.performItemClick((View) null, 1, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(PanoramicDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("visitId", 0));
		assertEquals("龙湖新壹城", intent.getStringExtra("Pname"));
	}
}
