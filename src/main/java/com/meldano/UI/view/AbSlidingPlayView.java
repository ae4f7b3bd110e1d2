/*
 * A frame holding a ViewFlipper of pages, with a row of dot views along the bottom. Each
 * addView(View) adds one page and one dot, and showPage keeps the shown page and the white dot in
 * step, wrapping indices at both ends. A runnable moves forward one page every PLAY_DELAY
 * milliseconds while the view is attached. A horizontal fling moves one page in either direction.
 */
package com.meldano.UI.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

/**
 * 自动轮播的图片页，底部带页码点；addView(View) 添加的是一页
 */
public class AbSlidingPlayView extends FrameLayout {

	/** 自动翻页间隔 */
	private static final int PLAY_DELAY = 5000;

	private ViewFlipper mViewFlipper;
	private LinearLayout mPageLineLayout;
	private Handler mHandler = new Handler();
	private GestureDetector mGestureDetector;

	/**
	 * It reposts itself after each step. The single post in onAttachedToWindow keeps the cycle
	 * going until onDetachedFromWindow removes it.
	 */
	private Runnable mPlayRunnable = new Runnable() {
		@Override
		public void run() {
			showPage(mViewFlipper.getDisplayedChild() + 1);
			mHandler.postDelayed(this, PLAY_DELAY);
		}
	};

	public AbSlidingPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mViewFlipper = new ViewFlipper(context);
		// super.addView is called so that these two internal children skip the overridden addView,
		// which would treat them as pages.
		super.addView(mViewFlipper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mPageLineLayout = new LinearLayout(context);
		mPageLineLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		super.addView(mPageLineLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true here is needed for the detector to keep the gesture and later
				// report the fling.
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// A negative velocityX (a leftward swipe) moves to the next page; otherwise it
				// moves back one. showPage wraps the result.
				showPage(mViewFlipper.getDisplayedChild() + (velocityX < 0 ? 1 : -1));
				return true;
			}
		});
	}

	/** 页码点的水平位置 */
	public void setPageLineHorizontalGravity(int gravity) {
		mPageLineLayout.setGravity(gravity);
	}

	/** 添加一页 */
	@Override
	public void addView(View view) {
		mViewFlipper.addView(view);
		// Dots are 8dp squares converted to pixels. At density 2 they are 16px, with 8px side
		// margins and 16px top and bottom margins.
		int size = (int) (8 * getResources().getDisplayMetrics().density);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
		params.setMargins(size / 2, size, size / 2, size);
		mPageLineLayout.addView(new View(getContext()), params);
		// Re-applies the current page so that the new dot is coloured grey and the current dot
		// stays white.
		showPage(mViewFlipper.getDisplayedChild());
	}

	private void showPage(int page) {
		int count = mViewFlipper.getChildCount();
		// Also guards the modulo below against division by zero.
		if (count == 0) {// 还没有页
			return;
		}
		// Adding count before the modulo handles a step back from the first page. With 3 pages, -1
		// becomes 2 and 3 becomes 0.
		page = (page + count) % count;
		mViewFlipper.setDisplayedChild(page);
		for (int i = 0; i < count; i++) {
			mPageLineLayout.getChildAt(i).setBackgroundColor(i == page ? Color.WHITE : Color.GRAY);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// All touches go to the detector, which consumes them because onDown returns true.
		return mGestureDetector.onTouchEvent(event);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		mHandler.postDelayed(mPlayRunnable, PLAY_DELAY);
	}

	@Override
	protected void onDetachedFromWindow() {
		// The pending step is removed before detaching, so no page change runs on a detached view.
		mHandler.removeCallbacks(mPlayRunnable);
		super.onDetachedFromWindow();
	}
}
