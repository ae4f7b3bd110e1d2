/*
 * Holds one order record: company name and URL, date, state, type, quantity, price, ids and a row
 * number.
 */
package com.meldano.VO;

/**
 * 我的订单
 */
public class GetOrderByAppUserIdVO {
	private int AppOrderInfoId;
	private String CompanyName;
	private String CompanyURL;
	private String OrderDate;
	/**
	 * OrderState and OrderType are raw ints with no meaning attached here; 0 is also their value
	 * before the setter runs.
	 */
	private int OrderState;
	private int OrderType;
	private int AppUserId;
	private int OrderNum;
	/**
	 * The price is a string, so sums or comparisons need parsing first, while OrderNum is an int.
	 */
	private String OrderPrice;
	private int RowNumber;
	public int getAppOrderInfoId() {
		return AppOrderInfoId;
	}
	public void setAppOrderInfoId(int appOrderInfoId) {
		AppOrderInfoId = appOrderInfoId;
	}
	public String getCompanyName() {
		return CompanyName;
	}
	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}
	public String getCompanyURL() {
		return CompanyURL;
	}
	public void setCompanyURL(String companyURL) {
		CompanyURL = companyURL;
	}
	public String getOrderDate() {
		return OrderDate;
	}
	public void setOrderDate(String orderDate) {
		OrderDate = orderDate;
	}
	public int getOrderState() {
		return OrderState;
	}
	public void setOrderState(int orderState) {
		OrderState = orderState;
	}
	public int getOrderType() {
		return OrderType;
	}
	public void setOrderType(int orderType) {
		OrderType = orderType;
	}
	public void setAppUserId(int appUserId) {
		AppUserId = appUserId;
	}
	public void setOrderNum(int orderNum) {
		OrderNum = orderNum;
	}
	public void setOrderPrice(String orderPrice) {
		OrderPrice = orderPrice;
	}
	public void setRowNumber(int rowNumber) {
		RowNumber = rowNumber;
	}
}
