/*
 * Tests the life mall home screen, which fills ten headline slots, each with a picture and eight
 * sub-category labels, from the HeadlineList and HeadlinextList server methods. open() builds the
 * screen and settles until both loads are done; forgetPictures() clears the image cache before
 * each test. watchServer() and askedOnMainThread are also used by LifeGoodsDetailsActivityTest to
 * check which thread makes requests; after watching, callers must restore the server with
 * Screens.mendServer().
 */
package com.meldano.UI.Fw.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.global.JgyxApp;
import com.meldano.UI.main.Screens;
import com.meldano.util.AbImageCache;
import com.meldano.util.ksoaprequest.FwKsoapRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class LifeMallActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/** 每个测试都从下载图片开始（取自缓存的图片不设 tag） */
	@Before
	public void forgetPictures() {
		AbImageCache.clear();
	}

	/** 十个大分类带图片，每类八个小分类；点小分类打开它的商品列表 */
	@Test
	public void headlinesAndSubCategoriesOpenTheirGoods() throws Exception {
		LifeMallActivity activity = open();
		assertEquals("家政服务", ((TextView) activity.findViewById(R.id.life_text1_main)).getText().toString());
		assertEquals("休闲娱乐", ((TextView) activity.findViewById(R.id.life_text10_main)).getText().toString());
		assertEquals("擦玻璃", ((TextView) activity.findViewById(R.id.life_text1_bottom2)).getText().toString());
		ImageView picture = (ImageView) activity.findViewById(R.id.life_text10_img);
		// The tag holds the URL the picture was downloaded from, here headline 10's image under
		// URL_SERVICE.
		assertEquals(JgyxApp.URL_SERVICE + "upload/life/headline/10.png", picture.getTag());
		assertTrue(Screens.showsPicture(picture));

		TextView karaoke = (TextView) activity.findViewById(R.id.life_text10_center2);
		assertEquals("KTV", karaoke.getText().toString());
		// A sub-category click opens LifeGoodsActivity with that sub-category's id in the text
		// extra, 1002 for this label.
		karaoke.performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LifeGoodsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1002, next.getIntExtra("text", 0));
	}

	/** 分类在请求线程里取，主线程不等网络 */
	@Test
	public void loadsOffTheMainThread() throws Exception {
		watchServer("HeadlineList", "HeadlinextList");
		try {
			LifeMallActivity activity = open();
			assertFalse(askedOnMainThread);
			assertEquals("家政服务", text(activity, R.id.life_text1_main));
			assertEquals("亲子乐园", text(activity, R.id.life_text10_bottom2));
		} finally {
			Screens.mendServer();
		}
	}

	/** 服务器给的大分类不足十个、小分类不足八个：有的照常显示，其余格子空着 */
	@Test
	public void fewerCategoriesLeaveTheRestEmpty() throws Exception {
		// The real methods are fetched before swapping, so the replacements can call them and then
		// trim each answer.
		final AppServer.Method headlines = AppServer.METHODS.get("HeadlineList");
		final AppServer.Method classes = AppServer.METHODS.get("HeadlinextList");
		Screens.swapServer("HeadlineList", args -> withoutLast(headlines.call(args)));
		Screens.swapServer("HeadlinextList", args -> withoutLast(classes.call(args)));
		LifeMallActivity activity;
		try {
			activity = open();
		} finally {
			// Restored once the screen has settled, since it already holds the trimmed data.
			Screens.mendServer();
		}
		assertEquals("汽车服务", text(activity, R.id.life_text9_main));
		// Dropping the last headline empties slot 10's title, and dropping the last sub-category
		// entry empties life_text1_bottom2, while the first bottom labels keep their text.
		assertEquals("", text(activity, R.id.life_text10_main));
		assertEquals("开荒保洁", text(activity, R.id.life_text1_bottom1));
		assertEquals("", text(activity, R.id.life_text1_bottom2));
		assertEquals("温泉", text(activity, R.id.life_text10_bottom1));
	}

	private static LifeMallActivity open() throws InterruptedException {
		LifeMallActivity activity = Robolectric.buildActivity(LifeMallActivity.class).setup().get();
		Screens.settle();
		return activity;
	}

	private static String text(LifeMallActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String withoutLast(String answer) throws Exception {
		// Parses the answer, removes the last element of its Data array and serializes it again.
		JSONObject json = new JSONObject(answer);
		JSONArray data = json.getJSONArray("Data");
		data.remove(data.length() - 1);
		return json.toString();
	}

	/**
	 * volatile because it is written by the wrappers on the request thread and read by the test on
	 * the main thread.
	 */
	static volatile boolean askedOnMainThread;

	/** 服务器替身的这些方法记下主线程是否正在请求里等回答；用完 Screens.mendServer() 放回 */
	static void watchServer(String... names) {
		// Keeps the calling thread, taken as the main thread, so a wrapper can read its stack from
		// whatever thread serves the request.
		final Thread main = Thread.currentThread();
		// Reset only here; after this, any watched call can set it, and nothing turns it back to
		// false.
		askedOnMainThread = false;
		for (String name : names) {
			final AppServer.Method real = AppServer.METHODS.get(name);
			Screens.swapServer(name, args -> {
				// If any frame of the main thread's stack belongs to FwKsoapRequest at that
				// moment, the main thread is waiting inside a request; the |= keeps the flag true
				// once set.
				for (StackTraceElement call : main.getStackTrace()) {
					askedOnMainThread |= call.getClassName().equals(FwKsoapRequest.class.getName());
				}
				// Answers with the real method, so the screen under test gets normal data.
				return real.call(args);
			});
		}
	}
}
