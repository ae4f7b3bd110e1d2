/*
 * Checks that the agreement screen fills its text view with the agreement text. Only the opening
 * title is compared, so edits to the body do not break the test.
 */
package com.meldano.UI.my;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.example.com.jgyx.android.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserXieyiActivityTest {
	@Test
	public void showsTheAgreement() {
		UserXieyiActivity activity = Robolectric.buildActivity(UserXieyiActivity.class).setup().get();
		assertTrue(((TextView) activity.findViewById(R.id.xieyi)).getText().toString().startsWith("近邻用户协议"));
	}
}
