// Stand-in for the Easemob (环信) chat SDK 2.x: com.easemob.chat.EMConversation (one user's messages with a user or a group).
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
	private final List<EMMessage> messages = new ArrayList<EMMessage>();
	private int unreadMsgCount;

	synchronized void addMessage(EMMessage message, boolean unread) {
		messages.add(message);
		if (unread)
			unreadMsgCount++;
	}

	public synchronized List<EMMessage> getAllMessages() {
		return new ArrayList<EMMessage>(messages);
	}

	public synchronized int getUnreadMsgCount() {
		return unreadMsgCount;
	}

	public synchronized void resetUnreadMsgCount() {
		unreadMsgCount = 0;
	}
}
