/*
 * Carries a user's detailed profile: id, avatar, nickname, birthday, sex code, building name and
 * address, age, city name and chat account. Birthday is a String and age is a separate int.
 * Nothing here derives one from the other, so both must be filled. Every field has a plain getter
 * and setter.
 */
package com.meldano.VO;

/*
 * 查询用户详细资料
 */
public class QueryUserInfoVO {
	//用户唯一标识
	private int AppUserId;
	//用户头像
	private String UserLogo;
	//用户昵称
	private String NickName;
	//用户生日
	private String UserBirthday;
	//用户性别---1:男---2:女
	private int UserSex;
	//用户楼盘
	private String BuildingName;
	//楼盘地址
	private String BuildingAddress;
	//用户年龄
	private int UserAge;
	//用户地址
	private String UserCityName;
	//用户环信号
	private String userChatCount;
	
	/**
	 * userChatCount starts lower-case, unlike its neighbours, but its accessors still expose the
	 * bean property userChatCount.
	 */
	public String getUserChatCount() {
		return userChatCount;
	}
	public void setUserChatCount(String userChatCount) {
		this.userChatCount = userChatCount;
	}
	public int getUserAge() {
		return UserAge;
	}
	public void setUserAge(int userAge) {
		UserAge = userAge;
	}
	public String getUserCityName() {
		return UserCityName;
	}
	public void setUserCityName(String userCityName) {
		UserCityName = userCityName;
	}
	public String getBuildingName() {
		return BuildingName;
	}
	public void setBuildingName(String buildingName) {
		BuildingName = buildingName;
	}
	public String getBuildingAddress() {
		return BuildingAddress;
	}
	public void setBuildingAddress(String buildingAddress) {
		BuildingAddress = buildingAddress;
	}
	public int getAppUserId() {
		return AppUserId;
	}
	public void setAppUserId(int appUserId) {
		AppUserId = appUserId;
	}
	public String getUserLogo() {
		return UserLogo;
	}
	public void setUserLogo(String userLogo) {
		UserLogo = userLogo;
	}
	public String getNickName() {
		return NickName;
	}
	public void setNickName(String nickName) {
		NickName = nickName;
	}
	public String getUserBirthday() {
		return UserBirthday;
	}
	public void setUserBirthday(String userBirthday) {
		UserBirthday = userBirthday;
	}
	public int getUserSex() {
		return UserSex;
	}
	/**
	 * Sex is an int here. The field lists codes 1 and 2, and an unset object reads 0.
	 */
	public void setUserSex(int userSex) {
		UserSex = userSex;
	}
}
