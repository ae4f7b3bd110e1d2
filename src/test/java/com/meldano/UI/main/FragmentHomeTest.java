package com.meldano.UI.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.global.JgyxApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
		assertEquals(2, Screens.rows(lv));
		View row = lv.getAdapter().getView(1, null, lv);
		assertEquals("周末遛狗", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
		assertEquals("邻小妹", ((TextView) row.findViewById(R.id.nick_name)).getText().toString());

		lv.performItemClick(row, 1, 1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(DataDetailActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(2, started.getIntExtra("yhId", 0));
	}

	/** MainActivity 带 TGG=12345 的筛选条件时，首页按条件查询 */
	@Test
	public void filtersWhatMainActivityPasses() throws Exception {
		Intent intent = new Intent().putExtra("TGG", 12345).putExtra("type_act", 3);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		Screens.settle();
		AbPullListView lv = (AbPullListView) activity.findViewById(R.id.lv);
		assertEquals(1, Screens.rows(lv));
		assertEquals("一起跳广场舞", ((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.txt_name)).getText().toString());
	}

	/** 成都（30.65, 104.05）的设备看照母山公园（29.60, 106.50）的邀约：距离按千米 */
	@Test
	public void showsDistanceInKilometres() throws Exception {
		JgyxApp.saveLocation(RuntimeEnvironment.getApplication(), 30.65f, 104.05f);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Screens.settle();
		AbPullListView lv = (AbPullListView) activity.findViewById(R.id.lv);
		String shown = ((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.txt_juli)).getText().toString();
		assertTrue(shown.endsWith("km"));
		// 每度约 111.2 千米，经度差按两地中间的纬度折算
		double km = 111.2 * Math.hypot(30.65 - 29.60, (104.05 - 106.50) * Math.cos(Math.toRadians((30.65 + 29.60) / 2)));
		assertEquals(km, Double.parseDouble(shown.replace("km", "")), 1);
	}
}
