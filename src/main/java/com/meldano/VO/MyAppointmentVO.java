/*
 * Carries one row of the appointments a user takes part in: row number, appointment and
 * participation ids, view and participant counts, the initiator's avatar and nickname, and the
 * description. It also holds the time, X and Y coordinates, type code, invitation text and
 * position. It extends the shape of MyPublishAppointmentVO with the participation id, the
 * initiator details and the coordinates, and names its time field AppartakeTime instead of
 * PublishTime. All values pass through plain getters and setters unchanged.
 */
package com.meldano.VO;

/*
 * 查询我参与的约事
 * 是否可见
 */
public class MyAppointmentVO {
	/**
	 * RowNumber is only stored. Nothing here assigns or numbers it, so it holds whatever value the
	 * setter was given.
	 */
	private int RowNumber;//行号
	private int AppointmentInfoId;//约事信息唯一标识
	private int AppartakeInfoId;//参与约事唯一标识符
	private int ViewNum;//浏览次数
	private int AppartNum;//参加人数
	private String UserLogo;//用户头像
	private String NickName;//发起用户昵称
	private String ProjectDetail;//约事描述
	private String AppartakeTime;//发起时间
	/**
	 * Coordinates are Strings, so any distance or map use must parse them first; an unset
	 * coordinate is null rather than 0.
	 */
	private String CoordinateX;//X坐标
	private String CoordinateY;//Y坐标
	
	private int ProjectType;//约事类型
	private String InvitationMessage;//邀请信息
	private String Position;//位置
	
	public String getPosition() {
		return Position;
	}
	public void setPosition(String position) {
		Position = position;
	}
	public String getInvitationMessage() {
		return InvitationMessage;
	}
	public void setInvitationMessage(String invitationMessage) {
		InvitationMessage = invitationMessage;
	}
	public int getProjectType() {
		return ProjectType;
	}
	public void setProjectType(int projectType) {
		ProjectType = projectType;
	}
	public int getRowNumber() {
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
	public int getAppartakeInfoId() {
		return AppartakeInfoId;
	}
	public void setAppartakeInfoId(int appartakeInfoId) {
		AppartakeInfoId = appartakeInfoId;
	}
	public int getViewNum() {
		return ViewNum;
	}
	public void setViewNum(int viewNum) {
		ViewNum = viewNum;
	}
	public int getAppartNum() {
		return AppartNum;
	}
	public void setAppartNum(int appartNum) {
		AppartNum = appartNum;
	}
	public String getUserLogo() {
		return UserLogo;
	}
	public void setUserLogo(String userLogo) {
		UserLogo = userLogo;
	}
	public String getNickName() {
		return NickName;
	}
	public void setNickName(String nickName) {
		NickName = nickName;
	}
	public String getProjectDetail() {
		return ProjectDetail;
	}
	public void setProjectDetail(String projectDetail) {
		ProjectDetail = projectDetail;
	}
	public String getAppartakeTime() {
		return AppartakeTime;
	}
	public void setAppartakeTime(String appartakeTime) {
		AppartakeTime = appartakeTime;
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
}
