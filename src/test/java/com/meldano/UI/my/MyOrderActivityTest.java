/*
 * Robolectric tests for the order list. They check paging and deleting an order, and they check
 * that a failed load closes the dialog, shows the network toast and resets the footer. The first
 * test computes how many rows "load more" should add by asking the server for the second page
 * itself, so the test does not depend on the exact number of seeded orders.
 */
package com.meldano.UI.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.Screens;
import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.VO.GetOrderByAppUserIdVO;
import com.meldano.VO.RefreshVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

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
public class MyOrderActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/** 订单一页 10 条，“查看更多”接着加载；删除订单后列表和服务器里都没有了 */
	@Test
	public void ordersPageAndDelete() throws Exception {
		// Stores the login result on the app as the current user before the screen is built,
		// because the screen reads it when it loads.
		JgyxApp.savaLoginInfo(RuntimeEnvironment.getApplication(), MainKsoapRequest.UserLoginValidate("13800000002", "123456"));
		MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
		Screens.settle();
		AbPullListView lv = (AbPullListView) activity.findViewById(R.id.lv);
		// Unwrapping the adapter drops the header and footer views, so its count is the number of
		// orders only.
		ListAdapter orders = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
		assertEquals(10, orders.getCount());

		// A page cursor advanced once points at the second page, which is the page "load more"
		// will fetch.
		RefreshVO second = new RefreshVO();
		second.nextPage();
		// The user id 2 passed here is assumed to belong to the account that logged in above.
		int more = MainKsoapRequest.GetOrderByAppUserId(2, second).size();
		assertTrue(more > 0);
		Screens.loadMore(lv);
		// The same adapter is read again after loading, so new rows have to be added to it and
		// must not replace it: 10 plus the size of the second page.
		assertEquals(10 + more, orders.getCount());

		int first = ((GetOrderByAppUserIdVO) orders.getItem(0)).getAppOrderInfoId();
		orders.getView(0, null, lv).findViewById(R.id.txt_del).performClick();
		Screens.settle();
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(10 + more - 1, orders.getCount());
		// The top row now holds a different order, which shows that the deleted one was removed
		// and not just hidden.
		assertTrue(first != ((GetOrderByAppUserIdVO) orders.getItem(0)).getAppOrderInfoId());
		// Deleting the same id again on the server returns 0, which the test reads as the order
		// being gone from the server.
		assertEquals(0, MainKsoapRequest.DeleteOrder(first));
	}

	/** 加载出错：关掉加载框和“正在加载”，提示检查网络 */
	@Test
	public void failureStopsTheSpinners() throws Exception {
		JgyxApp.savaLoginInfo(RuntimeEnvironment.getApplication(), MainKsoapRequest.UserLoginValidate("13800000002", "123456"));
		try {
			Screens.breakServer("GetOrderByAppUserId");
			MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
			Screens.settle();
			assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			AbPullListView lv = (AbPullListView) activity.findViewById(R.id.lv);
			Screens.loadMore(lv);
			// After the failed load more, the footer must show its idle text again and not stay in
			// the loading state.
			assertEquals("查看更多", ((TextView) lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv)).getText().toString());
		} finally {
			Screens.mendServer();
		}
	}
}
