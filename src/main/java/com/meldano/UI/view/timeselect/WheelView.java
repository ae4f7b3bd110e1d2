/*
 * Draws three rows, the current item of a WheelAdapter and its neighbours above and below, and
 * turns vertical drags into item changes. Each change goes through setCurrentItem, which passes
 * the old and new index to the changing listeners. Scrolling listeners hear when a touch starts
 * and ends.
 */
package com.meldano.UI.view.timeselect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：显示当前项和上下各一项，上下拖动换项
 */
public class WheelView extends View {

	private WheelAdapter adapter;
	private int currentItem = 0;
	private float lastY;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(18 * getResources().getDisplayMetrics().density);
	}

	public WheelAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		// An unset adapter, an out-of-range index or the same index is ignored, so listeners fire
		// only on a real change.
		if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, old, currentItem);
		}
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	private int itemHeight() {
		// Each of the three rows gets a third of the view height; integer division drops the
		// remainder.
		return getHeight() / 3;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null) {
			return;
		}
		for (int i = -1; i <= 1; i++) {
			// A neighbour row is skipped whenever getItem returns null for it.
			String text = adapter.getItem(currentItem + i);
			if (text != null) {
				paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
				// The baseline sits half a row plus half the text size into each row. For example,
				// a row height of 100 and text size 36 put the middle row's baseline at 100 + 68 =
				// 168.
				canvas.drawText(text, getWidth() / 2f, itemHeight() * (i + 1) + (itemHeight() + paint.getTextSize()) / 2f, paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Only whole rows count: a 250 px upward drag with 100 px rows moves two items
			// forward. Because lastY is then reset, the leftover 50 px is not carried over.
			int steps = (int) ((lastY - event.getY()) / Math.max(1, itemHeight()));
			if (steps != 0) {
				lastY = event.getY();
				setCurrentItem(Math.max(0, Math.min(adapter == null ? 0 : adapter.getItemsCount() - 1, currentItem + steps)));
			}
			break;
		default:
			// Up, cancel and any other action end the scroll.
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingFinished(this);
			}
			break;
		}
		return true;
	}
}
