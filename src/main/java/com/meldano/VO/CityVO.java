/*
 * Plain city record of a name and an integer id; BuildingAdapter shows the name, and the id reads
 * 0 until set.
 */
package com.meldano.VO;

/**
 * 城市
 */
public class CityVO {
	private String CityName;
	private int Id;
	public String getCityName() {
		return CityName;
	}
	public void setCityName(String cityName) {
		CityName = cityName;
	}
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
}
