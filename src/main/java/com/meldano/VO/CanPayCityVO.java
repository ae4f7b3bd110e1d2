/*
 * Carries one city name; getCityName returns null until it is set.
 */
package com.meldano.VO;

/**
 * 可缴费全部城市
 */
public class CanPayCityVO {
	// 城市名称
	private String CityName;

	public String getCityName() {
		return CityName;
	}

	public void setCityName(String cityName) {
		CityName = cityName;
	}

}
