/*
 * Describes one goods item of a life-service listing: id, name, image URL, price and volume, each
 * with a getter and a setter.
 */
package com.meldano.VO;

/**
 * 生活信息商品
 */
public class LifeGoodsVO {
	private int JzfLifeId;
	private String LifeName;
	private String LifeimgURL;
	/**
	 * Price and Volume are strings, unlike the int id, so they need parsing before any arithmetic.
	 */
	private String Price;
	private String Volume;
	public int getJzfLifeId() {
		return JzfLifeId;
	}
	public void setJzfLifeId(int jzfLifeId) {
		JzfLifeId = jzfLifeId;
	}
	public String getLifeName() {
		return LifeName;
	}
	public void setLifeName(String lifeName) {
		LifeName = lifeName;
	}
	public String getLifeimgURL() {
		return LifeimgURL;
	}
	public void setLifeimgURL(String lifeimgURL) {
		LifeimgURL = lifeimgURL;
	}
	public String getPrice() {
		return Price;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public String getVolume() {
		return Volume;
	}
	public void setVolume(String volume) {
		Volume = volume;
	}
}
