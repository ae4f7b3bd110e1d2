/*
 * Extends Screens.logIn with the chat login and stores the chat account, building id and building
 * name that the community and chat screens read from app preferences. The chat account is always
 * linxin followed by the phone, the same name Screens.logIn registers on the server.
 */
package com.meldano.UI.main;

import android.content.Context;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;
import com.meldano.UI.my.HxRegLog;
import com.meldano.VO.QueryBuildingNameByUserIdVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import org.robolectric.RuntimeEnvironment;

/** 邻居/小区界面测试共用：Screens.logIn 之外，像 LoginActivity 那样登录环信、保存环信账号和小区 */
public class Neighbours {

	public static int logIn(String phone) throws Exception {
		int appUserId = Screens.logIn(phone);
		String chat = "linxin" + phone;
		logInChat(chat);
		Context context = RuntimeEnvironment.getApplication();
		JgyxApp.saveUserChatAccounts(context, chat);
		QueryBuildingNameByUserIdVO building = MainKsoapRequest.QueryBuildingNameByUserId(appUserId);
		// A user with no building is stored as id 0 with an empty name, so values from an earlier
		// login are overwritten rather than kept.
		JgyxApp.saveAppBuildingId(context, building == null ? 0 : building.getAppBuildingId());
		JgyxApp.saveBuildingName(context, building == null ? "" : building.getBuildingName());
		return appUserId;
	}

	/** 环信账号（没有则注册，密码同账号）登录 */
	public static void logInChat(String account) {
		try {
			// The chat password is the account name itself, which is what loginHX is given below.
			EMChatManager.getInstance().createAccountOnServer(account, account);
		} catch (EaseMobException e) {
			// 已有环信账号
		}
		HxRegLog.loginHX(account, account);
	}
}
