/*
 * Carries what a user's personal home page shows: user id, nickname, avatar, points, building
 * name, building id and building address. Points are a String while the building id is an int, and
 * each field has a plain getter and setter.
 */
package com.meldano.VO;

/*
 * 查询用户个人首页
 */
public class QueryUserHomePageVO {
	//用户唯一标识
	private int AppUserId;
	//用户昵称
	private String NickName;
	//用户头像
	private String UserLogo;
	//用户积分
	private String UserIntegral;
	//用户楼盘
	private String BuildingName;
	//用户楼盘ID
	private int AppBuildingId;
	//楼盘地址
	private String BuildingAddress;
	public int getAppUserId() {
		return AppUserId;
	}
	/**
	 * The accessors are not grouped by field: getUserIntegral and its setter sit between
	 * getAppUserId and setAppUserId, which has no effect on behaviour.
	 */
	public String getUserIntegral() {
		return UserIntegral;
	}
	public void setUserIntegral(String userIntegral) {
		UserIntegral = userIntegral;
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
	public String getUserLogo() {
		return UserLogo;
	}
	public void setUserLogo(String userLogo) {
		UserLogo = userLogo;
	}
	public String getBuildingName() {
		return BuildingName;
	}
	public void setBuildingName(String buildingName) {
		BuildingName = buildingName;
	}
	public int getAppBuildingId() {
		return AppBuildingId;
	}
	public void setAppBuildingId(int appBuildingId) {
		AppBuildingId = appBuildingId;
	}
	public String getBuildingAddress() {
		return BuildingAddress;
	}
	public void setBuildingAddress(String buildingAddress) {
		BuildingAddress = buildingAddress;
	}
}
