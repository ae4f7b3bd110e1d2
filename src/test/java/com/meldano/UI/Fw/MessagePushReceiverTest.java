/*
 * Sends the broadcast that the push library raises when a notification is opened, then checks that
 * the app starts the notice screen.
 */
package com.meldano.UI.Fw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.meldano.UI.main.NoticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class MessagePushReceiverTest {
	@Test
	public void openingAPushNotificationOpensTheNotices() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// JPush 的广播：动作加上应用包名的类别，由清单里登记的接收者收下
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName()).setPackage(app.getPackageName()));
		// Idling the main looper delivers the queued broadcast and runs the receiver before the
		// started activity is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(NoticeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
