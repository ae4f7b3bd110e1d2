/*
 * Carries one row of a neighbourhood activity list: a row number, the activity id, name, logo and
 * location, a sign-up deadline kept as a String, and an int state code. Each field has a plain
 * getter and setter, and nothing is derived.
 */
package com.meldano.VO;

/*
 * 查看活动
 * 查看邻家活动
 */
public class LookActivityVO {
	private int RowNumber;//行号
	private int AppPublishActivityId;//租客发布的活动ID
	private String ActivityName;//活动名称
	private String ActivityLogo;//活动LOGO
	private String ActivityLocation;//活动地点
	private String ApplicantsDate;//报名截止日期
	private int ActivityState;//活动状态---0：未审核---1：审核通过---2：审核不通过---3：已开始---4:已结束---5：已删除
	public int getAppPublishActivityId() {
		return AppPublishActivityId;
	}
	public void setAppPublishActivityId(int appPublishActivityId) {
		AppPublishActivityId = appPublishActivityId;
	}
	public String getActivityName() {
		return ActivityName;
	}
	public void setActivityName(String activityName) {
		ActivityName = activityName;
	}
	public String getActivityLogo() {
		return ActivityLogo;
	}
	public void setActivityLogo(String activityLogo) {
		ActivityLogo = activityLogo;
	}
	public String getActivityLocation() {
		return ActivityLocation;
	}
	public void setActivityLocation(String activityLocation) {
		ActivityLocation = activityLocation;
	}
	public String getApplicantsDate() {
		return ApplicantsDate;
	}
	public void setApplicantsDate(String applicantsDate) {
		ApplicantsDate = applicantsDate;
	}
	public int getRowNumber() {
		return RowNumber;
	}
	public void setRowNumber(int rowNumber) {
		RowNumber = rowNumber;
	}
	public int getActivityState() {
		return ActivityState;
	}
	/**
	 * Accepts any int. The field lists states 0 to 5, and a fresh object reads 0, which has the
	 * same value as the first listed state.
	 */
	public void setActivityState(int activityState) {
		ActivityState = activityState;
	}
}
