/*
 * Carries one row of the appointments a user has started: row number, appointment id, view and
 * participant counts, description, position, start time as a String, type code and invitation
 * text. It holds a subset of MyAppointmentVO's fields and lacks the participation id, initiator
 * details and coordinates. Getters and setters pass values straight through.
 */
package com.meldano.VO;

/*
 * 查询我发起的约事
 * 查询邻家我发起的约事
 */
public class MyPublishAppointmentVO {
	private int RowNumber;//行号
	private int AppointmentInfoId;//约事信息唯一标识符
	private int ViewNum;//浏览次数
	private int AppartNum;//参加人数
	private String ProjectDetail;//约事描述
	private String Position;//位置
	private String PublishTime;//发起时间
	
	private int ProjectType;//约事类型
	private String InvitationMessage;//邀请信息
	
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

	public String getProjectDetail() {
		return ProjectDetail;
	}

	public void setProjectDetail(String projectDetail) {
		ProjectDetail = projectDetail;
	}

	public String getPosition() {
		return Position;
	}

	public void setPosition(String position) {
		Position = position;
	}

	public String getPublishTime() {
		return PublishTime;
	}

	public void setPublishTime(String publishTime) {
		PublishTime = publishTime;
	}

	/**
	 * Counts are ints and start at 0. An object never filled from a row therefore reports no views
	 * and no participants rather than null.
	 */
	public int getAppartNum() {
		return AppartNum;
	}

	public void setAppartNum(int appartNum) {
		AppartNum = appartNum;
	}

	public int getViewNum() {
		return ViewNum;
	}

	public void setViewNum(int viewNum) {
		ViewNum = viewNum;
	}
}
