/*
 * Holds one bill-payment city as an id and a name, both strings.
 */
package com.meldano.VO;

/**
 * 缴费城市
 */
public class PayCityVO {
	private String CityId;
	private String CityName;
	public void setCityId(String cityId) {
		CityId = cityId;
	}
	public void setCityName(String cityName) {
		CityName = cityName;
	}
}
