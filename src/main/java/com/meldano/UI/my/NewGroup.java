package com.meldano.UI.my;

import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

public class NewGroup {
	public static void createGroup(final String groupName,final String desc, final String[] members){
		new Thread(new Runnable() {
			@Override
			public void run() {
		        try {
		        	EMGroupManager.getInstance().createPublicGroup(groupName, desc, members, false, 2000);
				} catch (EaseMobException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
