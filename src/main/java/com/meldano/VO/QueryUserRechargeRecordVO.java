/*
 * Carries one row of a user's recharge record list: row number, record id, user id, a total count,
 * the pay date and the amount, with the last two as Strings. Values are only stored and returned,
 * so SumNumber is whatever the setter received, not a count taken from these rows.
 */
package com.meldano.VO;

/*
 * 查询用户充值记录列表
 */
public class QueryUserRechargeRecordVO {
	//行号
	private int RowNumber;
	//充值记录唯一标识
	private int AppPayInfoId;
	//用户唯一标识
	private int AppUserId;
	//充值总共数量
	private int SumNumber;
	//充值时间
	private String AppPayDate;
	//充值金额
	private String AppMoney;
	public int getRowNumber() {
		return RowNumber;
	}
	public void setRowNumber(int rowNumber) {
		RowNumber = rowNumber;
	}
	public int getAppPayInfoId() {
		return AppPayInfoId;
	}
	public void setAppPayInfoId(int appPayInfoId) {
		AppPayInfoId = appPayInfoId;
	}
	public int getAppUserId() {
		return AppUserId;
	}
	public void setAppUserId(int appUserId) {
		AppUserId = appUserId;
	}
	public int getSumNumber() {
		return SumNumber;
	}
	public void setSumNumber(int sumNumber) {
		SumNumber = sumNumber;
	}
	public String getAppPayDate() {
		return AppPayDate;
	}
	public void setAppPayDate(String appPayDate) {
		AppPayDate = appPayDate;
	}
	public String getAppMoney() {
		return AppMoney;
	}
	public void setAppMoney(String appMoney) {
		AppMoney = appMoney;
	}
}
