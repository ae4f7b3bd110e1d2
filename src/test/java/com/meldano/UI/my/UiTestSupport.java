package com.meldano.UI.my;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.easemob.chat.EMChatManager;
import com.meldano.VO.LoginInfo;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/** 界面测试用：等请求线程做完再跑主线程消息；在服务器替身上注册一个用户并按 LoginActivity 的做法保存登录 */
public class UiTestSupport {

	/** 等 new Thread 起的请求线程都结束、主线程消息都跑完（主线程里又起的线程也等） */
	public static void settle() throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			if (!requestThreadsAlive()) {
				shadowOf(Looper.getMainLooper()).idle();
				if (!requestThreadsAlive()) {
					return;
				}
			}
			Thread.sleep(20);
		}
		throw new AssertionError("request threads still running");
	}

	/** 还有线程在跑应用的代码，或 new Thread 刚起、还没进到 run 里 */
	private static boolean requestThreadsAlive() {
		for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
			if (entry.getKey() == Thread.currentThread() || !entry.getKey().isAlive()) {
				continue;
			}
			boolean starting = entry.getKey().getName().matches("Thread-\\d+");
			for (StackTraceElement frame : entry.getValue()) {
				if (frame.getClassName().startsWith("com.meldano.")) {
					return true;
				}
				starting &= frame.getClassName().equals("java.lang.Thread");
			}
			if (starting) {
				return true;
			}
		}
		return false;
	}

	/** 在服务器替身和环信替身上注册，返回 AppUserId */
	public static int registerUser(String phone, String pwd) throws Exception {
		MainKsoapRequest.AddUser(pwd, phone, 2, "linxin" + phone);
		EMChatManager.getInstance().createAccountOnServer("linxin" + phone, "linxin" + phone);
		return MainKsoapRequest.UserLoginValidate(phone, pwd).getAppUserId();
	}

	/** 注册并像 LoginActivity 那样保存登录，返回 AppUserId */
	public static int logInNewUser(String phone, String pwd) throws Exception {
		registerUser(phone, pwd);
		LoginInfo loginInfo = MainKsoapRequest.UserLoginValidate(phone, pwd);
		JgyxApp.savaLoginInfo(RuntimeEnvironment.getApplication(), loginInfo);
		return loginInfo.getAppUserId();
	}
}
