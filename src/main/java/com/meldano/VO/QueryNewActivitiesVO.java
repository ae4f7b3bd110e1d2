/*
 * Carries one entry of the new-activity list: the activity id, the name, logo, start date and
 * location as Strings, and a participant count. The field names are lower-case, and each field has
 * a plain getter and setter.
 */
package com.meldano.VO;

/*
 * 查询新活动信息列表
 */
public class QueryNewActivitiesVO {
	//租客发布的活动ID
	private int appPublishActivityId;
	//活动名称
	private String activityName;
	//活动LOGO
	private String activityLogo;
	//活动开始日期
	private String activityBeginDate;
	//活动地点
	private String activityLocation;
	//参加人数
	private int number;
	public int getAppPublishActivityId() {
		return appPublishActivityId;
	}
	public void setAppPublishActivityId(int appPublishActivityId) {
		this.appPublishActivityId = appPublishActivityId;
	}
	public String getActivityName() {
		return activityName;
	}
	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}
	public String getActivityLogo() {
		return activityLogo;
	}
	public void setActivityLogo(String activityLogo) {
		this.activityLogo = activityLogo;
	}
	public String getActivityBeginDate() {
		return activityBeginDate;
	}
	public void setActivityBeginDate(String activityBeginDate) {
		this.activityBeginDate = activityBeginDate;
	}
	public String getActivityLocation() {
		return activityLocation;
	}
	public void setActivityLocation(String activityLocation) {
		this.activityLocation = activityLocation;
	}
	/**
	 * number is an int, so an entry never given a count reads 0. The class does not compute it
	 * from any list.
	 */
	public int getNumber() {
		return number;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	
	
}
