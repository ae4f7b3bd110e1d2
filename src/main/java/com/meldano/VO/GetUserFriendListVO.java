package com.meldano.VO;

/**
 * 好友列表
 */
public class GetUserFriendListVO {
	/**
	 * One friend list entry: user id, nickname, age, sex, logo, a UserChar string and a row
	 * number.
	 */
	private int AppUserId;
	private String NickName;
	private int UserAge;
	/**
	 * UserChar is a String, not a char, so it may hold any length; it is null until set.
	 */
	private String UserChar;
	private String UserLogo;
	/**
	 * UserSex and UserAge are ints that read 0 when their setters never ran.
	 */
	private int UserSex;
	private int RowNumber;
	public int getAppUserId() {
		return AppUserId;
	}
	public void setAppUserId(int appUserId) {
		AppUserId = appUserId;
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
	public String getUserChar() {
		return UserChar;
	}
	public void setUserChar(String userChar) {
		UserChar = userChar;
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
	public void setRowNumber(int rowNumber) {
		RowNumber = rowNumber;
	}
}
