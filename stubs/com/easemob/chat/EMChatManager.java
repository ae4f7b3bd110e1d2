// Stand-in for the Easemob (环信) chat SDK 2.x: com.easemob.chat.EMChatManager; the chat service's accounts and each user's conversations live in memory.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
	public static final int USER_ALREADY_EXISTS = 203;
	public static final int INVALID_PASSWORD_USERNAME = 202;
	public static final int USER_NOT_LOGIN = 201;

	private static final EMChatManager instance = new EMChatManager();

	private final Map<String, String> passwords = new HashMap<String, String>();
	private final Map<String, String> nicks = new HashMap<String, String>();
	// 用户 → (对方账号或群 id → 会话)
	private final Map<String, Map<String, EMConversation>> conversations = new HashMap<String, Map<String, EMConversation>>();
	private String currentUser;

	public static EMChatManager getInstance() {
		return instance;
	}

	public synchronized void createAccountOnServer(String username, String password) throws EaseMobException {
		if (passwords.containsKey(username))
			throw new EaseMobException(USER_ALREADY_EXISTS, "user already exists: " + username);
		passwords.put(username, password);
	}

	/**
	 * Checks the password against the in-memory map and calls the callback at once on the calling
	 * thread, whereas the Easemob SDK logs in over the network and reports to the callback
	 * asynchronously.
	 */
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
		int count = 0;
		if (conversations.containsKey(currentUser))
			for (EMConversation conversation : conversations.get(currentUser).values())
				count += conversation.getUnreadMsgCount();
		return count;
	}

	public synchronized EMConversation getConversation(String username) {
		return conversation(currentUser, username);
	}

	// 发给用户或群：进入自己的会话，也作为未读进入每个接收者的会话
	public synchronized void sendMessage(EMMessage message) throws EaseMobException {
		if (currentUser == null)
			throw new EaseMobException(USER_NOT_LOGIN, "not logged in");
		message.from = currentUser;
		if (message.chatType == EMMessage.ChatType.GroupChat) {
			EMGroup group = EMGroupManager.getInstance().getGroup(message.to);
			if (group == null)
				throw new EaseMobException(EMGroupManager.GROUP_NOT_EXIST, "no group " + message.to);
			for (String member : group.getMembers())
				if (!member.equals(currentUser))
					conversation(member, message.to).addMessage(message, true);
		} else {
			conversation(message.to, currentUser).addMessage(message, true);
		}
		conversation(currentUser, message.to).addMessage(message, false);
	}

	private EMConversation conversation(String owner, String username) {
		if (!conversations.containsKey(owner))
			conversations.put(owner, new HashMap<String, EMConversation>());
		if (!conversations.get(owner).containsKey(username))
			conversations.get(owner).put(username, new EMConversation());
		return conversations.get(owner).get(username);
	}
}
