package com.meldano.UI.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.Screens;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class PersonNickActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/** 空昵称有提示；新昵称经服务器保存，本地也能读回 */
	@Test
	public void nicknameIsSaved() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The nick extra starts as the phone number, and the field must be prefilled from it.
		int id = Screens.logIn("13512000121");
		PersonNickActivity activity = Robolectric.buildActivity(PersonNickActivity.class, new Intent().putExtra("nick", "13512000121")).setup().get();
		EditText nick = (EditText) activity.findViewById(R.id.txt_nick);
		assertEquals("13512000121", nick.getText().toString());
		// A single space must count as empty: the prompt appears, nothing is sent and the screen
		// stays open.
		nick.setText(" ");
		activity.findViewById(R.id.txt_title_right).performClick();
		assertEquals("请输入新的用户昵称!", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		nick.setText("阿明");
		activity.findViewById(R.id.txt_title_right).performClick();
		Screens.settle();
		assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
		// The new nickname is kept locally as well as on the server, and the two must match.
		assertEquals("阿明", JgyxApp.takeUserNickName(app));
		assertEquals("阿明", MainKsoapRequest.QueryUserInfo(id).getNickName());
	}

	/** 保存时网络出错：关掉加载框，提示修改失败 */
	@Test
	public void failureIsReported() throws Exception {
		Screens.logIn("13512000123");
		PersonNickActivity activity = Robolectric.buildActivity(PersonNickActivity.class, new Intent().putExtra("nick", "阿明")).setup().get();
		((EditText) activity.findViewById(R.id.txt_nick)).setText("新的");
		try {
			Screens.breakServer("UpdateUserNickName");
			activity.findViewById(R.id.txt_title_right).performClick();
			Screens.settle();
		} finally {
			// Always restored, so a failed assertion does not leave the nickname update broken for
			// other tests.
			Screens.mendServer();
		}
		assertEquals("修改失败！", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
