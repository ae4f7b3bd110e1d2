package com.meldano.UI.Fw.mall;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** 等后台线程做完请求，再跑主线程的消息 */
class Background {
	static void idleUntil(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		shadowOf(Looper.getMainLooper()).idle();
		while (!done.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("background work not done in 10 s");
			}
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
