/*
 * Carries the details of one life-service item: city and district names, item name, two prices,
 * volume, contents and an id.
 */
package com.meldano.VO;

/**
 * 生活信息详情
 */
public class LifeDetailsVO {
	private String CityName;
	private String LifeName;
	/**
	 * Price, TruePrice and Volume are all strings, so any arithmetic or comparison between the two
	 * prices needs parsing first.
	 */
	private String Price;
	private String TruePrice;
	private String Volume;
	private String Contents;
	private String DistrictName;
	/**
	 * JzfLifeId is an int and reads 0 before it is set.
	 */
	private int JzfLifeId;
	public String getCityName() {
		return CityName;
	}
	public void setCityName(String cityName) {
		CityName = cityName;
	}
	public String getLifeName() {
		return LifeName;
	}
	public void setLifeName(String lifeName) {
		LifeName = lifeName;
	}
	public String getPrice() {
		return Price;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public String getTruePrice() {
		return TruePrice;
	}
	public void setTruePrice(String truePrice) {
		TruePrice = truePrice;
	}
	public String getVolume() {
		return Volume;
	}
	public void setVolume(String volume) {
		Volume = volume;
	}
	public void setContents(String contents) {
		Contents = contents;
	}
	public void setDistrictName(String districtName) {
		DistrictName = districtName;
	}
	public void setJzfLifeId(int jzfLifeId) {
		JzfLifeId = jzfLifeId;
	}
}
