// Stand-in for the Easemob (环信) chat SDK 2.x: com.easemob.chat.EMGroupManager; the chat service's groups live in memory.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;

public class EMGroupManager {
	public static final int GROUP_NOT_EXIST = 605;

	private static final EMGroupManager instance = new EMGroupManager();

	private final Map<String, EMGroup> groups = new HashMap<String, EMGroup>();
	private int nextId = 1;

	public static EMGroupManager getInstance() {
		return instance;
	}

	public synchronized EMGroup createPublicGroup(String groupName, String desc, String[] members,
			boolean needApprovalRequired, int maxUsers) throws EaseMobException {
		// needApprovalRequired and maxUsers are ignored in this stub, unlike the real SDK, which
		// sends them with the group it creates.
		EMGroup group = new EMGroup(String.valueOf(1000000 + nextId++));
		group.addMember(EMChatManager.getInstance().getCurrentUser());
		for (String member : members)
			group.addMember(member);
		groups.put(group.getGroupId(), group);
		return group;
	}

	public synchronized EMGroup getGroup(String groupId) {
		return groups.get(groupId);
	}

	// 公司服务器给出的小区群在聊天服务上已存在：第一次加入时建立
	public synchronized void joinGroup(String groupId) throws EaseMobException {
		EMGroup group = groups.get(groupId);
		if (group == null) {
			group = new EMGroup(groupId);
			groups.put(groupId, group);
		}
		group.addMember(EMChatManager.getInstance().getCurrentUser());
	}

	public synchronized void exitFromGroup(String groupId) throws EaseMobException {
		EMGroup group = groups.get(groupId);
		if (group == null || !group.removeMember(EMChatManager.getInstance().getCurrentUser()))
			throw new EaseMobException(GROUP_NOT_EXIST, "not a member of group " + groupId);
	}
}
