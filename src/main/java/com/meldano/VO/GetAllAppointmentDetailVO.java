/*
 * Holds the details of one neighbour's appointment. These are the poster's chat account, id,
 * avatar, nickname, sex and age, plus the meeting time, gathering coordinates, description, place,
 * type, invited-object type and message. Plain accessors move each value in and out without
 * conversion. Coordinates therefore stay strings, and sex, type and invite type stay bare integers
 * whose meanings this class does not define.
 */
package com.meldano.VO;

/***
 * 邻里社交单个邻居预约单的详情
 * 
 */
public class GetAllAppointmentDetailVO {
	// 环信UserName
		private String UserChatAccounts;
	// 用户Id
	private int AppUserId;
	// 用户头像地址
	private String UserLogo;
	// 用户昵称
	private String NickName;
	// 用户性别
	private int UserSex;
	// 用户的年龄
	private int UserAge;
	// 赴约的时间
	private String AppointmentTime;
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
	// 邀请的对象类型
	private int InviteObjectType;
	// 邀请留言
	private String InvitationMessage;

	// 环信UserName
	public String getUserChatAccounts() {
		return UserChatAccounts;
	}
	
	public void setUserChatAccounts(String userChatAccounts) {
		UserChatAccounts = userChatAccounts;
	}
	// 用户Id
	public int getAppUserId() {
		return AppUserId;
	}

	public void setAppUserId(int appUserId) {
		AppUserId = appUserId;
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

	// 用户性别
	public int getUserSex() {
		return UserSex;
	}

	public void setUserSex(int userSex) {
		// Sex is an int with no range check; any value is accepted, including 0 from an unset
		// field.
		UserSex = userSex;
	}

	// 用户的年龄
	public int getUserAge() {
		return UserAge;
	}

	public void setUserAge(int userAge) {
		// Age is stored as a fixed number rather than derived from another value, so it changes
		// only when the setter is called.
		UserAge = userAge;
	}

	// 赴约的时间
	public String getAppointmentTime() {
		return AppointmentTime;
	}

	public void setAppointmentTime(String appointmentTime) {
		// The appointment time is an unparsed string.
		AppointmentTime = appointmentTime;
	}

	// 集合X坐标
	public String getCoordinateX() {
		return CoordinateX;
	}

	public void setCoordinateX(String coordinateX) {
		// Coordinates are strings, so readers must parse them before any map or distance use. A
		// non-numeric value is not rejected here.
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

	// 预约的类型
	public int getProjectType() {
		return ProjectType;
	}

	public void setProjectType(int projectType) {
		ProjectType = projectType;
	}

	// 邀请的对象类型
	public int getInviteObjectType() {
		return InviteObjectType;
	}

	public void setInviteObjectType(int inviteObjectType) {
		InviteObjectType = inviteObjectType;
	}

	// 邀請留言
	public String getInvitationMessage() {
		return InvitationMessage;
	}

	public void setInvitationMessage(String invitationMessage) {
		InvitationMessage = invitationMessage;
	}
}
