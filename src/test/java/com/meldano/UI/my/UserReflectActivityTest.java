/*
 * Checks that the feedback screen submits the typed text for the logged-in user. On success it
 * shows a toast and finishes; on a failed request it shows a failure toast and closes its loading
 * dialog. Each test logs in its own phone number first.
 */
package com.meldano.UI.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.example.com.jgyx.android.social.R;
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
public class UserReflectActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	@Test
	public void feedbackIsSubmitted() throws Exception {
		Screens.logIn("13512000141");
		UserReflectActivity activity = Robolectric.buildActivity(UserReflectActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.userfk)).setText("小区门口的路灯坏了");
		activity.findViewById(R.id.btn_1).performClick();
		Screens.settle();
		assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
		// A successful submit finishes the screen.
		assertTrue(activity.isFinishing());
	}

	/** 提交时网络出错：关掉加载框，提示提交失败 */
	@Test
	public void failureIsReported() throws Exception {
		Screens.logIn("13512000142");
		UserReflectActivity activity = Robolectric.buildActivity(UserReflectActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.userfk)).setText("电梯经常停");
		try {
			// Only the feedback method is broken. mendServer runs in the finally block even if the
			// click throws, and the checks come after mending because the toast and dialog state
			// are already recorded by then.
			Screens.breakServer("AddUserFeedbackAndSuggestions");
			// The failure test clicks btn_2 while the success test clicks btn_1, and both clicks
			// are expected to send the feedback.
			activity.findViewById(R.id.btn_2).performClick();
			Screens.settle();
		} finally {
			Screens.mendServer();
		}
		assertEquals("提交失败，请检查网络！", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
