/*
 * Creates an EaseMob chat account on the server and logs a user in, reporting results only through
 * the Android log.
 */
package com.meldano.UI.my;

import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

/** 环信注册登陆专用类 **/
public class HxRegLog {

	public static void registHX(final String username,final String pwd){
		// The account call runs on a new thread, so registHX returns at once and callers cannot
		// tell when or whether registration succeeded.
		new Thread(new Runnable() {
			public void run() {
				try {
					EMChatManager.getInstance().createAccountOnServer(username, pwd);
					Log.i("注册环信", "成功");
				} catch (EaseMobException e) {
					e.getErrorCode();
				}
			}
		}).start();
	}
	public static void loginHX(final String username,final String pwd){
		// The login outcome arrives through this callback, not as a return value.
		EMChatManager.getInstance().login(username,pwd, new EMCallBack() {
			@Override
			public void onSuccess() {
				Log.i("环信登陆状态", "登陆成功");
				// Sets the chat nickname to the username once login succeeds.
				EMChatManager.getInstance().updateCurrentUserNick(username);
			}
			@Override
			public void onProgress(int progress, String status) {}
			@Override
			public void onError(int code, String message) {
				Log.i("环信登陆状态", "登陆失败");
			}
		});
	}
}
