// Stand-in for the Easemob (环信) chat SDK 2.x: com.easemob.chat.EMGroup.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {
	private final String groupId;
	private final List<String> members = new ArrayList<String>();

	EMGroup(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupId() {
		return groupId;
	}

	public synchronized List<String> getMembers() {
		return new ArrayList<String>(members);
	}

	synchronized void addMember(String username) {
		if (username != null && !members.contains(username))
			members.add(username);
	}

	synchronized boolean removeMember(String username) {
		return members.remove(username);
	}
}
