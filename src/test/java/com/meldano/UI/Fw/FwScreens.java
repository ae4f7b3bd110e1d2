package com.meldano.UI.Fw;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.meldano.VO.LoginInfo;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.util.function.BooleanSupplier;

/** 服务界面测试共用：等后台线程的请求做完，登录替代服务器里的用户 */
public class FwScreens {

	/** 反复运行主线程的消息，直到条件成立（最多 10 秒） */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("background work did not finish");
			}
			Thread.sleep(20);
		}
	}

	/** 像登录界面那样保存登录信息，返回 AppUserId */
	public static int logIn(Context context) throws Exception {
		LoginInfo info = MainKsoapRequest.UserLoginValidate("13800000001", "123456");
		JgyxApp.savaLoginInfo(context, info);
		JgyxApp.saveAppUserId(context, info.getAppUserId());
		return info.getAppUserId();
	}
}
