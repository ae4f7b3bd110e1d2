/*
 * Tests the services tab, FragmentFw, hosted alone in a bare Activity without starting AppServer.
 * Each header tile must start its own screen, and the water, electricity and gas tiles share
 * ChargeThreeActivity, told apart by the item extra. A service moved into the added list on
 * MoreFwActivity must afterwards appear in the tab's list and open its screen. The tests reset
 * JgyxApp.list and list2 before building MoreFwActivity.
 */
package com.meldano.UI.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.Fw.ChargeThreeActivity;
import com.meldano.UI.Fw.JTFKActivity;
import com.meldano.UI.Fw.LandlineChargeActivity;
import com.meldano.UI.Fw.MobileChargeActivity;
import com.meldano.UI.Fw.PanoramicVisitActivity;
import com.meldano.UI.HandHousingWebActivity;
import com.meldano.UI.view.adapter.MoreFwVO;
import com.meldano.global.JgyxApp;
import com.meldano.zxing.main.CaptureActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentFwTest {

	/** 头部的服务格子打开各自的界面；水、电、气带 item 0/1/2 */
	@Test
	public void headerTilesOpenTheirScreens() {
		Activity activity = servicesTab();
		// tiles and screens are parallel arrays: the tile at index i must open screens[i].
		int[] tiles = { R.id.ll_shuifei, R.id.ll_dianfei, R.id.ll_qifei, R.id.ll_guhua, R.id.ll_chongzhi, R.id.ll_xptj, R.id.ll_jtfk, R.id.ll_erweima, R.id.ll_tiaoxingma };
		Class<?>[] screens = { ChargeThreeActivity.class, ChargeThreeActivity.class, ChargeThreeActivity.class, LandlineChargeActivity.class,
				MobileChargeActivity.class, PanoramicVisitActivity.class, JTFKActivity.class, CaptureActivity.class, CaptureActivity.class };
		for (int i = 0; i < tiles.length; i++) {
			activity.findViewById(tiles[i]).performClick();
			Intent next = shadowOf(activity).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			// Only the first three tiles carry an item extra, 0, 1 and 2 in order; the default -1
			// would show a missing extra.
			if (i < 3) {
				assertEquals(i, next.getIntExtra("item", -1));
			}
		}
	}

	/** 更多服务：编辑时把服务移进已添加，完成后服务页列出它，点它打开它的界面 */
	@Test
	public void moreServicesAddToTheServicesTab() {
		// Resetting both static lists makes the starting counts independent of earlier tests.
		JgyxApp.list = new ArrayList<MoreFwVO>();
		JgyxApp.list2 = new ArrayList<MoreFwVO>();
		MoreFwActivity more = Robolectric.buildActivity(MoreFwActivity.class).setup().get();
		ListView added = (ListView) more.findViewById(R.id.lv_add);
		ListView notAdded = (ListView) more.findViewById(R.id.lv_noadd);
		TextView edit = (TextView) more.findViewById(R.id.txt_title_right);
		assertEquals(3, notAdded.getAdapter().getCount());
		// Edit mode is entered before tapping a row's addordel button, and left again by the
		// second tap, which restores the edit label.
		edit.performClick();
		View row = notAdded.getAdapter().getView(2, null, notAdded);
		assertEquals("二手房", ((TextView) row.findViewById(R.id.fwname)).getText().toString());
		// Moving the third service shifts the counts from 0 added and 3 not added to 1 and 2.
		row.findViewById(R.id.addordel).performClick();
		assertEquals(1, added.getAdapter().getCount());
		assertEquals(2, notAdded.getAdapter().getCount());
		edit.performClick();
		assertEquals("编辑", edit.getText().toString());

		Activity activity = servicesTab();
		ListView lv = (ListView) activity.findViewById(R.id.lv);
		// The added service is expected at position 1 of the tab's list, and clicking it opens its
		// web screen.
		assertEquals("二手房", ((MoreFwVO) lv.getItemAtPosition(1)).getTitle());
		lv.performItemClick(null, 1, 0);
		assertEquals(HandHousingWebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Adds FragmentFw to the content view of a plain Activity with commitNow, so its views can be
	 * found as soon as this returns.
	 */
	private static Activity servicesTab() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.getFragmentManager().beginTransaction().add(android.R.id.content, new FragmentFw()).commitNow();
		return activity;
	}
}
