/*
 * Describes one bill-payment unit together with where it sits: its city and its province, each by
 * id and name, plus the unit's own id and name, a product id and a convenience type. Every value
 * is a plain string, so ids are neither parsed nor validated, and nothing here keeps the city
 * consistent with the province. The ids and names are separate fields, so a caller that changes
 * one must set the matching other itself.
 */
package com.meldano.VO;

/**
 * 缴费单位
 */
public class PayUnitVO {
	private String CityId;
	private String CityName;
	private String PayUnitId;
	private String PayUnitName;
	private String ProductId;
	private String ProvinceId;
	private String ProvinceName;
	private String ConvenienceType;
	public String getCityId() {
		return CityId;
	}
	public void setCityId(String cityId) {
		CityId = cityId;
	}
	public String getCityName() {
		return CityName;
	}
	public void setCityName(String cityName) {
		CityName = cityName;
	}
	public String getPayUnitId() {
		return PayUnitId;
	}
	public void setPayUnitId(String payUnitId) {
		PayUnitId = payUnitId;
	}
	public String getPayUnitName() {
		return PayUnitName;
	}
	public void setPayUnitName(String payUnitName) {
		PayUnitName = payUnitName;
	}
	public String getProductId() {
		return ProductId;
	}
	public void setProductId(String productId) {
		ProductId = productId;
	}
	public String getProvinceId() {
		return ProvinceId;
	}
	public void setProvinceId(String provinceId) {
		ProvinceId = provinceId;
	}
	public String getProvinceName() {
		return ProvinceName;
	}
	public void setProvinceName(String provinceName) {
		ProvinceName = provinceName;
	}
	public void setConvenienceType(String convenienceType) {
		ConvenienceType = convenienceType;
	}
}
