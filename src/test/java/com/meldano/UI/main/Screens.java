/*
 * Helpers shared by screen tests. They log a user in on AppServer and store the login in app
 * preferences. They can also replace or break named SOAP methods in the static AppServer.METHODS
 * and wait for background work and main-looper messages. Every swapServer or breakServer call must
 * be undone with mendServer, normally in a finally block, because METHODS outlives the test that
 * changed it.
 */
package com.meldano.UI.main;

import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.VO.LoginInfo;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** 邀约与活动界面测试共用：登录、等后台请求、下拉刷新与加载更多 */
public class Screens {
	/**
	 * Maps each swapped name to the method it had before its first swap; cleared by mendServer.
	 */
	private static final Map<String, AppServer.Method> originals = new HashMap<String, AppServer.Method>();

	/** 服务器替身的 SOAP 方法 name 暂换成 method（可以包着换下的原方法）；测试完用 mendServer() 放回 */
	public static void swapServer(String name, AppServer.Method method) {
		// Only the first swap of a name is recorded, so swapping twice still restores the method
		// from before any swap, not the first replacement.
		if (!originals.containsKey(name)) {
			originals.put(name, AppServer.METHODS.get(name));
		}
		AppServer.METHODS.put(name, method);
	}

	/** 服务器替身的这些 SOAP 方法出错（回答 500），像网络或服务器故障；测试完用 mendServer() 放回 */
	public static void breakServer(String... names) {
		for (final String name : names) {
			swapServer(name, new AppServer.Method() {
				public String call(Map<String, String> args) throws Exception {
					// Each loop pass captures its own name, so a broken method reports which SOAP
					// call failed.
					throw new IOException(name + " down");
				}
			});
		}
	}

	/** 放回 swapServer、breakServer 换下的方法 */
	public static void mendServer() {
		// Restores every recorded name at once; clearing afterwards turns a second mendServer call
		// into a no-op.
		AppServer.METHODS.putAll(originals);
		originals.clear();
	}

	/** 在服务器替身上注册并像 LoginActivity 那样保存登录，返回 AppUserId */
	public static int logIn(String phone) throws Exception {
		// Every user gets the password 123456 and the chat account linxin followed by the phone.
		MainKsoapRequest.AddUser("123456", phone, 2, "linxin" + phone);
		LoginInfo loginInfo = MainKsoapRequest.UserLoginValidate(phone, "123456");
		Context context = RuntimeEnvironment.getApplication();
		JgyxApp.savaLoginInfo(context, loginInfo);
		JgyxApp.saveAppUserId(context, loginInfo.getAppUserId());
		return loginInfo.getAppUserId();
	}

	/** 等 new Thread 起的请求都结束，再处理主线程消息；消息又起了线程则再等 */
	public static void settle() throws InterruptedException {
		// At most 500 passes; with a 20 ms sleep only while requests run, this waits about 10
		// seconds before failing.
		for (int i = 0; i < 500; i++) {
			if (!requestsRunning()) {
				// Running queued messages can start new request threads, so both conditions are
				// checked again before returning.
				shadowOf(Looper.getMainLooper()).idle();
				// 线程结束前已发出的消息都在队列里：没有线程且队列空才算做完
				if (!requestsRunning() && shadowOf(Looper.getMainLooper()).isIdle()) {
					return;
				}
			} else {
				Thread.sleep(20);
			}
		}
		throw new AssertionError("requests still running");
	}

	private static boolean requestsRunning() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Matches default names such as Thread-12, given to unnamed new Thread objects;
			// threads given their own names are ignored.
			if (thread.isAlive() && thread.getName().matches("Thread-\\d+")) {
				return true;
			}
		}
		return false;
	}

	/** 等网络图片显示出来，返回是否显示了 */
	public static boolean showsPicture(ImageView view) throws InterruptedException {
		// Up to 250 tries of 20 ms, about 5 seconds, idling the main looper each time so a posted
		// image can be applied.
		for (int i = 0; i < 250 && view.getDrawable() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return view.getDrawable() != null;
	}

	/** 列表里数据行的个数（不算头尾） */
	public static int rows(AbPullListView lv) {
		// For example, an adapter count of 12 with one header and one footer gives 10 rows.
		return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	/** 下拉刷新 */
	public static void pullDown(AbPullListView lv) throws InterruptedException {
		// One start time drives the whole gesture. Down at y 100, ten moves at 10 ms steps from y
		// 130 to y 400, then up at 120 ms make a 300 px downward pull.
		long t = SystemClock.uptimeMillis();
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 100, 0));
		for (int i = 1; i <= 10; i++) {
			lv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, 100 + 30 * i, 0));
		}
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, 400, 0));
		settle();
	}

	/** 点列表底部的“查看更多” */
	public static void loadMore(AbPullListView lv) throws InterruptedException {
		// The last adapter position is taken as the footer. A new view is built for it and
		// clicked.
		lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv).performClick();
		settle();
	}
}
