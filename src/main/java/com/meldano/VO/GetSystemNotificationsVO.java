/*
 * Carries one system notification row: ids for the notification, its user and a friend, the text,
 * a display date kept as a String, and an int type code. The class declares no constructor, so
 * Java's default one leaves the ints at 0 and the Strings null until they are set.
 */
package com.meldano.VO;

/*
 * 查询系统通知
 */
public class GetSystemNotificationsVO {
	//通知信息唯一标识
	private int AppSystemNotificationsId;
	//通知信息用户唯一标识
	private int AppUserId;
	//通知内容
	private String NotificationsContent;
	//展示日期
	private String NotificationsDate;
	//通知类型--1：系统通知---2：好友申请通知
	private int NotificationsType;
	//好友唯一标识
	private int AppFriendUserId;
	public int getAppSystemNotificationsId() {
		return AppSystemNotificationsId;
	}
	public void setAppSystemNotificationsId(int appSystemNotificationsId) {
		AppSystemNotificationsId = appSystemNotificationsId;
	}
	public String getNotificationsContent() {
		return NotificationsContent;
	}
	public void setNotificationsContent(String notificationsContent) {
		NotificationsContent = notificationsContent;
	}
	public int getNotificationsType() {
		return NotificationsType;
	}
	/**
	 * Stores any int without checking it; the codes listed on the field are 1 and 2, and an object
	 * that was never set keeps 0, which matches neither code.
	 */
	public void setNotificationsType(int notificationsType) {
		NotificationsType = notificationsType;
	}
	public String getNotificationsDate() {
		return NotificationsDate;
	}
	public void setNotificationsDate(String notificationsDate) {
		NotificationsDate = notificationsDate;
	}
	public int getAppFriendUserId() {
		return AppFriendUserId;
	}
	public void setAppFriendUserId(int appFriendUserId) {
		AppFriendUserId = appFriendUserId;
	}
	public int getAppUserId() {
		return AppUserId;
	}
	public void setAppUserId(int appUserId) {
		AppUserId = appUserId;
	}
}
