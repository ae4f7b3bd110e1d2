/*
 * Pairs a user id with a building id and that building's name, all behind plain accessors. Unlike
 * most of these classes, its field names are lower-case camelCase.
 */
package com.meldano.VO;

public class QueryBuildingNameByUserIdVO {
	private int appUserId;
	private int appBuildingId;
	private String buildingName;
	
	public int getAppUserId() {
		return appUserId;
	}
	public void setAppUserId(int appUserId) {
		this.appUserId = appUserId;
	}
	public int getAppBuildingId() {
		return appBuildingId;
	}
	public void setAppBuildingId(int appBuildingId) {
		this.appBuildingId = appBuildingId;
	}
	public String getBuildingName() {
		return buildingName;
	}
	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}
	
	
}
