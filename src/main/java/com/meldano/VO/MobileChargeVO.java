/*
 * Holds one mobile top-up denomination as two strings, a price and a time.
 */
package com.meldano.VO;

/**
 * 话费充值面额
 */
public class MobileChargeVO {
	private String Price;
	private String Time;
	public String getPrice() {
		return Price;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public void setTime(String time) {
		Time = time;
	}
}
