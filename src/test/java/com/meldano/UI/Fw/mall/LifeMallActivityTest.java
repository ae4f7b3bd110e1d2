package com.meldano.UI.Fw.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.global.JgyxApp;

import java.util.concurrent.Callable;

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

	/** 十个大分类带图片，每类八个小分类；点小分类打开它的商品列表 */
	@Test
	public void headlinesAndSubCategoriesOpenTheirGoods() throws Exception {
		LifeMallActivity activity = Robolectric.buildActivity(LifeMallActivity.class).setup().get();
		assertEquals("家政服务", ((TextView) activity.findViewById(R.id.life_text1_main)).getText().toString());
		assertEquals("休闲娱乐", ((TextView) activity.findViewById(R.id.life_text10_main)).getText().toString());
		assertEquals("擦玻璃", ((TextView) activity.findViewById(R.id.life_text1_bottom2)).getText().toString());
		final ImageView picture = (ImageView) activity.findViewById(R.id.life_text10_img);
		assertEquals(JgyxApp.URL_SERVICE + "upload/life/headline/10.png", picture.getTag());
		Background.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return picture.getDrawable() != null;
			}
		});

		TextView karaoke = (TextView) activity.findViewById(R.id.life_text10_center2);
		assertEquals("KTV", karaoke.getText().toString());
		karaoke.performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LifeGoodsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1002, next.getIntExtra("text", 0));
	}
}
