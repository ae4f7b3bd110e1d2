/*
 * Represents one entry in a list of a neighbour's appointments. It holds the appointment id,
 * poster id, row number, building, avatar, coordinates, description, place, type, message, view
 * count, invite type, publish and meeting times, and attendee count. Each field moves through a
 * getter and setter with no checks. Many fields match GetAllAppointmentDetailVO, but this class
 * adds list values such as row number, view count and attendee count.
 */
package com.meldano.VO;

/***
 * 根据楼盘获取我的邻居所有的预约
 * 
 */
public class GetAllAppointmentInfoVO {

	// 预约单Id
	private int AppointmentInfoId;
	// 用户Id
	private int AppUserId;
	// 行數
	private int RowNumber;
	// 用户昵称
	private String NickName;
	// 建筑楼号
	private String BuildingName;
	// 用户头像地址
	private String UserLogo;
	// 集合X坐标
	private String CoordinateX;
	// 集合Y坐标
	private String CoordinateY;
	// 预约的简介
	private String ProjectDetail;
	// 所在的地点
	private String Position;
	// 预约的类型
	private int ProjectType;
	// 邀请留言
	private String InvitationMessage;
	// 浏览次数
	private int ViewNum;
	// 邀请的对象类型
	private int InviteObjectType;
	// 发布时间
	private String PublishTime;
	// 预约的时间
	private String AppointmentTime;
	// 赴约的人数
	private int AppartNum;

	// 预约单Id
	public int getAppointmentInfoId() {
		return AppointmentInfoId;
	}

	public void setAppointmentInfoId(int appointmentInfoId) {
		AppointmentInfoId = appointmentInfoId;
	}

	// 用户Id
	public int getAppUserId() {
		return AppUserId;
	}

	public void setAppUserId(int appUserId) {
		AppUserId = appUserId;
	}

	// 行數
	public int getRowNumber() {
		// The row number is stored as given. Nothing here sorts or numbers entries, so any
		// ordering by it is up to whoever reads the list.
		return RowNumber;
	}

	public void setRowNumber(int rowNumber) {
		RowNumber = rowNumber;
	}

	// 用户昵称
	public String getNickName() {
		return NickName;
	}

	public void setNickName(String nickName) {
		NickName = nickName;
	}

	// 建筑楼号
	public String getBuildingName() {
		return BuildingName;
	}

	public void setBuildingName(String buildingName) {
		BuildingName = buildingName;
	}

	// 用户头像地址
	public String getUserLogo() {
		return UserLogo;
	}

	public void setUserLogo(String userLogo) {
		UserLogo = userLogo;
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

	// 预约的简介
	public String getProjectDetail() {
		return ProjectDetail;
	}

	public void setProjectDetail(String projectDetail) {
		ProjectDetail = projectDetail;
	}

	// 所在的地点
	public String getPosition() {
		return Position;
	}

	public void setPosition(String position) {
		Position = position;
	}

	// 邀請留言
	public String getInvitationMessage() {
		return InvitationMessage;
	}

	public void setInvitationMessage(String invitationMessage) {
		InvitationMessage = invitationMessage;
	}

	// 浏览次数
	public int getViewNum() {
		return ViewNum;
	}

	public void setViewNum(int viewNum) {
		// The view count is stored as given; this class does not count views itself.
		ViewNum = viewNum;
	}

	// 邀请的对象类型
	public int getInviteObjectType() {
		return InviteObjectType;
	}

	public void setInviteObjectType(int inviteObjectType) {
		InviteObjectType = inviteObjectType;
	}

	// 赴约的人数
	public int getAppartNum() {
		return AppartNum;
	}

	public void setAppartNum(int appartNum) {
		// The attendee count reads 0 when never set, the same value as an appointment with no
		// attendees.
		AppartNum = appartNum;
	}

	// 预约的类型
	public int getProjectType() {
		return ProjectType;
	}

	public void setProjectType(int projectType) {
		ProjectType = projectType;
	}

	// 预约的时间
	public String getAppointmentTime() {
		return AppointmentTime;
	}

	public void setAppointmentTime(String appointmentTime) {
		// Both times are raw strings. Comparing them orders them by text, which matches time order
		// only if their format makes the two agree.
		AppointmentTime = appointmentTime;
	}

	// 发布时间
	public String getPublishTime() {
		return PublishTime;
	}

	public void setPublishTime(String publishTime) {
		PublishTime = publishTime;
	}

}
