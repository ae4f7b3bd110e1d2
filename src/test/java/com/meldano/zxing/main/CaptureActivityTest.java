/*
 * Drives the barcode-scan screen under Robolectric. The scan helper paints a ZXing-encoded code
 * into a camera preview frame and pushes it through the activity's camera and decode thread, then
 * each test checks what the screen shows or starts. A product EAN-13 code must list shop prices, a
 * QR code holding "a" plus a user id must open that neighbour, and a failed price query or a
 * number too long for int must leave the screen scanning.
 */
package com.meldano.zxing.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.HandlerThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.meldano.UI.main.LinYouMsgActivity;
import com.meldano.UI.main.Screens;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/** 商品条形码：列出各商店的报价 */
	@Test
	public void productBarcodeListsShopPrices() throws Exception {
		// setup brings the activity up to resumed, which scan needs because it reads the
		// activity's camera and decode thread.
		CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
		scan(activity, new EAN13Writer().encode("6902538005141", BarcodeFormat.EAN_13, 300, 120));
		assertEquals("脉动维生素饮料600ml", ((TextView) activity.findViewById(R.id.name)).getText().toString());
		ListView lv = (ListView) activity.findViewById(R.id.lv);
		// The product must have three shop rows; row 0, built through the adapter, shows the price
		// with two decimals.
		assertEquals(3, lv.getAdapter().getCount());
		View row = lv.getAdapter().getView(0, null, lv);
		assertEquals("价格：4.00元", ((TextView) row.findViewById(R.id.Productprice)).getText().toString());
		assertEquals("商店名字：永辉超市", ((TextView) row.findViewById(R.id.shopname)).getText().toString());
	}

	/** 邻友二维码（ZxingQRActivity 的 "a"+用户id）：打开该邻友的信息 */
	@Test
	public void userQrCodeOpensTheNeighbour() throws Exception {
		// Screens.logIn gives the user id; the QR text "a" plus that id must start
		// LinYouMsgActivity with the id in thisUserId.
		int user = Screens.logIn("13900096003");
		CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
		scan(activity, new QRCodeWriter().encode("a" + user, BarcodeFormat.QR_CODE, 300, 300));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LinYouMsgActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(user, next.getIntExtra("thisUserId", 0));
	}

	/** 报价查询出错（条码带空格）：关掉加载框接着扫；超出 int 的数字二维码当文字显示 */
	@Test
	public void failedPriceQueryAndLongNumberKeepScanning() throws Exception {
		CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
		// The space in "JG 2015" makes the price query fail, and the loading dialog must be closed
		// afterwards. The 14-digit number is past the int limit of 2147483647, so it must be shown
		// as text in txtResult rather than read as an id.
		scan(activity, new Code128Writer().encode("JG 2015", BarcodeFormat.CODE_128, 300, 120));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		scan(activity, new QRCodeWriter().encode("12345678901234", BarcodeFormat.QR_CODE, 300, 300));
		assertEquals("12345678901234", ((TextView) activity.findViewById(R.id.txtResult)).getText().toString());
	}

	/** 相机送来画着码的一帧（NV21：先是亮度平面，黑 0 白 255） */
	private static void scan(CaptureActivity activity, BitMatrix code) throws Exception {
		// The private fields are read by name, so renaming camera or decodeThread in
		// CaptureActivity breaks this helper.
		Camera camera = ReflectionHelpers.getField(activity, "camera");
		HandlerThread decode = ReflectionHelpers.getField(activity, "decodeThread");
		Camera.Size size = camera.getParameters().getPreviewSize();
		// An NV21 frame is a width×height luminance plane followed by half as many bytes of
		// colour, so a 640×480 preview needs 307200 + 153600 = 460800 bytes.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		// Filling every byte with 255 gives a white frame; only the dark modules of the code are
		// then set to 0.
		Arrays.fill(frame, (byte) 255);
		// The code is centred, so a 300-wide code on a 640-wide preview starts at x = 170. A code
		// larger than the preview would give a negative offset and write outside its rows.
		int left = (size.width - code.getWidth()) / 2;
		int top = (size.height - code.getHeight()) / 2;
		for (int y = 0; y < code.getHeight(); y++) {
			for (int x = 0; x < code.getWidth(); x++) {
				if (code.get(x, y)) {
					// Rows lie one after another in the luminance plane, so pixel (left+x, top+y)
					// sits at (top+y)*width + left+x.
					frame[(top + y) * size.width + left + x] = 0;
				}
			}
		}
		// The frame goes to the preview callback the activity set on the camera. The decode
		// thread's looper is then idled so that work posted to it runs, and Screens.settle is
		// called before the caller checks the screen.
		shadowOf(camera).invokePreviewCallback(frame);
		shadowOf(decode.getLooper()).idle();
		Screens.settle();
	}
}
