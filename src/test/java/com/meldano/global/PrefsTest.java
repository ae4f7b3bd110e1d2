package com.meldano.global;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {
	@Test
	public void placeholder() {
		assertEquals("com.example.com.jgyx.android.social", RuntimeEnvironment.getApplication().getPackageName());
	}
}
