/*
 * Pairs a user id with that user's account balance, held as a String so no numeric formatting or
 * rounding happens here.
 */
package com.meldano.VO;

/*
 * 查询用户账户详情
 * 用户余额
 */
public class QueryUserBalanceVO {
	//用户唯一标识
	private int AppUserId;
	//用户账户余额
	private String UserBalance;
	public int getAppUserId() {
		return AppUserId;
	}
	public void setAppUserId(int appUserId) {
		AppUserId = appUserId;
	}
	public String getUserBalance() {
		return UserBalance;
	}
	public void setUserBalance(String userBalance) {
		UserBalance = userBalance;
	}
}
