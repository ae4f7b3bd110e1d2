/*
 * Holds one locally cached chat user as four strings: the chat account user_count, which is the
 * table key, user id, nickname and icon path. HxUserMsgHelper.query returns one with user_count
 * null when nothing matched, and ChatActivity appends the icon path to the service URL.
 */
package com.meldano.hxim.DB;

/**
 * 本地缓存的环信用户：环信账号、用户ID、昵称、头像
 */
public class HxUserVO {
	private String user_count;
	private String user_id;
	private String user_nickname;
	private String user_icon;
	public String getUser_count() {
		return user_count;
	}
	public void setUser_count(String user_count) {
		this.user_count = user_count;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getUser_nickname() {
		return user_nickname;
	}
	public void setUser_nickname(String user_nickname) {
		this.user_nickname = user_nickname;
	}
	public String getUser_icon() {
		return user_icon;
	}
	public void setUser_icon(String user_icon) {
		this.user_icon = user_icon;
	}
}
