/*
 * Carries a single browse count, which reads 0 until setCount is called.
 */
package com.meldano.VO;

/**
 * 增加浏览记录
 * 
 */
public class AddPropertyBrowseVO {
	private int Count;

	// 浏览次数
	public int getCount() {
		return Count;
	}

	public void setCount(int count) {
		Count = count;
	}
}
