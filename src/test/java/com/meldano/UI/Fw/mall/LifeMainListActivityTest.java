/*
 * Checks the restaurant list near a saved location: with a latitude and longitude saved first, the
 * settled first load must show two rows and the first restaurant's name, address, tags, phone and
 * recommended dishes, and a load-more must not add rows.
 */
package com.meldano.UI.Fw.mall;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.global.JgyxApp;
import com.meldano.UI.main.Screens;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class LifeMainListActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/** 存下的位置附近的餐馆：名称、地址、标签、电话、推荐菜 */
	@Test
	public void listsRestaurantsNearTheSavedLocation() throws Exception {
		// Saved before the activity is built, so its first load uses these coordinates.
		JgyxApp.saveLocation(RuntimeEnvironment.getApplication(), 29.71f, 106.63f);
		LifeMainListActivity activity = Robolectric.buildActivity(LifeMainListActivity.class).setup().get();
		AbPullListView lv = (AbPullListView) activity.findViewById(R.id.lv);
		// Waits for the load to finish and reach the list before rows are counted.
		Screens.settle();
		assertEquals(2, Screens.rows(lv));
		// Position 1 is the first restaurant, because position 0 is the header.
		View row = lv.getAdapter().getView(1, null, lv);
		assertEquals("秦妈火锅(金开店)", ((TextView) row.findViewById(R.id.name)).getText().toString());
		assertEquals("渝北区金开大道99号", ((TextView) row.findViewById(R.id.address)).getText().toString());
		assertEquals("火锅", ((TextView) row.findViewById(R.id.tags)).getText().toString());
		assertEquals("023-67001111", ((TextView) row.findViewById(R.id.phone)).getText().toString());
		assertEquals("毛肚,鸭肠,黄喉", ((TextView) row.findViewById(R.id.recommended_dishes)).getText().toString());

		// 商家接口一次给出全部：加载更多不再重复列出
		Screens.loadMore(lv);
		assertEquals(2, Screens.rows(lv));
	}
}
