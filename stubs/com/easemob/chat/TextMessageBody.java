// Stand-in for the Easemob (环信) chat SDK 2.x: com.easemob.chat.TextMessageBody.
package com.easemob.chat;

public class TextMessageBody {
	private final String message;

	public TextMessageBody(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
