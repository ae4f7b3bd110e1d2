/*
 * Holds one express query result in six string fields (Com, Company, Datetime, No, Remark and
 * Zone), each null until its setter runs.
 */
package com.meldano.VO;

/**
 * 快递查询结果
 */
public class Express {
	private String Com;
	private String Company;
	private String Datetime;
	private String No;
	private String Remark;
	private String Zone;
	public void setCom(String com) {
		Com = com;
	}
	public void setCompany(String company) {
		Company = company;
	}
	public void setDatetime(String datetime) {
		Datetime = datetime;
	}
	public void setNo(String no) {
		No = no;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public void setZone(String zone) {
		Zone = zone;
	}
}
