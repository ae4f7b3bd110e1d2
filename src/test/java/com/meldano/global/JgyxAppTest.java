/*
 * Checks the application class and its stored preferences. The first test checks that Robolectric
 * created JgyxApp from the manifest, that getInstance returns it, and that the chat database
 * exists with an empty table. The second saves a LoginInfo and reads every field back. It then
 * checks that exitLoginMsg resets the user id to 0 and the phone to "", and that the user id and
 * the nickname can each be saved on their own.
 */
package com.meldano.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.meldano.VO.LoginInfo;
import com.meldano.hxim.DB.HxUserMsgDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JgyxAppTest {
	@Test
	public void startsFromManifestAndCreatesChatDatabase() {
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof JgyxApp);
		assertEquals(app, JgyxApp.getInstance());
		// Opening read-only fails if the file is missing, so this line also shows that the
		// database was created when the app started.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath(HxUserMsgDB.DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
		assertEquals(0, db.query(HxUserMsgDB.TABLE, null, null, null, null, null, null).getCount());
		db.close();
	}

	@Test
	public void savedLoginAndUserPreferencesReadBack() {
		Application app = RuntimeEnvironment.getApplication();
		LoginInfo info = new LoginInfo();
		info.setAppUserId(7);
		info.setUserChatAccounts("linxin13800000001");
		info.setUserLoginPwd("secret");
		info.setUserPhone("13800000001");
		JgyxApp.savaLoginInfo(app, info);
		LoginInfo read = JgyxApp.getLoginInfo(app);
		assertEquals(7, read.getAppUserId());
		assertEquals("linxin13800000001", read.getUserChatAccounts());
		assertEquals("secret", read.getUserLoginPwd());
		assertEquals("13800000001", read.getUserPhone());
		assertEquals(7, JgyxApp.takeAppUserId(app));

		// After exitLoginMsg the stored id reads 0 and the phone reads as an empty string rather
		// than null.
		JgyxApp.exitLoginMsg(app);
		assertEquals(0, JgyxApp.takeAppUserId(app));
		assertEquals("", JgyxApp.getLoginInfo(app).getUserPhone());
		// A user id can still be saved alone after logout, and it reads back unchanged.
		JgyxApp.saveAppUserId(app, 9);
		assertEquals(9, JgyxApp.takeAppUserId(app));

		JgyxApp.saveUserNickName(app, "小明");
		assertEquals("小明", JgyxApp.takeUserNickName(app));
	}
}
