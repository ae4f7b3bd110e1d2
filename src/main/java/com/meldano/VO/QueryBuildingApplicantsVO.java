/*
 * Describes one user who applied to a residential community: app user id, a count, nickname, age,
 * avatar, sex and application date. The id, count, age and sex are ints, so an unset one reads as
 * 0 rather than null, while the text fields start as null.
 */
package com.meldano.VO;

/**
 * 小区申请人
 */
public class QueryBuildingApplicantsVO {
	private int AppUserId;
	private int Count;
	private String NickName;
	private int UserAge;
	private String UserLogo;
	private int UserSex;
	private String ApplicantsDate;
	public int getAppUserId() {
		return AppUserId;
	}
	public void setAppUserId(int appUserId) {
		AppUserId = appUserId;
	}
	public int getCount() {
		return Count;
	}
	public void setCount(int count) {
		Count = count;
	}
	public String getNickName() {
		return NickName;
	}
	public void setNickName(String nickName) {
		NickName = nickName;
	}
	public int getUserAge() {
		return UserAge;
	}
	public void setUserAge(int userAge) {
		UserAge = userAge;
	}
	public String getUserLogo() {
		return UserLogo;
	}
	public void setUserLogo(String userLogo) {
		UserLogo = userLogo;
	}
	public int getUserSex() {
		return UserSex;
	}
	public void setUserSex(int userSex) {
		UserSex = userSex;
	}
	public void setApplicantsDate(String applicantsDate) {
		ApplicantsDate = applicantsDate;
	}
}
