/*
 * Holds one city offered for traffic-violation queries as three strings: an abbreviation, a code
 * and a name, each with a getter and a setter.
 */
package com.meldano.VO;

/**
 * 违章查询城市
 */
public class ViolationsForCityVO {
	private String City_abbr;
	private String City_code;
	private String City_name;
	public String getCity_abbr() {
		return City_abbr;
	}
	public void setCity_abbr(String city_abbr) {
		City_abbr = city_abbr;
	}
	public String getCity_code() {
		return City_code;
	}
	public void setCity_code(String city_code) {
		City_code = city_code;
	}
	public String getCity_name() {
		return City_name;
	}
	public void setCity_name(String city_name) {
		City_name = city_name;
	}
}
