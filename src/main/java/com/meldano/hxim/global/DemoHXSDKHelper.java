/*
 * Keeps the chat account name and password in the private shared-preferences file JGYX_HX and
 * holds the contact map in memory only. onInit must run before any preference method, since each
 * read or write goes through appContext.
 */
package com.meldano.hxim.global;

import android.content.Context;
import android.content.SharedPreferences;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.meldano.hxim.DB.User;

import java.util.Map;

/**
 * 环信帮助类：环信账号和密码、联系人、退出登录
 */
public class DemoHXSDKHelper {
	private Context appContext;
	private Map<String, User> contactList;

	public void onInit(Context context) {
		appContext = context;
	}

	private SharedPreferences preferences() {
		return appContext.getSharedPreferences("JGYX_HX", Context.MODE_PRIVATE);
	}

	public Map<String, User> getContactList() {
		return contactList;
	}

	public void setContactList(Map<String, User> contactList) {
		this.contactList = contactList;
	}

	public void setHXId(String hxId) {
		// commit writes to disk synchronously, so the value is saved before this method returns.
		preferences().edit().putString("username", hxId).commit();
	}

	public String getHXId() {
		return preferences().getString("username", null);
	}

	public void setPassword(String password) {
		preferences().edit().putString("pwd", password).commit();
	}

	public String getPassword() {
		return preferences().getString("pwd", null);
	}

	/**
	 * 退出环信登录
	 */
	public void logout(EMCallBack callback) {
		// Only the password is cleared, the account name stays saved; putString with null removes
		// the key, so getPassword then returns null.
		setPassword(null);
		contactList = null;
		// The chat SDK logout runs after local state is cleared and reports through callback.
		EMChatManager.getInstance().logout(callback);
	}
}
