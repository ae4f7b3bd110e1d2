/*
 * Checks where the service entries lead: the rows of the services-tab fragment, and each tile on
 * the property centre screen. Each click is followed by next(), which takes the started intent off
 * the shadow activity's queue, so every click is paired with one read and the queue does not carry
 * intents into the following check.
 */
package com.meldano.UI.Fw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.Fw.mall.LifeMallActivity;
import com.meldano.UI.HandHousingWebActivity;
import com.meldano.UI.main.FragmentFw;
import com.meldano.UI.view.adapter.MoreFwVO;
import com.meldano.global.JgyxApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PropertyCentreActivityTest {

	/**
	 * Consumes the next started intent; if the click started nothing, the null result makes
	 * getComponent() throw.
	 */
	private String next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** 服务页的物业中心、生活服务、二手房 */
	@Test
	public void servicesTabRows() {
		// JgyxApp.list is static and shared by all tests, so it is cleared, filled with three
		// entries whose order fixes rows 1 to 3, and cleared again at the end.
		JgyxApp.list.clear();
		JgyxApp.list.add(new MoreFwVO(R.drawable.icon_wuye, "物业中心", 2));
		JgyxApp.list.add(new MoreFwVO(R.drawable.icon_shfw, "生活服务", 2));
		JgyxApp.list.add(new MoreFwVO(R.drawable.icon_ershoufang, "二手房", 2));
		// A plain activity hosts the fragment; commitNow attaches it at once, so its view and list
		// exist on the very next line.
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		FragmentFw fragment = new FragmentFw();
		host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		ListView lv = (ListView) fragment.getView().findViewById(R.id.lv);
		// 第 0 行是头部的服务格子
		lv.performItemClick((View) null, 1, 0);
		// Row 1 is the first list entry added above, so each row maps to the entry in the same
		// order.
		assertEquals(PropertyCentreActivity.class.getName(), next(host));
		lv.performItemClick((View) null, 2, 0);
		assertEquals(LifeMallActivity.class.getName(), next(host));
		lv.performItemClick((View) null, 3, 0);
		assertEquals(HandHousingWebActivity.class.getName(), next(host));
		JgyxApp.list.clear();
	}

	/** 物业中心的各项：报修、投诉、通知、家电维修与保洁进生活商城，其余在开发中 */
	@Test
	public void centreRows() {
		PropertyCentreActivity activity = Robolectric.buildActivity(PropertyCentreActivity.class).setup().get();
		activity.findViewById(R.id.wuye_repairs).performClick();
		assertEquals(RepairsActivity.class.getName(), next(activity));
		activity.findViewById(R.id.wuye_complaint).performClick();
		assertEquals(ComplaintActivity.class.getName(), next(activity));
		activity.findViewById(R.id.wuye_info).performClick();
		assertEquals(InfoActivity.class.getName(), next(activity));
		activity.findViewById(R.id.wuye_jiadianweixiu).performClick();
		assertEquals(LifeMallActivity.class.getName(), next(activity));
		activity.findViewById(R.id.wuye_cleaning).performClick();
		assertEquals(LifeMallActivity.class.getName(), next(activity));
		// The three remaining tiles are expected only to toast; the toast is reset before each
		// click so each assertion sees that click's own toast.
		for (int id : new int[] { R.id.wuye_propertyfee, R.id.wuye_parkingfee, R.id.wuye_change }) {
			ShadowToast.reset();
			activity.findViewById(id).performClick();
			assertEquals("正在开发中...", ShadowToast.getTextOfLatestToast());
		}
	}
}
