/*
 * Describes one viewer of an invitation: nickname, logo, age, sex, APPtime, two coordinates,
 * several ids, a row number and a view count. String fields start null and int fields start at 0
 * until set.
 */
package com.meldano.VO;

/**
 * 邀约浏览人
 */
public class GetAppointmentViewNumVO {
	private String APPtime;
	/**
	 * The coordinates are kept as strings, so any distance or map use must parse them first.
	 */
	private String CoordinateX;
	private String CoordinateY;
	private String NickName;
	/**
	 * Age and sex are plain ints; an unset one reads as 0, which cannot be told apart from a real
	 * 0.
	 */
	private int UserAge;
	private String UserLogo;
	private int UserSex;
	private int AppUserID;
	private int AppointmentInfoId;
	private int RowNumber;
	private int ViewNum;
	public String getAPPtime() {
		return APPtime;
	}
	public void setAPPtime(String aPPtime) {
		APPtime = aPPtime;
	}
	public String getCoordinateX() {
		return CoordinateX;
	}
	public void setCoordinateX(String coordinateX) {
		CoordinateX = coordinateX;
	}
	public String getCoordinateY() {
		return CoordinateY;
	}
	public void setCoordinateY(String coordinateY) {
		CoordinateY = coordinateY;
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
	public void setAppUserID(int appUserID) {
		AppUserID = appUserID;
	}
	public void setAppointmentInfoId(int appointmentInfoId) {
		AppointmentInfoId = appointmentInfoId;
	}
	public void setRowNumber(int rowNumber) {
		RowNumber = rowNumber;
	}
	public void setViewNum(int viewNum) {
		ViewNum = viewNum;
	}
}
