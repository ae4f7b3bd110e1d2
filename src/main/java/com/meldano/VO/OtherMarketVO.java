/*
 * Holds one other shop's quoted price and that shop's name, both as strings; ZxingProductVO keeps
 * a list of these.
 */
package com.meldano.VO;

/**
 * 其他商家报价
 */
public class OtherMarketVO {
	private String Price;
	private String Shopname;
	public String getPrice() {
		return Price;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public String getShopname() {
		return Shopname;
	}
	public void setShopname(String shopname) {
		Shopname = shopname;
	}
}
