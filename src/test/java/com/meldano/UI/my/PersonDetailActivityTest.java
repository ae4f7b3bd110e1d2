/*
 * Robolectric tests for the user's own profile screen. The tests check the values it shows, the
 * editor screens it opens with their extras, saving sex and birthday through the server, and the
 * handling of a load failure. The activity field is shared by the text and opens helpers, so each
 * test must assign it before calling them.
 */
package com.meldano.UI.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.Screens;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import server.MainService;

@RunWith(RobolectricTestRunner.class)
public class PersonDetailActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/**
	 * Assigned in each test before any helper uses it.
	 */
	private PersonDetailActivity activity;

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private Intent opens(int row) {
		activity.findViewById(row).performClick();
		// Returns null if tapping the row started no screen.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** 显示自己的资料；昵称、签名、二维码打开各自的界面并带上当前值 */
	@Test
	public void showsOwnDataAndOpensEditors() throws Exception {
		int id = Screens.logIn("13512000111");
		MainKsoapRequest.UpdateUserNickName(id, "阿明");
		MainKsoapRequest.UpdateUserSignature(id, "远亲不如近邻");
		activity = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
		Screens.settle();
		assertEquals("阿明", text(R.id.txt_nick));
		// A user who has never set sex or birthday shows "保密" and "1990-01-01".
		assertEquals("保密", text(R.id.txt_sex));
		assertEquals("1990-01-01", text(R.id.txt_birth));
		assertEquals("远亲不如近邻", text(R.id.txt_signature));

		Intent nick = opens(R.id.ll_nick);
		assertEquals(PersonNickActivity.class.getName(), nick.getComponent().getClassName());
		assertEquals("阿明", nick.getStringExtra("nick"));
		Intent signature = opens(R.id.ll_signature);
		assertEquals(PersonSignatureActivity.class.getName(), signature.getComponent().getClassName());
		assertEquals("远亲不如近邻", signature.getStringExtra("signature"));
		Intent qr = opens(R.id.ll_zingQR);
		assertEquals(ZxingQRActivity.class.getName(), qr.getComponent().getClassName());
		// The QR screen is opened with category 1.
		assertEquals(1, qr.getIntExtra("catgory", 0));
	}

	/** 性别从选项里选、生日从日期框里选，都经服务器保存并显示新值 */
	@Test
	public void sexAndBirthdayAreSaved() throws Exception {
		int id = Screens.logIn("13512000112");
		activity = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
		Screens.settle();

		activity.findViewById(R.id.ll_sex).performClick();
		// The options are children of the content layout inside the dialog, and index 1 is the "女"
		// option.
		ViewGroup items = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.lLayout_content);
		assertEquals("女", ((TextView) items.getChildAt(1)).getText().toString());
		items.getChildAt(1).performClick();
		Screens.settle();
		assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("女", text(R.id.txt_sex));
		// The choice "女" is stored on the server as the value 2.
		assertEquals(2, MainService.user(id).getInt("UserSex"));

		activity.findViewById(R.id.ll_birth).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Months are zero-based in DatePickerDialog, so month 2 is March and the date shown is
		// 1988-03-04.
		picker.updateDate(1988, 2, 4);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.settle();
		assertEquals("1988-03-04", text(R.id.txt_birth));
		// Only the first 10 characters are compared, the yyyy-MM-dd part of the stored birthday.
		assertEquals("1988-03-04", MainKsoapRequest.QueryUserInfo(id).getUserBirthday().substring(0, 10));
	}

	/** 资料加载出错：关掉加载框，提示检查网络 */
	@Test
	public void loadFailureIsReported() throws Exception {
		Screens.logIn("13512000113");
		try {
			Screens.breakServer("QueryUserInfo");
			activity = Robolectric.buildActivity(PersonDetailActivity.class).setup().get();
			Screens.settle();
		} finally {
			Screens.mendServer();
		}
		// Checked after the server is repaired: the error toast and the closed dialog remain from
		// the failed load.
		assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
