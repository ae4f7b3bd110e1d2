/*
 * Carries a tenant login record: the user id assigned after login, the password and phone as
 * Strings, and the chat account name. Each field has a plain getter and setter, and none of them
 * checks its value.
 */
package com.meldano.VO;

/*
 * 用户登陆
 * 租客端登陆
 */
public class LoginInfo {
	//用户登陆后唯一标识
	private int AppUserId;
	//用户密码
	private String UserLoginPwd;
	//用户手机号
	private String UserPhone;
	//用户环信账号
	private String UserChatAccounts;
	public int getAppUserId() {
		return AppUserId;
	}
	public void setAppUserId(int appUserId) {
		AppUserId = appUserId;
	}
	public String getUserPhone() {
		return UserPhone;
	}
	public void setUserPhone(String userPhone) {
		UserPhone = userPhone;
	}
	public String getUserChatAccounts() {
		return UserChatAccounts;
	}
	public void setUserChatAccounts(String userChatAccounts) {
		UserChatAccounts = userChatAccounts;
	}
	public String getUserLoginPwd() {
		return UserLoginPwd;
	}
	public void setUserLoginPwd(String userLoginPwd) {
		UserLoginPwd = userLoginPwd;
	}
}
