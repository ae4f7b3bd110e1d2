/*
 * A Gallery that replays every fling as a single D-pad key press, so one swipe moves exactly one
 * item instead of several.
 */
package com.meldano.UI.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 每次滑动只翻一张的画廊
 */
public class GalleryM extends Gallery {

	public GalleryM(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A positive velocityX (finger moving right) steps left to the previous item; anything
		// else, zero included, steps right.
		onKeyDown(velocityX > 0 ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
		return true;
	}
}
