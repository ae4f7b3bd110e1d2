package com.meldano.UI.view.timeselect;

public interface OnWheelChangedListener {
	/**
	 * Callback method to be invoked when current item changed
	 * 
	 * @param wheel
	 *            滚轮
	 * @param oldValue
	 *            旧的值
	 * @param newValue
	 *            新的值
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
