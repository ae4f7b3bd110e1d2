package com.meldano.UI.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class LinYouMsgActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	static LinYouMsgActivity open(int userId, String phone) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinYouMsgActivity.class);
		intent.putExtra("thisUserId", userId);
		intent.putExtra("Phone", phone);
		LinYouMsgActivity activity = Robolectric.buildActivity(LinYouMsgActivity.class, intent).setup().get();
		Screens.settle();
		return activity;
	}

	private String text(LinYouMsgActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheNeighboursProfileWithTheirQRCode() throws Exception {
		LinYouMsgActivity activity = open(2, null);
		assertEquals("老王", text(activity, R.id.nick));
		assertEquals("邻信号: 2", text(activity, R.id.linxinhao));
		assertEquals("男", text(activity, R.id.sex));
		assertEquals("1975-10-12", text(activity, R.id.birth));
		assertNotNull(((ImageView) activity.findViewById(R.id.zxing)).getDrawable());
	}

	@Test
	public void aPhoneIsFirstResolvedToItsUserAndAnUnknownOneCloses() throws Exception {
		assertEquals("邻信号: 2", text(open(-1, "13800000002"), R.id.linxinhao));

		LinYouMsgActivity activity = open(-1, "13799999999");
		assertEquals("输入的号码不对,请重新输入...", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
