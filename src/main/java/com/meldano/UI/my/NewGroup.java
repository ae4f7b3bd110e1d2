/*
 * Wraps the chat SDK's group manager so callers can create a public group and receive its ID.
 */
package com.meldano.UI.my;

import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

public class NewGroup {
	//在子线程里调用，返回新群的ID
	public static String createGroup(final String groupName,final String desc, final String[] members) throws EaseMobException{
		// Any EaseMobException from the SDK call propagates unchanged to the caller.
		return EMGroupManager.getInstance().createPublicGroup(groupName, desc, members, false, 2000).getGroupId();
	}
}
