/*
 * Holds one bill-payment province as an id and a name, both strings.
 */
package com.meldano.VO;

/**
 * 缴费省份
 */
public class PayProvince {
	private String ProvinceId;
	private String ProvinceName;
	public void setProvinceId(String provinceId) {
		ProvinceId = provinceId;
	}
	public void setProvinceName(String provinceName) {
		ProvinceName = provinceName;
	}
}
