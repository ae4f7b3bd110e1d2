/*
 * Tests the property detail screen and the screens it leads to. They cover the filled page,
 * signing up, and a room layout opening as a six-faced panorama that turns when dragged. Others
 * cover sparse and failing server answers, key handling and the big-picture gallery. open runs
 * before each test and is called again after a test changes the server. keep replaces a server
 * method with one that filters the real method's rows. Every test that changes the server mends it
 * in finally.
 */
package com.meldano.UI.Fw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.ActDetailActivity;
import com.meldano.UI.main.Screens;
import com.meldano.UI.view.PanoramaCubeView;
import com.meldano.global.JgyxApp;
import com.meldano.util.AbImageCache;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class PanoramicDetailActivityTest {
	/**
	 * Built by open before every test and rebuilt inside tests that change the server first.
	 */
	private PanoramicDetailActivity activity;

	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/** 龙湖新壹城的详情 */
	@Before
	public void open() throws Exception {
		// visitId 1 selects the property whose content the tests assert; Pname supplies its
		// display name.
		Intent intent = new Intent().putExtra("visitId", 1).putExtra("Pname", "龙湖新壹城");
		activity = Robolectric.buildActivity(PanoramicDetailActivity.class, intent).setup().get();
		Screens.settle();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** 视频、画廊、文字和销售顾问；报名进活动详情 */
	@Test
	public void detailFillsThePageAndSignsUp() {
		// The video page URL is formed from the page base URL plus the property id.
		assertEquals(JgyxApp.URL_PAGE + "video/1.html", shadowOf((WebView) activity.findViewById(R.id.video_webview)).getLastLoadedUrl());
		assertEquals(1, ((Gallery) activity.findViewById(R.id.galleryjdhx)).getAdapter().getCount());
		assertEquals(2, ((Gallery) activity.findViewById(R.id.gallerysrdz)).getAdapter().getCount());
		assertEquals("龙湖新壹城位于渝北区核心地段，紧邻地铁3号线，规划住宅12栋。", text(R.id.txtdetail));
		assertEquals("按需定制装修方案", text(R.id.privatedz));
		assertEquals("一级资质物业", text(R.id.wuyefw));
		View seller = ((LinearLayout) activity.findViewById(R.id.peoper)).getChildAt(0);
		assertEquals("王经理", ((TextView) seller.findViewById(R.id.name)).getText().toString());
		assertEquals("02367001234", ((TextView) seller.findViewById(R.id.phonenum)).getText().toString());

		activity.findViewById(R.id.txt_bottom).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ActDetailActivity.class.getName(), intent.getComponent().getClassName());
		// TAG 2 marks entry from this screen; the red-packet test enters the same detail screen
		// with TAG 1.
		assertEquals(2, intent.getIntExtra("TAG", 0));
		assertEquals(1, intent.getIntExtra("hdId", 0));
	}

	/**
	 * Sends a down, a move and an up, starting at (100,100) and moving by dx and dy, with events
	 * 10 ms apart. A dx of minus the view's width turns the cube by one face.
	 */
	private void drag(View view, float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
	}

	/** 点户型：下载六个面后打开全景，拖动转向 */
	@Test
	public void roomLayoutOpensThePanorama() throws Exception {
		Gallery rooms = (Gallery) activity.findViewById(R.id.galleryjdhx);
		// Clicking the first room starts the face downloads; the panorama intent must appear only
		// after all six are done and the dialog has closed.
		rooms.performItemClick(null, 0, 0);
		Screens.settle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(PanoramaGLActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
		// 六张都下载完才打开全景
		for (String face : Arrays.asList("qian", "hou", "zuo", "you", "shang", "xia")) {
			assertNotNull(face, AbImageCache.getBitmapFromCache(intent.getStringExtra(face)));
		}
		// ImagesOrder 3 是前面
		assertEquals(AbImageCache.getCacheKey(JgyxApp.URL_SERVICE + "upload/pano/102/3.jpg", 1024, 1024, 2), intent.getStringExtra("qian"));

		// Built from the same intent, so its cache keys name the very bitmaps checked above.
		PanoramaGLActivity panorama = Robolectric.buildActivity(PanoramaGLActivity.class, intent).setup().get();
		assertEquals("三室两厅 108㎡", ((TextView) panorama.findViewById(R.id.txt_title_center)).getText().toString());
		PanoramaCubeView cube = (PanoramaCubeView) panorama.findViewById(R.id.container);
		// assertSame checks identity, so the cube must show the cached bitmap object itself.
		assertSame(AbImageCache.getBitmapFromCache(intent.getStringExtra("qian")), cube.getFaceInView());
		// A full-width drag to the left brings the right face into view; the full-height drag down
		// that follows brings the top face.
		drag(cube, -cube.getWidth(), 0);
		assertSame(AbImageCache.getBitmapFromCache(intent.getStringExtra("you")), cube.getFaceInView());
		drag(cube, 0, cube.getHeight());
		assertSame(AbImageCache.getBitmapFromCache(intent.getStringExtra("shang")), cube.getFaceInView());
	}

	/** 点第一个户型，等全景打开 */
	private Intent openRoom() throws Exception {
		((Gallery) activity.findViewById(R.id.galleryjdhx)).performItemClick(null, 0, 0);
		// Settling lets the downloads finish; the dialog must be closed before the intent is
		// taken.
		Screens.settle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		return shadowOf(activity).getNextStartedActivity();
	}

	/** 服务器替身的方法只答出 keep 认可的行 */
	private static void keep(String name, Predicate<JSONObject> keep) {
		// The real handler is captured before the swap so the replacement can call it and filter
		// its answer.
		AppServer.Method real = AppServer.METHODS.get(name);
		Screens.swapServer(name, args -> {
			JSONObject answer = new JSONObject(real.call(args));
			JSONArray rows = new JSONArray();
			// Rows the predicate rejects are dropped and the rest keep their order; every other
			// field of the answer stays as the real method returned it.
			for (int i = 0; i < answer.getJSONArray("Data").length(); i++) {
				if (keep.test(answer.getJSONArray("Data").getJSONObject(i))) {
					rows.put(answer.getJSONArray("Data").getJSONObject(i));
				}
			}
			return answer.put("Data", rows).toString();
		});
	}

	/** 楼盘只有户型，没有视频、结构、介绍和服务：照样打开；户型只有五个面：都下好才打开全景，缺的面为空；没有面：不留上一个户型的面 */
	@Test
	public void sparsePropertyAndRooms() throws Exception {
		// Only rows with InfoType 3 survive; the assertions below show that this leaves the single
		// room layout and an empty description.
		keep("GetLouPanXqByPropertyId", row -> row.optInt("InfoType") == 3);
		// Dropping rows with ImagesOrder 6 or more leaves five faces; the lost one is xia, whose
		// extra must then be the empty string.
		keep("GetPropertyXzImagesList", row -> row.optInt("ImagesOrder") < 6);
		try {
			open();
			assertEquals(1, ((Gallery) activity.findViewById(R.id.galleryjdhx)).getAdapter().getCount());
			assertEquals("", text(R.id.txtdetail));
			Intent intent = openRoom();
			for (String face : Arrays.asList("qian", "hou", "zuo", "you", "shang")) {
				assertNotNull(face, AbImageCache.getBitmapFromCache(intent.getStringExtra(face)));
			}
			assertEquals("", intent.getStringExtra("xia"));
			// Building the panorama with one face missing must not throw; nothing else is
			// asserted.
			Robolectric.buildActivity(PanoramaGLActivity.class, intent).setup();

			// With every face dropped, opening the room again must not reuse the previous room's
			// keys, so qian comes back empty.
			keep("GetPropertyXzImagesList", row -> false);
			assertEquals("", openRoom().getStringExtra("qian"));
		} finally {
			Screens.mendServer();
		}
	}

	/** 点户型、打开详情时网络出错：关掉加载框，提示加载失败 */
	@Test
	public void networkFailureClosesTheDialog() throws Exception {
		// Two failure points are tried in turn: the face list on a room click, then the detail
		// request during a fresh open.
		Screens.breakServer("GetPropertyXzImagesList");
		try {
			((Gallery) activity.findViewById(R.id.galleryjdhx)).performItemClick(null, 0, 0);
			Screens.settle();
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
			// Cleared so the second assertion cannot pass on the first failure's toast.
			ShadowToast.reset();
			Screens.breakServer("GetLouPanXqByPropertyId");
			open();
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
		} finally {
			Screens.mendServer();
		}
	}

	/** 音量等别的键照常交给系统；返回键关掉页面 */
	@Test
	public void onlyTheBackKeyIsTaken() {
		// Returning false hands the volume key to the system and leaves the screen open; the back
		// key returns true and finishes the activity.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		assertFalse(activity.isFinishing());
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.isFinishing());
	}

	/** 点画廊的图片看大图，从那张开始，可翻页 */
	@Test
	public void galleryOpensBigPictures() {
		((Gallery) activity.findViewById(R.id.gallerysrdz)).performItemClick(null, 1, 1);
		// Item 1 was clicked, so the big-picture screen must start on the second of the two image
		// paths kept in the shared JgyxApp.liststr list.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShowBigImg.class.getName(), intent.getComponent().getClassName());
		assertEquals(Arrays.asList("upload/property/1/s1.png", "upload/property/1/s2.png"), JgyxApp.liststr);

		ShowBigImg big = Robolectric.buildActivity(ShowBigImg.class, intent).setup().get();
		Gallery pictures = (Gallery) big.findViewById(R.id.gallery_viewImage);
		assertEquals(2, pictures.getCount());
		assertEquals(1, pictures.getSelectedItemPosition());
		// 向右滑一下：画廊的滚动每步重新 post，按帧推进时钟
		pictures.onFling(null, null, 1000, 0);
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		// Runs one queued step per pass and moves the clock on by one 16 ms frame, so steps posted
		// with a delay come due; the loop ends only when nothing is left queued.
		while (!main.isIdle()) {
			main.runOneTask();
			ShadowSystemClock.advanceBy(Duration.ofMillis(16));
		}
		// A positive x velocity moves back toward earlier items, so the selection goes from
		// position 1 to 0.
		assertEquals(0, pictures.getSelectedItemPosition());
	}
}
