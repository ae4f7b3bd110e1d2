/*
 * Carries the three values an Alipay order needs, subject, body and price, matching the arguments
 * of GetOrderInfo.getOrderInfo; the price is a string and is not checked.
 */
package com.meldano.alipay;

/**
 * 支付宝订单：商品名称、商品详情、金额
 */
public class OrderInfoVO {
	private String subject;
	private String body;
	private String price;
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getBody() {
		return body;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
}
