/*
 * Robolectric tests for the signature editor. The screen starts with an empty "signature" extra
 * and saves the text from the title bar's right button. On success it shows a toast, finishes and
 * stores the text on the server. When the save call fails it shows the failure toast and closes
 * the loading dialog.
 */
package com.meldano.UI.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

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

@RunWith(RobolectricTestRunner.class)
public class PersonSignatureActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	@Test
	public void signatureIsSaved() throws Exception {
		int id = Screens.logIn("13512000122");
		// Gives an empty current signature, so the text typed below is the whole new value.
		PersonSignatureActivity activity = Robolectric.buildActivity(PersonSignatureActivity.class, new Intent().putExtra("signature", "")).setup().get();
		((EditText) activity.findViewById(R.id.txt_nick)).setText("远亲不如近邻");
		activity.findViewById(R.id.txt_title_right).performClick();
		Screens.settle();
		assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
		// A successful save closes the editor by finishing the activity.
		assertTrue(activity.isFinishing());
		// Reads the signature back from the server, so the test checks that it was saved and not
		// just shown on screen.
		assertEquals("远亲不如近邻", MainKsoapRequest.QueryUserSignature(id));
	}

	/** 保存时网络出错：关掉加载框，提示修改失败 */
	@Test
	public void failureIsReported() throws Exception {
		Screens.logIn("13512000124");
		PersonSignatureActivity activity = Robolectric.buildActivity(PersonSignatureActivity.class, new Intent().putExtra("signature", "")).setup().get();
		((EditText) activity.findViewById(R.id.txt_nick)).setText("新的");
		try {
			// Only the save call fails; the editor was already built while the server was working.
			Screens.breakServer("UpdateUserSignature");
			activity.findViewById(R.id.txt_title_right).performClick();
			Screens.settle();
		} finally {
			Screens.mendServer();
		}
		assertEquals("修改失败！", ShadowToast.getTextOfLatestToast());
		// The dialog opened for the save has to be closed again even though the save failed.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
