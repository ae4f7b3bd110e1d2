/*
 * Checks the QR-code screen by decoding with ZXing the bitmap it shows. The "catgory" extra 1
 * gives a personal code made of "a" plus the user id, and 2 gives a community code made of "b"
 * plus the building id. The login and the building id are saved directly into JgyxApp instead of
 * being fetched, and native graphics mode is used so that the bitmap holds real pixels for the
 * reader to decode. Tapping the title's right-hand control must pop up the share panel.
 */
package com.meldano.UI.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.Screens;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.meldano.VO.LoginInfo;
import com.meldano.global.JgyxApp;
import com.meldano.util.ShareUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZxingQRActivityTest {
	/**
	 * Copies the ImageView's bitmap into an int array of ARGB pixels and passes it to QRCodeReader
	 * through a luminance source and HybridBinarizer. decode throws if it finds no code, which
	 * fails the test.
	 */
	private static String decode(ZxingQRActivity activity) throws Exception {
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.zx)).getDrawable()).getBitmap();
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		// The stride equals the width, so row y starts at index y times the width; a 200 by 200
		// bitmap, for example, fills 40000 entries.
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
	}

	/** 个人二维码是 "a"+用户 id，小区二维码是 "b"+小区 id；分享面板弹出 */
	@Test
	public void qrCodeHoldsUserOrCommunityAndShareOpens() throws Exception {
		// 原生绘图在另一个沙箱里运行，不再启动服务器替身：直接保存替身里的用户 1 的登录
		LoginInfo loginInfo = new LoginInfo();
		loginInfo.setAppUserId(1);
		loginInfo.setUserChatAccounts("linxin13800000001");
		JgyxApp.savaLoginInfo(RuntimeEnvironment.getApplication(), loginInfo);
		ZxingQRActivity mine = Robolectric.buildActivity(ZxingQRActivity.class,
				new Intent().putExtra("catgory", 1).putExtra("nick", "阿明")).setup().get();
		Screens.settle();
		// The login saved above with user id 1 must decode to "a1", and the "nick" extra must
		// appear in the name field.
		assertEquals("a1", decode(mine));
		assertEquals("阿明", ((TextView) mine.findViewById(R.id.txt_1)).getText().toString());
		mine.findViewById(R.id.txt_title_right).performClick();
		// The share panel is read as the application's latest PopupWindow, and it must be a
		// ShareUtil that is currently showing.
		PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(share instanceof ShareUtil && share.isShowing());

		// With building id 2 saved, the community screen must decode to "b2"; this case needs no
		// "nick" extra.
		JgyxApp.saveAppBuildingId(RuntimeEnvironment.getApplication(), 2);
		ZxingQRActivity community = Robolectric.buildActivity(ZxingQRActivity.class, new Intent().putExtra("catgory", 2)).setup().get();
		assertEquals("b2", decode(community));
	}
}
