/*
 * Covers creating a community that the search in SelectXiaoquActivity cannot find. The saved city
 * and district preset the new community's address, and the create button hands the typed name to
 * CreateXiaoQuActivity. Saving there shows a toast and finishes that screen. Pausing and resuming
 * the still-alive selection screen must then list the new community first.
 */
package com.meldano.UI.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.com.jgyx.android.social.R;
import com.meldano.VO.CityVO;
import com.meldano.global.JgyxApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class CreateXiaoQuActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	@Test
	public void anUnknownCommunityIsCreatedAndThenListed() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The city and district saved here are what CreateXiaoQuActivity shows as the address; the
		// city appears without its last character, so 德阳市 becomes 德阳.
		JgyxApp.saveUserCityName(app, "德阳市");
		JgyxApp.saveUserDistrict(app, "旌阳区");
		ActivityController<SelectXiaoquActivity> select = Robolectric.buildActivity(SelectXiaoquActivity.class).setup();
		Screens.settle();
		((EditText) select.get().findViewById(R.id.txt_searchcity)).setText("文庙小区");
		Screens.settle();
		View create = select.get().findViewById(R.id.create);
		assertEquals(View.VISIBLE, create.getVisibility());
		create.performClick();

		// The intent the selection screen started is used to build the create screen, which is how
		// the typed name arrives as its default name.
		CreateXiaoQuActivity activity = Robolectric.buildActivity(CreateXiaoQuActivity.class, shadowOf(select.get()).getNextStartedActivity()).setup().get();
		assertEquals("文庙小区", ((EditText) activity.findViewById(R.id.zonename)).getText().toString());
		assertEquals("德阳 旌阳区", ((EditText) activity.findViewById(R.id.addres)).getText().toString());
		((EditText) activity.findViewById(R.id.dizhi)).setText("文庙街1号");
		activity.findViewById(R.id.txt_title_right).performClick();
		Screens.settle();
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());

		// The controller kept the selection screen alive, and pausing then resuming it is expected
		// to reload its list without rebuilding the screen.
		select.pause().resume();
		Screens.settle();
		ListView lv = (ListView) select.get().findViewById(R.id.lv);
		assertEquals(View.VISIBLE, lv.getVisibility());
		// The new community must be the first item of the reloaded list.
		assertEquals("文庙小区", ((CityVO) lv.getAdapter().getItem(0)).getCityName());
	}
}
