/*
 * Holds one traffic-violation record: the act, the area where it happened, its date, the Fen value
 * and the money amount. All are strings, so dates and amounts are neither parsed nor checked here.
 */
package com.meldano.VO;

/**
 * 违章信息
 */
public class ViolationsInfoVO {
	private String Act;
	private String Area;
	private String Date;
	private String Fen;
	private String Money;
	public String getAct() {
		return Act;
	}
	public void setAct(String act) {
		Act = act;
	}
	public String getArea() {
		return Area;
	}
	public void setArea(String area) {
		Area = area;
	}
	public String getDate() {
		return Date;
	}
	public void setDate(String date) {
		Date = date;
	}
	public String getFen() {
		return Fen;
	}
	public void setFen(String fen) {
		Fen = fen;
	}
	public String getMoney() {
		return Money;
	}
	public void setMoney(String money) {
		Money = money;
	}
}
