/*
 * Holds one neighbour appointment listed by building: avatar, nickname, gathering coordinates,
 * message, type, publish time, a count, the appointment id and a row number. Accessors store and
 * return each value unchanged, so unset ints read 0 and unset strings read null.
 */
package com.meldano.VO;

/***
 * 根据建筑ID获取我的邻居所有的预约
 * 
 */
public class GetMyNeighborByBuildingIdVO {
	// 用户头像地址
	private String UserLogo;
	// 用户昵称
	private String NickName;
	// 集合X坐标
	private String CoordinateX;
	// 集合Y坐标
	private String CoordinateY;
	// 邀请留言
	private String InvitationMessage;
	// 预约的类型
	private int ProjectType;
	// 发布时间
	private String PublishTime;
	// Count
	private int Count;
	// AppointmentInfoId
	private int AppointmentInfoId;
	private int RowNumber;

	public int getRowNumber() {
		// The row number is stored as given; this class neither assigns nor checks row numbers.
		return RowNumber;
	}

	public void setRowNumber(int rowNumber) {
		RowNumber = rowNumber;
	}

	public int getAppointmentInfoId() {
		return AppointmentInfoId;
	}

	public void setAppointmentInfoId(int appointmentInfoId) {
		AppointmentInfoId = appointmentInfoId;
	}

	public int getCount() {
		return Count;
	}

	public void setCount(int count) {
		Count = count;
	}

	// 预约的类型
	public int getProjectType() {
		// The type is a bare int; any value, including 0 when unset, passes through without
		// checks.
		return ProjectType;
	}

	public void setProjectType(int projectType) {
		ProjectType = projectType;
	}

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

	// 集合X坐标
	public String getCoordinateX() {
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

	// 邀请留言
	public String getInvitationMessage() {
		return InvitationMessage;
	}

	public void setInvitationMessage(String invitationMessage) {
		InvitationMessage = invitationMessage;
	}

	// 发布时间
	public String getPublishTime() {
		return PublishTime;
	}

	public void setPublishTime(String publishTime) {
		// The publish time is a string, so any reformatting or comparison is left to the reader.
		PublishTime = publishTime;
	}

}
