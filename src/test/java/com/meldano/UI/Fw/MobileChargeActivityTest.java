/*
 * Tests the mobile top-up screen against the test server. The entered number shows where it
 * belongs, an amount fetches the real price through the TelCheck method, and charging opens the
 * payment screen with type 5. Failures are produced by breaking or swapping TelCheck and mending
 * it in finally. AddressBook is a small contacts provider with one contact; the landline test uses
 * it too.
 */
package com.meldano.UI.Fw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.EditText;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.Fw.mall.LifePayActivity;
import com.meldano.UI.main.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MobileChargeActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/** 号码显示归属地，面值显示实际价格，充值去支付（类型 5） */
	@Test
	public void topUp() throws Exception {
		MobileChargeActivity activity = Robolectric.buildActivity(MobileChargeActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.phonenumber)).setText("18523001234");
		Screens.settle();
		// The location text appears only after settling, once the full number has been entered.
		assertEquals("重庆 重庆 重庆联通GSM卡", text(activity, R.id.addrss));
		activity.findViewById(R.id.fifty).performClick();
		Screens.settle();
		// Face value 50 costs 49.85; the payment intent below carries both, chargemoney as the
		// price and oldmoney as the face value.
		assertEquals("实际付款 : 49.85", text(activity, R.id.ActualPay));
		activity.findViewById(R.id.charge).performClick();
		Screens.settle();
		Intent pay = shadowOf(activity).getNextStartedActivity();
		assertEquals(LifePayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(5, pay.getIntExtra("type", 0));
		assertEquals("18523001234 49.85 50", pay.getStringExtra("phonenumber") + " " + pay.getStringExtra("chargemoney") + " " + pay.getStringExtra("oldmoney"));
	}

	/** 没有号码、TelCheck 不认的号码 */
	@Test
	public void amountNeedsANumberTelCheckAccepts() throws Exception {
		MobileChargeActivity activity = Robolectric.buildActivity(MobileChargeActivity.class).setup().get();
		// With no number entered, the amount tap is refused at once, before any request is made.
		activity.findViewById(R.id.ten).performClick();
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		((EditText) activity.findViewById(R.id.phonenumber)).setText("19900001234");
		// This number passes the empty check, but its rejection comes from the server, so the
		// toast is read only after settling.
		activity.findViewById(R.id.ten).performClick();
		Screens.settle();
		assertEquals("手机号码输入错误", ShadowToast.getTextOfLatestToast());
	}

	/** 查价格时网络出错：关掉加载框，提示加载失败；充值时价格不是数字：不去支付 */
	@Test
	public void priceCheckFailures() throws Exception {
		MobileChargeActivity activity = Robolectric.buildActivity(MobileChargeActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.phonenumber)).setText("18523001234");
		Screens.settle();
		Screens.breakServer("TelCheck");
		try {
			activity.findViewById(R.id.twenty).performClick();
			Screens.settle();
			// A failed price request must still close the loading dialog.
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
			// Cleared so the next assertion proves that pressing charge, with no price loaded,
			// shows the failure again by itself.
			ShadowToast.reset();
			activity.findViewById(R.id.charge).performClick();
			Screens.settle();
			assertEquals("加载失败，请检查网络！", ShadowToast.getTextOfLatestToast());
		} finally {
			Screens.mendServer();
		}

		// TelCheck now answers with success but with a price that is not a number, so charging
		// must refuse with a message and start nothing.
		Screens.swapServer("TelCheck", args -> "{\"error_code\":0,\"reason\":\"查询成功\",\"result\":{\"price\":\"暂无\",\"time\":\"\"}}");
		try {
			activity.findViewById(R.id.charge).performClick();
			Screens.settle();
		} finally {
			Screens.mendServer();
		}
		assertEquals("此号码不能充值", ShadowToast.getTextOfLatestToast());
		// Null means no activity was started, so the payment screen never opened.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	/** 从通讯录选联系人，填入他的手机号 */
	@Test
	public void contactPickerFillsTheNumber() throws Exception {
		Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
		MobileChargeActivity activity = Robolectric.buildActivity(MobileChargeActivity.class).setup().get();
		activity.findViewById(R.id.mail_list).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		// The picker must use ACTION_PICK; the result handed back below points at contact 7.
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
		Screens.settle();
		// Of the contact's two numbers, the mobile one is used, "185 2300 1234" with its spaces
		// removed.
		assertEquals("18523001234", text(activity, R.id.phonenumber));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** 测试用的通讯录：一位联系人（id 7），有一个座机和一个手机号 */
	public static class AddressBook extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		/**
		 * A URI under the phone table gets the two numbers, a home line and a mobile. Any other
		 * URI gets a single contact row with id 7 and a has-phone flag of 1. Selection and
		 * projection are ignored, so every contact id gets the same data.
		 */
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
			if (uri.toString().startsWith(Phone.CONTENT_URI.toString())) {
				MatrixCursor phones = new MatrixCursor(new String[] { Phone.NUMBER, Phone.TYPE });
				phones.addRow(new Object[] { "023 6700 1234", Phone.TYPE_HOME });
				phones.addRow(new Object[] { "185 2300 1234", Phone.TYPE_MOBILE });
				return phones;
			}
			MatrixCursor contact = new MatrixCursor(new String[] { ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER });
			contact.addRow(new Object[] { 7, 1 });
			return contact;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		/**
		 * Writes change nothing: insert returns null and delete and update report zero rows.
		 */
		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] selectionArgs) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
			return 0;
		}
	}
}
