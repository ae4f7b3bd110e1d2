package com.meldano.UI.Fw;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import com.meldano.VO.LoginInfo;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import org.robolectric.RuntimeEnvironment;

/** 服务界面测试共用：注册并像 LoginActivity 那样保存登录，等后台请求做完再处理主线程消息 */
public class FwScreens {

	/** 注册（已注册则跳过）并登录，返回 AppUserId */
	public static int logIn(String phone) throws Exception {
		MainKsoapRequest.AddUser("123456", phone, 2, "linxin" + phone);
		LoginInfo loginInfo = MainKsoapRequest.UserLoginValidate(phone, "123456");
		JgyxApp.savaLoginInfo(RuntimeEnvironment.getApplication(), loginInfo);
		return loginInfo.getAppUserId();
	}

	/** 等 new Thread 起的请求都结束，再处理主线程消息；消息又起了线程则再等 */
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
			if (thread.getName().startsWith("Thread-") && thread != Thread.currentThread()) {
				threads.add(thread);
			}
		}
		return threads;
	}
}
