package com.meldano.UI.view.timeselect;

public interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling started.
	 * 
	 * @param wheel
	 *            SCROLLING滚轮
	 */
	void onScrollingStarted(WheelView wheel);

	/**
	 * Callback method to be invoked when scrolling ended.
	 * 
	 * @param wheel
	 *            SCROLLING滚轮
	 */
	void onScrollingFinished(WheelView wheel);
}
