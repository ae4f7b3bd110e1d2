/*
 * Describes one response to an appointment. It holds the appointment id, the responding user's id,
 * avatar, nickname, sex and age, the response time, gathering coordinates, description, a row
 * number and a count of people. Fields and accessors are mixed together rather than grouped, but
 * each of the twelve fields has its own getter and setter with no checks.
 */
package com.meldano.VO;

/***
 * 获取赴约的信息
 * 
 */
public class GetAppartakeInfoVO {
	// 预约单Id
	private int AppointmentInfoId;

	public int getAppointmentInfoId() {
		return AppointmentInfoId;
	}

	public void setAppointmentInfoId(int appointmentInfoId) {
		AppointmentInfoId = appointmentInfoId;
	}

	// 用户Id
	private int AppUserId;

	// 用户头像地址
	private String UserLogo;

	// 用户昵称
	private String NickName;

	// 用户性别
	private int UserSex;

	public int getUserSex() {
		return UserSex;
	}

	public void setUserSex(int userSex) {
		UserSex = userSex;
	}

	// 用户的年龄
	private int UserAge;
	// 赴约的时间
	private String AppartakeTime;
	// 集合X坐标
	private String CoordinateX;
	// 集合Y坐标
	private String CoordinateY;
	// 赴约简介
	private String ProjectDetail;

	// 行号
	private int RowNumber;

	public int getRowNumber() {
		return RowNumber;
	}

	public void setRowNumber(int rowNumber) {
		RowNumber = rowNumber;
	}

	public int getUserAge() {
		return UserAge;
	}

	public void setUserAge(int userAge) {
		UserAge = userAge;
	}

	// 用户Id
	public int getAppUserId() {
		return AppUserId;
	}

	public void setAppUserId(int appUserId) {
		AppUserId = appUserId;
	}

	public int getCount() {
		// Count is declared below these accessors. Java lets methods use a field declared anywhere
		// in the class, so the order has no effect.
		return Count;
	}

	public void setCount(int count) {
		Count = count;
	}

	// 人数
	private int Count;

	// 用户头像地址
	public String getUserLogo() {
		return UserLogo;
	}

	public void setUserLogo(String userLogo) {
		UserLogo = userLogo;
	}

	// 用户昵称
	public String getNickName() {
		return NickName;
	}

	public void setNickName(String nickName) {
		NickName = nickName;
	}

	// 赴约简介
	public String getProjectDetail() {
		return ProjectDetail;
	}

	public void setProjectDetail(String projectDetail) {
		ProjectDetail = projectDetail;
	}

	// 赴约的时间
	public String getAppartakeTime() {
		return AppartakeTime;
	}

	public void setAppartakeTime(String appartakeTime) {
		AppartakeTime = appartakeTime;
	}

	// 集合X坐标
	public String getCoordinateX() {
		// Coordinates are kept as strings and must be parsed by the reader.
		return CoordinateX;
	}

	public void setCoordinateX(String coordinateX) {
		CoordinateX = coordinateX;
	}

	// 集合Y坐标
	public String getCoordinateY() {
		return CoordinateY;
	}

	public void setCoordinateY(String coordinateY) {
		CoordinateY = coordinateY;
	}

}
