/*
 * Decides for each gesture whether to intercept touches by comparing the total sideways and total
 * vertical finger travel since the touch went down.
 */
package com.meldano.UI.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 横向滑动交给里面的画廊，竖向滑动才由本身滚动
 */
public class PagerScrollView extends ScrollView {

	private float xDistance, yDistance, xLast, yLast;

	public PagerScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			xDistance = yDistance = 0f;
			xLast = ev.getX();
			yLast = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			xDistance += Math.abs(ev.getX() - xLast);
			yDistance += Math.abs(ev.getY() - yLast);
			xLast = ev.getX();
			yLast = ev.getY();
			// For example, moves of (5,2) then (3,4) total 8 across and 6 down, so the event is
			// left to the child. Otherwise ScrollView decides.
			if (xDistance > yDistance) {
				return false;
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}
}
