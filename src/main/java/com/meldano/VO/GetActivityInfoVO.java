/*
 * Describes one activity published for a building: its id, name, detail image, time, location,
 * building id and type. Each field has a getter and setter with no checks, so int fields read 0
 * and string fields read null until they are set.
 */
package com.meldano.VO;

/***
 * 邻里社交获取单个物业公布活动详情
 * 
 */
public class GetActivityInfoVO {
	// 活动Id
	private int AppPublishActivityId;
	// 活动名称
	private String ActivityName;
	// 物业活动图片
	private String ActivityDetailsImage;
	// 活动开展时间
	private String Times;
	// 地点
	private String RegistrationLocation;
	// 建筑Id
	private int buildingID;
	//活动类型
	private int ActivityType;

	// 活动类型
	public int getActivityType() {
		return ActivityType;
	}

	public void setActivityType(int activityType) {
		ActivityType = activityType;
	}

	// 活动Id
	public int getAppPublishActivityId() {
		return AppPublishActivityId;
	}

	public void setAppPublishActivityId(int appPublishActivityId) {
		AppPublishActivityId = appPublishActivityId;
	}

	// 建筑Id
	public int getBuildingID() {
		return buildingID;
	}

	public void setBuildingID(int buildingID) {
		// The building id is stored as given, so a value of 0 cannot be told apart from a field
		// that was never set.
		this.buildingID = buildingID;
	}

	// 活动名称
	public String getActivityName() {
		return ActivityName;
	}

	public void setActivityName(String activityName) {
		ActivityName = activityName;
	}

	// 物业活动图片
	public String getActivityDetailsImage() {
		return ActivityDetailsImage;
	}

	public void setActivityDetailsImage(String activityDetailsImage) {
		ActivityDetailsImage = activityDetailsImage;
	}

	// 活动开展时间
	public String getTimes() {
		return Times;
	}

	public void setTimes(String times) {
		// The time is kept as a plain string, with no parsing or format check here.
		Times = times;
	}

	// 地点
	public String getRegistrationLocation() {
		return RegistrationLocation;
	}

	public void setRegistrationLocation(String registrationLocation) {
		RegistrationLocation = registrationLocation;
	}
}
