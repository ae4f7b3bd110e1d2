package com.meldano.UI.Fw.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.AbRefresh.AbPullListView;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class LifeGoodsActivityTest {
	/** 小分类“日常保洁”：十一件商品，每页十件 */
	private static final int CLEANING = 101;

	private LifeGoodsActivity activity;
	private AbPullListView lv;

	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	@Before
	public void open() throws Exception {
		activity = Robolectric.buildActivity(LifeGoodsActivity.class, new Intent().putExtra("text", CLEANING)).setup().get();
		lv = (AbPullListView) activity.findViewById(R.id.lv);
		showsRows(10);
	}

	private void showsRows(final int rows) throws Exception {
		Background.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return lv.getCount() - 2 == rows;
			}
		});
	}

	private String firstName() {
		return ((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.LifeName)).getText().toString();
	}

	/** 默认排序来自 zhGetListByPage，最新来自 NewLifeSearch */
	@Test
	public void defaultAndNewestOrder() throws Exception {
		assertEquals("日常保洁2小时", firstName());
		activity.findViewById(R.id.mostnew).performClick();
		Background.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return firstName().equals("日常保洁4小时");
			}
		});
		activity.findViewById(R.id.init).performClick();
		Background.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return firstName().equals("日常保洁2小时");
			}
		});
	}

	/** 加载更多接上第二页，下拉刷新回到第一页 */
	@Test
	public void loadMoreAndPullDownPageThroughTheList() throws Exception {
		lv.getAdapter().getView(lv.getCount() - 1, null, lv).performClick();
		showsRows(11);
		assertEquals("新居开荒保洁", ((TextView) lv.getAdapter().getView(11, null, lv).findViewById(R.id.LifeName)).getText().toString());

		long t = SystemClock.uptimeMillis();
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 100, 0));
		for (int i = 1; i <= 10; i++) {
			lv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, 100 + 30 * i, 0));
		}
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, 400, 0));
		showsRows(10);
	}

	/** 点商品打开它的详情 */
	@Test
	public void tappingAProductOpensItsDetails() {
		shadowOf(Looper.getMainLooper()).idle();
		lv.performItemClick(lv.getChildAt(2), 2, 2);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LifeGoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("hdId", 0));
	}
}
