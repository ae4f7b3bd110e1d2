/*
 * Checks that the community picker loads the communities of the district stored on the device. The
 * district is saved before the screen is built because the screen reads it when it first loads.
 */
package com.meldano.UI.my;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.Screens;
import com.meldano.VO.CityVO;
import com.meldano.global.JgyxApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MyChoiceZoneActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	@Test
	public void listsTheCommunitiesOfTheSavedDistrict() throws Exception {
		JgyxApp.saveUserDistrict(RuntimeEnvironment.getApplication(), "锦江区");
		MyChoiceZoneActivity activity = Robolectric.buildActivity(MyChoiceZoneActivity.class).setup().get();
		Screens.settle();
		ListView lv = (ListView) activity.findViewById(R.id.lv);
		// A plain ListView with no header, so adapter position 0 is the first community.
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals("锦江花园", ((CityVO) lv.getAdapter().getItem(0)).getCityName());
	}
}
