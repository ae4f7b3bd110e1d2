// Stand-in for the Easemob (环信) chat SDK 2.x: com.easemob.chat.EMMessage (text messages to a user or a group).
package com.easemob.chat;

public class EMMessage {
	public enum Type {
		TXT
	}

	public enum ChatType {
		Chat, GroupChat
	}

	ChatType chatType = ChatType.Chat;
	String from;
	String to;
	private TextMessageBody body;

	/**
	 * The type argument is ignored in this stub, unlike the real SDK, which gives the message that
	 * type.
	 */
	public static EMMessage createSendMessage(Type type) {
		return new EMMessage();
	}

	public void setChatType(ChatType chatType) {
		this.chatType = chatType;
	}

	public void addBody(TextMessageBody body) {
		this.body = body;
	}

	public void setReceipt(String to) {
		this.to = to;
	}

	public String getFrom() {
		return from;
	}

	public TextMessageBody getBody() {
		return body;
	}
}
