// Stand-in for the Easemob (环信) chat SDK 2.x: com.easemob.chat.EMChatManager; the chat service's accounts live in memory.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
	public static final int USER_ALREADY_EXISTS = 203;
	public static final int INVALID_PASSWORD_USERNAME = 202;

	private static final EMChatManager instance = new EMChatManager();

	private final Map<String, String> passwords = new HashMap<String, String>();
	private final Map<String, String> nicks = new HashMap<String, String>();
	private final Map<String, Integer> unreadMsgs = new HashMap<String, Integer>();
	private String currentUser;

	public static EMChatManager getInstance() {
		return instance;
	}

	public synchronized void createAccountOnServer(String username, String password) throws EaseMobException {
		if (passwords.containsKey(username))
			throw new EaseMobException(USER_ALREADY_EXISTS, "user already exists: " + username);
		passwords.put(username, password);
	}

	public void login(String username, String password, EMCallBack callback) {
		synchronized (this) {
			if (password == null || !password.equals(passwords.get(username))) {
				currentUser = null;
			} else {
				currentUser = username;
			}
		}
		if (currentUser == null)
			callback.onError(INVALID_PASSWORD_USERNAME, "invalid username or password");
		else
			callback.onSuccess();
	}

	public void logout(EMCallBack callback) {
		synchronized (this) {
			currentUser = null;
		}
		if (callback != null)
			callback.onSuccess();
	}

	public synchronized String getCurrentUser() {
		return currentUser;
	}

	public synchronized void updateCurrentUserNick(String nick) {
		if (currentUser != null)
			nicks.put(currentUser, nick);
	}

	public synchronized int getUnreadMsgsCount() {
		Integer count = unreadMsgs.get(currentUser);
		return count == null ? 0 : count;
	}
}
