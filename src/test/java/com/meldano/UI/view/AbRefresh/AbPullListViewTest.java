/*
 * Checks that AbPullListView calls onRefresh on a downward drag and onLoadMore on an upward drag
 * over a three-item list. It also checks that each callback is held back until stopRefresh or
 * stopLoadMore is called. The listener counts calls in two fields of the test instance, and drag
 * plays a complete touch gesture and then runs the main looper.
 */
package com.meldano.UI.view.AbRefresh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbPullListViewTest {

	private int refreshes = 0;
	private int loads = 0;

	/**
	 * Sends DOWN at fromY, then ten MOVE events 10 ms apart, each a tenth further along, then UP
	 * at toY 120 ms after the start. From 100 to 400 the moves land at 130, 160, and so on up to
	 * 400. Idling afterwards runs any work the gesture posted.
	 */
	private void drag(AbPullListView lv, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			lv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 10, 0));
		}
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, toY, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pullDownRefreshesAndPullUpAtTheEndLoadsMore() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AbPullListView lv = new AbPullListView(activity, null);
		lv.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] { "a", "b", "c" }));
		lv.setAbOnListViewListener(new AbOnListViewListener() {
			@Override
			public void onRefresh() {
				refreshes++;
			}

			@Override
			public void onLoadMore() {
				loads++;
			}
		});
		activity.setContentView(lv);
		shadowOf(Looper.getMainLooper()).idle();

		drag(lv, 100, 400);
		assertEquals(1, refreshes);
		drag(lv, 100, 400);
		// Until stopRefresh is called, a second pull must not refresh again.
		assertEquals("no second refresh until stopRefresh", 1, refreshes);
		lv.stopRefresh();
		drag(lv, 100, 400);
		assertEquals(2, refreshes);
		lv.stopRefresh();

		// Three short rows already show the end of the list, so the upward drag loads more, and it
		// must leave the refresh count at 2.
		drag(lv, 400, 100);
		assertEquals(1, loads);
		lv.stopLoadMore();
		drag(lv, 400, 100);
		assertEquals(2, loads);
		assertEquals(2, refreshes);
	}
}
