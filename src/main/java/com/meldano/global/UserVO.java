/*
 * Holds one user's profile as mutable properties with a default no-argument constructor. Every
 * private field has a matching getter and setter that pass the value straight through with no
 * checks. Null strings are therefore stored as given, and int fields read as 0 until set.
 */
package com.meldano.global;

public class UserVO {
	/**
	 * This int has no initializer, so a new object reports 0 here until setAppUserId is called.
	 */
	private int AppUserId;
	/**
	 * 用户的手机号
	 */
	private String UserPhone;
	/**
	 * 用户密码
	 */
	private String UserLoginPwd;
	/**
	 * 用户的昵称
	 */
	private String NickName;
	/**
	 * 环信ID
	 */
	private String UserChatAccounts;
	/**
	 * Like AppUserId, this defaults to 0 rather than null when never set.
	 */
	private int AppBuildingId;
	/**
	 * 用户头像Url
	 */
	private String iconURL;

	/**
	 * Reads GroupId, which is declared further down; Java fields are visible to every method
	 * whatever their declaration order.
	 */
	public String getGroupId() {
		return GroupId;
	}

	public void setGroupId(String groupId) {
		GroupId = groupId;
	}

	/**
	 * 群组ID
	 */
	private String GroupId;

	public String getUserSignature() {
		return UserSignature;
	}

	public void setUserSignature(String userSignature) {
		UserSignature = userSignature;
	}

	public String getUserDistrict() {
		return UserDistrict;
	}

	public void setUserDistrict(String userDistrict) {
		UserDistrict = userDistrict;
	}

	public String getBuildingName() {
		return BuildingName;
	}

	public void setBuildingName(String buildingName) {
		BuildingName = buildingName;
	}

	/**
	 * 用户签名
	 */
	private String UserSignature;

	/**
	 * Free-form text, stored exactly as passed to setUserDistrict.
	 */
	private String UserDistrict;

	/**
	 * 城市名
	 */
	private String CityName;

	public String getCityName() {
		return CityName;
	}

	public void setCityName(String cityName) {
		CityName = cityName;
	}

	/**
	 * The birthday is held as a String, so no date format is parsed or validated here.
	 */
	public String getUserBirth() {
		return UserBirth;
	}

	public void setUserBirth(String userBirth) {
		UserBirth = userBirth;
	}

	/**
	 * Sex is an int code; the class gives its values no meaning or range, so any int is accepted.
	 */
	public int getUserSex() {
		return UserSex;
	}

	public void setUserSex(int userSex) {
		UserSex = userSex;
	}

	/**
	 * 用户性别
	 */
	private int UserSex;
	/**
	 * 用户生日
	 */
	private String UserBirth;
	/**
	 * 楼盘名
	 */
	private String BuildingName;

	public String getIconURL() {
		return iconURL;
	}

	/**
	 * This is the only setter that uses this., which is needed because the parameter has the same
	 * name as the field iconURL.
	 */
	public void setIconURL(String iconURL) {
		this.iconURL = iconURL;
	}

	public int getAppBuildingId() {
		return AppBuildingId;
	}

	public void setAppBuildingId(int appBuildingId) {
		AppBuildingId = appBuildingId;
	}

	public String getNickName() {
		return NickName;
	}

	public void setNickName(String nickName) {
		NickName = nickName;
	}

	public int getAppUserId() {
		return AppUserId;
	}

	public void setAppUserId(int appUserId) {
		AppUserId = appUserId;
	}

	public String getUserChatAccounts() {
		return UserChatAccounts;
	}

	public void setUserChatAccounts(String userChatAccounts) {
		UserChatAccounts = userChatAccounts;
	}

	public String getUserPhone() {
		return UserPhone;
	}

	public void setUserPhone(String userPhone) {
		UserPhone = userPhone;
	}

	/**
	 * Returns the password exactly as stored by setUserLoginPwd, with no transformation in this
	 * class.
	 */
	public String getUserLoginPwd() {
		return UserLoginPwd;
	}

	public void setUserLoginPwd(String userLoginPwd) {
		UserLoginPwd = userLoginPwd;
	}

}
