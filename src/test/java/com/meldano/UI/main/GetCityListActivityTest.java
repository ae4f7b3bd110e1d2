/*
 * Tests the round trip from SelectXiaoquActivity to GetCityListActivity and back. The selector's
 * title button starts the city list for result with request code 1001. Typing in the selectcity
 * box filters the list, and picking a row finishes with RESULT_OK. That result intent is then
 * handed to the selector with receiveResult, and its title must show the chosen city.
 */
package com.meldano.UI.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.global.JgyxApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class GetCityListActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	@Test
	public void theChosenCityGoesBackToTheCommunityChoice() throws Exception {
		JgyxApp.saveUserCityName(RuntimeEnvironment.getApplication(), "重庆市");
		SelectXiaoquActivity select = Robolectric.buildActivity(SelectXiaoquActivity.class).setup().get();
		select.findViewById(R.id.txt_title_right).performClick();
		ShadowActivity.IntentForResult started = shadowOf(select).getNextStartedActivityForResult();
		assertEquals(1001, started.requestCode);

		// The city list is built from the very intent the selector started, so it gets the same
		// extras.
		GetCityListActivity activity = Robolectric.buildActivity(GetCityListActivity.class, started.intent).setup().get();
		Screens.settle();
		ListView lv = (ListView) activity.findViewById(R.id.lv);
		// At least two cities must be listed before filtering, or the single-row check after
		// typing would prove nothing.
		assertTrue(lv.getAdapter().getCount() >= 2);
		((EditText) activity.findViewById(R.id.selectcity)).setText("成");
		Screens.settle();
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals("成都", lv.getAdapter().getItem(0));

		// Selects position 0 with no row view, which is enough for the item click handling.
		lv.performItemClick(null, 0, 0);
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// receiveResult runs the selector's onActivityResult with the original request and the
		// finished activity's result intent.
		shadowOf(select).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
		assertEquals("成都", ((TextView) select.findViewById(R.id.txt_title_center)).getText().toString());
	}
}
