/*
 * Checks the landline top-up screen. A number the screen does not recognise blocks choosing an
 * amount. A recognised number shows its region and leads to the payment screen with type 4, the
 * user id, the number and the amount as extras. The second test reuses the mobile test's
 * AddressBook provider to check that picking a contact fills in the landline, not the mobile
 * number.
 */
package com.meldano.UI.Fw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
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
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class LandlineChargeActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/** 只有认得的号码能选面值；号码显示地区，充值去支付（类型 4） */
	@Test
	public void topUpARecognisedNumber() throws Exception {
		// The id returned by logIn must come back as the hdid extra of the payment intent.
		int user = Screens.logIn("13900096006");
		LandlineChargeActivity activity = Robolectric.buildActivity(LandlineChargeActivity.class).setup().get();
		EditText number = (EditText) activity.findViewById(R.id.phonenumber);
		number.setText("01012345678");
		Screens.settle();
		// This first number is not recognised, so tapping an amount only shows the format prompt.
		activity.findViewById(R.id.fifty).performClick();
		assertEquals("请输入正确电话号码格式, 如例", ShadowToast.getTextOfLatestToast());

		number.setText("02367001234");
		Screens.settle();
		assertEquals("重庆电信", ((TextView) activity.findViewById(R.id.addrss)).getText().toString());
		activity.findViewById(R.id.fifty).performClick();
		activity.findViewById(R.id.charge).performClick();
		Intent pay = shadowOf(activity).getNextStartedActivity();
		assertEquals(LifePayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(4, pay.getIntExtra("type", 0));
		assertEquals(user, pay.getIntExtra("hdid", 0));
		// Here chargemoney is the face value itself, 50, whereas the mobile screen sends a
		// discounted price.
		assertEquals("02367001234 50", pay.getStringExtra("phonenumber") + " " + pay.getStringExtra("chargemoney"));
	}

	/** 从通讯录选联系人，填入他的座机号，不是手机号 */
	@Test
	public void contactPickerFillsTheLandline() throws Exception {
		// Registers the test address book under the contacts authority so the activity's contact
		// queries reach it.
		Robolectric.setupContentProvider(MobileChargeActivityTest.AddressBook.class, ContactsContract.AUTHORITY);
		LandlineChargeActivity activity = Robolectric.buildActivity(LandlineChargeActivity.class).setup().get();
		activity.findViewById(R.id.mail_list2).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		// Contact 7 is answered by the provider with a spaced home number, "023 6700 1234"; the
		// field must show it with the spaces gone.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
		Screens.settle();
		assertEquals("02367001234", ((TextView) activity.findViewById(R.id.phonenumber)).getText().toString());
	}
}
