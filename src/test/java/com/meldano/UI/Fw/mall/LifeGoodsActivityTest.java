/*
 * Tests the goods list of one small category: default against newest order, paging by load-more
 * and pull-down, opening a product, and server failures. open() builds the screen with the
 * category id in the text extra and waits for the first page of ten rows. firstName() and text()
 * read rows by building adapter views, in which position 0 is the header.
 */
package com.meldano.UI.Fw.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.UI.main.Screens;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class LifeGoodsActivityTest {
	/** 小分类“日常保洁”：十一件商品，每页十件 */
	private static final int CLEANING = 101;

	private LifeGoodsActivity activity;
	private AbPullListView lv;

	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	@Before
	public void open() throws Exception {
		activity = Robolectric.buildActivity(LifeGoodsActivity.class, new Intent().putExtra("text", CLEANING)).setup().get();
		lv = (AbPullListView) activity.findViewById(R.id.lv);
		// The first page holds ten of the category's eleven goods.
		showsRows(10);
	}

	private void showsRows(int rows) throws Exception {
		// Settles pending work first, so the count reflects a finished load.
		Screens.settle();
		assertEquals(rows, Screens.rows(lv));
	}

	private String firstName() {
		// Builds the adapter view for position 1, the first product below the header, and reads
		// its name label.
		return ((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.LifeName)).getText().toString();
	}

	/** 默认排序来自 zhGetListByPage，最新来自 NewLifeSearch */
	@Test
	public void defaultAndNewestOrder() throws Exception {
		assertEquals("日常保洁2小时", firstName());
		activity.findViewById(R.id.mostnew).performClick();
		Screens.settle();
		assertEquals("日常保洁4小时", firstName());
		// init brings back the default order, shown by the first name returning to the one seen
		// before mostnew.
		activity.findViewById(R.id.init).performClick();
		Screens.settle();
		assertEquals("日常保洁2小时", firstName());
	}

	/** 最新、查看更多之后点默认：列出默认排序的第一页 */
	@Test
	public void switchingOrderAfterLoadMoreShowsTheFirstPage() throws Exception {
		activity.findViewById(R.id.mostnew).performClick();
		Screens.settle();
		Screens.loadMore(lv);
		activity.findViewById(R.id.init).performClick();
		// The default order must start again from its first page, ten rows, rather than add to the
		// pages loaded under newest.
		showsRows(10);
		assertEquals("日常保洁2小时", firstName());
	}

	/** 加载更多接上第二页，下拉刷新回到第一页 */
	@Test
	public void loadMoreAndPullDownPageThroughTheList() throws Exception {
		// Eleven goods at ten a page: load-more adds one row, which sits at adapter position 11,
		// and pull-down then goes back to the first ten.
		Screens.loadMore(lv);
		assertEquals(11, Screens.rows(lv));
		assertEquals("新居开荒保洁", ((TextView) lv.getAdapter().getView(11, null, lv).findViewById(R.id.LifeName)).getText().toString());

		Screens.pullDown(lv);
		assertEquals(10, Screens.rows(lv));
	}

	/** 点商品打开它的详情 */
	@Test
	public void tappingAProductOpensItsDetails() {
		// Runs pending main-looper work so the list has its children laid out before getChildAt(2)
		// is used.
		shadowOf(Looper.getMainLooper()).idle();
		lv.performItemClick(lv.getChildAt(2), 2, 2);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LifeGoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("hdId", 0));
	}

	/** 网络故障时：下拉刷新、加载更多和加载框都停下，提示加载失败，列表不变 */
	@Test
	public void failedLoadsStopAndSaySo() throws Exception {
		// Breaks only the default-order method; the finally block restores it.
		Screens.breakServer("zhGetListByPage");
		try {
			Screens.pullDown(lv);
			assertEquals("下拉刷新", text(0));
			assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
			Screens.loadMore(lv);
			assertEquals("查看更多", text(lv.getAdapter().getCount() - 1));
			// The failed load-more leaves the ten rows already shown.
			assertEquals(10, Screens.rows(lv));

			// A new screen opened while the server is still broken must close its loading dialog
			// after its failed first load.
			Robolectric.buildActivity(LifeGoodsActivity.class, new Intent().putExtra("text", CLEANING)).setup();
			Screens.settle();
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		} finally {
			Screens.mendServer();
		}
	}

	/** 列表头（0）或尾的文字 */
	private String text(int position) {
		return ((TextView) lv.getAdapter().getView(position, null, lv)).getText().toString();
	}
}
