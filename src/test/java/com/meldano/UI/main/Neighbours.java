package com.meldano.UI.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;
import com.meldano.UI.my.HxRegLog;
import com.meldano.VO.LoginInfo;
import com.meldano.VO.QueryBuildingNameByUserIdVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** 邻居/小区界面测试共用：注册并像 LoginActivity 那样登录，等后台请求做完再处理主线程消息 */
public class Neighbours {

	/** 注册（已注册则跳过）并登录，返回 AppUserId */
	public static int logIn(String phone) throws Exception {
		String chat = "linxin" + phone;
		MainKsoapRequest.AddUser("123456", phone, 2, chat);
		try {
			EMChatManager.getInstance().createAccountOnServer(chat, chat);
		} catch (EaseMobException e) {
			// 已有环信账号
		}
		Context context = RuntimeEnvironment.getApplication();
		LoginInfo loginInfo = MainKsoapRequest.UserLoginValidate(phone, "123456");
		JgyxApp.savaLoginInfo(context, loginInfo);
		HxRegLog.loginHX(chat, chat);
		JgyxApp.saveAppUserId(context, loginInfo.getAppUserId());
		JgyxApp.saveUserChatAccounts(context, chat);
		JgyxApp.saveUserLoginPwd(context, "123456");
		QueryBuildingNameByUserIdVO building = MainKsoapRequest.QueryBuildingNameByUserId(loginInfo.getAppUserId());
		JgyxApp.saveAppBuildingId(context, building == null ? 0 : building.getAppBuildingId());
		JgyxApp.saveBuildingName(context, building == null ? "" : building.getBuildingName());
		return loginInfo.getAppUserId();
	}

	/** 下拉列表（AbPullListView）的数据行，不含头尾 */
	public static ListAdapter rows(Activity activity, int listId) {
		return ((HeaderViewListAdapter) ((ListView) activity.findViewById(listId)).getAdapter()).getWrappedAdapter();
	}

	/** 等 new Thread 起的请求结束，再处理主线程消息；直到没有请求在跑、也没有消息待处理 */
	public static void waitForRequests() throws InterruptedException {
		for (int round = 0; round < 50; round++) {
			for (Thread thread : requests()) {
				thread.join(10000);
			}
			shadowOf(Looper.getMainLooper()).idle();
			if (requests().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle()) {
				return;
			}
		}
	}

	private static List<Thread> requests() {
		List<Thread> threads = new ArrayList<Thread>();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().startsWith("Thread-")) {
				threads.add(thread);
			}
		}
		return threads;
	}
}
