/*
 * Holds a user found by phone number: app user id, nickname, age, avatar, phone, sex and
 * signature. Unlike QueryBuildingApplicantsVO, age is a String here while sex stays an int, so
 * values moved between the two need converting.
 */
package com.meldano.VO;

/**
 * 根据手机号查询用户
 */
public class UserInfoByPhoneVO {
	private int AppUserId;
	private String NickName;
	private String UserAge;
	private String UserLogo;
	private String UserPhone;
	private int UserSex;
	private String UserSignature;
	public int getAppUserId() {
		return AppUserId;
	}
	public void setAppUserId(int appUserId) {
		AppUserId = appUserId;
	}
	public String getNickName() {
		return NickName;
	}
	public void setNickName(String nickName) {
		NickName = nickName;
	}
	public void setUserAge(String userAge) {
		UserAge = userAge;
	}
	public void setUserLogo(String userLogo) {
		UserLogo = userLogo;
	}
	public void setUserPhone(String userPhone) {
		UserPhone = userPhone;
	}
	public void setUserSex(int userSex) {
		UserSex = userSex;
	}
	public void setUserSignature(String userSignature) {
		UserSignature = userSignature;
	}
}
