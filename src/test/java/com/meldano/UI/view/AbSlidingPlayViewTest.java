/*
 * Checks that an AbSlidingPlayView with no pages survives six seconds of auto-advance time on the
 * main looper. It then checks that a page added afterwards is visible after another six seconds.
 */
package com.meldano.UI.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbSlidingPlayViewTest {

	/** 页晚于自动翻页才加进来：空着时翻页什么也不做，加页后显示它 */
	@Test
	public void emptyCarouselWaitsForItsPages() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AbSlidingPlayView play = new AbSlidingPlayView(activity, null);
		activity.setContentView(play);
		// Running the looper with no pages is the case under test; any exception thrown by the
		// advance fails the test here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		View page = new View(activity);
		play.addView(page);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals(View.VISIBLE, page.getVisibility());
	}
}
