/*
 * Opens four service screens and checks only that each comes up as expected. The notice screen
 * shows its title, two other screens each put one root view into the content frame, and the
 * property-fee screen adds none.
 */
package com.meldano.UI.Fw;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoAndHousingScreensTest {

	/**
	 * Counts the children of the activity's content frame: one after a layout has been set, zero
	 * if none was.
	 */
	private static int views(Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount();
	}

	/** 物业通知；掌上找房、先令红包打开各自的布局，物业费页照原样打开 */
	@Test
	public void screensOpen() {
		InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
		assertEquals("物业通知", ((TextView) info.findViewById(R.id.txt_title_center)).getText().toString());
		assertEquals(1, views(Robolectric.buildActivity(HandHousingActivity.class).setup().get()));
		assertEquals(1, views(Robolectric.buildActivity(HongBaoActivity.class).setup().get()));
		assertEquals(0, views(Robolectric.buildActivity(PropertyfeeActivity.class).setup().get()));
	}
}
