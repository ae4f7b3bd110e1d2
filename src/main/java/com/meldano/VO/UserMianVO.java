/*
 * Holds a user's id, avatar, nickname and UserHXAccounts value behind plain getters and setters.
 * No constructor is declared, so the id reads 0 and the Strings null until set.
 */
package com.meldano.VO;

public class UserMianVO {
	private int AppUserId;
	private String UserLogo;
	private String NickName;
	private String UserHXAccounts;
	
	public String getUserHXAccounts() {
		return UserHXAccounts;
	}
	public void setUserHXAccounts(String userHXAccounts) {
		UserHXAccounts = userHXAccounts;
	}
	public String getNickName() {
		return NickName;
	}
	public void setNickName(String nickName) {
		NickName = nickName;
	}
	public String getUserLogo() {
		return UserLogo;
	}
	public void setUserLogo(String userLogo) {
		UserLogo = userLogo;
	}
	public int getAppUserId() {
		return AppUserId;
	}
	public void setAppUserId(int appUserId) {
		AppUserId = appUserId;
	}
}
