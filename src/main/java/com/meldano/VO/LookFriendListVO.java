/*
 * Holds a looked-up friend's profile (APPtime, coordinates, nickname, age, logo and sex), written
 * only through setters.
 */
package com.meldano.VO;

/**
 * 查看好友
 */
public class LookFriendListVO {
	private String APPtime;
	/**
	 * The coordinates are strings, as in GetAppointmentViewNumVO. Int fields start at 0 and string
	 * fields at null.
	 */
	private String CoordinateX;
	private String CoordinateY;
	private String NickName;
	private int UserAge;
	private String UserLogo;
	private int UserSex;
	public void setAPPtime(String aPPtime) {
		APPtime = aPPtime;
	}
	public void setCoordinateX(String coordinateX) {
		CoordinateX = coordinateX;
	}
	public void setCoordinateY(String coordinateY) {
		CoordinateY = coordinateY;
	}
	public void setNickName(String nickName) {
		NickName = nickName;
	}
	public void setUserAge(int userAge) {
		UserAge = userAge;
	}
	public void setUserLogo(String userLogo) {
		UserLogo = userLogo;
	}
	public void setUserSex(int userSex) {
		UserSex = userSex;
	}
}
