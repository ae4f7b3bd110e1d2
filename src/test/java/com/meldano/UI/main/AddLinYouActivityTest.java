/*
 * Tests AddLinYouActivity against the local AppServer. An empty search is refused with a toast and
 * starts nothing. A phone-number search starts LinYouMsgActivity, which looks the number up, and
 * the QR button opens CaptureActivity. search types the number, taps sousuo and builds the started
 * screen so that its loaded views can be read.
 */
package com.meldano.UI.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.zxing.main.CaptureActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class AddLinYouActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/** 输入号码搜索，打开按号码查到的邻友 */
	private static LinYouMsgActivity search(AddLinYouActivity activity, String phone) throws Exception {
		((EditText) activity.findViewById(R.id.search)).setText(phone);
		// Each call pops the next started intent, so every search is checked against its own
		// intent.
		activity.findViewById(R.id.sousuo).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// A thisUserId of -1 shows the neighbour is looked up by the typed number rather than by a
		// user id.
		assertEquals(-1, intent.getIntExtra("thisUserId", 0));
		LinYouMsgActivity found = Robolectric.buildActivity(LinYouMsgActivity.class, intent).setup().get();
		Screens.settle();
		return found;
	}

	@Test
	public void searchesANeighbourByPhoneOrScansTheirCode() throws Exception {
		AddLinYouActivity activity = Robolectric.buildActivity(AddLinYouActivity.class).setup().get();
		activity.findViewById(R.id.sousuo).performClick();
		assertEquals("请输入邻友的手机号码！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());

		assertEquals("老王", ((TextView) search(activity, "13800000002").findViewById(R.id.nick)).getText().toString());
		// An unknown number still opens the found screen, which then reports the wrong number by
		// toast.
		search(activity, "13799999998");
		assertEquals("输入的号码不对,请重新输入...", ShadowToast.getTextOfLatestToast());

		// The QR button must start CaptureActivity.
		activity.findViewById(R.id.addQRcode).performClick();
		assertEquals(CaptureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
