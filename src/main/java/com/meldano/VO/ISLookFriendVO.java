/*
 * Carries what is shown for one friend's position: avatar, nickname, sex code, X and Y coordinates
 * and a time, all as Strings with plain accessors.
 */
package com.meldano.VO;

/*
 * 是否可见
 * 查看隐身好友坐标
 */
public class ISLookFriendVO {
	//用户头像
	private String UserLogo;
	//用户昵称
	private String NickName;
	//用户性别--1：男---2：女
	private String UserSex;
	//X坐标
	private String CoordinateX;
	//Y坐标
	private String CoordinateY;
	//时间
	private String APPtime;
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
	public String getUserSex() {
		return UserSex;
	}
	/**
	 * Sex is a String here, so the codes on the field are the text "1" and "2". QueryUserInfoVO
	 * keeps the same code as an int.
	 */
	public void setUserSex(String userSex) {
		UserSex = userSex;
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
	public String getAPPtime() {
		return APPtime;
	}
	public void setAPPtime(String aPPtime) {
		APPtime = aPPtime;
	}
}
