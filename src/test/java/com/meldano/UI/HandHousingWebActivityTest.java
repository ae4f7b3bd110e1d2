/*
 * Checks which URL the web screen loads into its WebView. With no extras it loads the housing
 * site; with type 1 it loads a registration page built from the logged-in user's id, the
 * AppPublishActivityId extra, the property name and the saved city. loaded() builds the activity
 * for an intent and reads the last loaded URL through the Robolectric shadow.
 */
package com.meldano.UI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.Screens;
import com.meldano.global.JgyxApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class HandHousingWebActivityTest {

	private String loaded(Intent intent) {
		HandHousingWebActivity activity = Robolectric.buildActivity(HandHousingWebActivity.class, intent).setup().get();
		return shadowOf((WebView) activity.findViewById(R.id.WebView01)).getLastLoadedUrl();
	}

	/** 找房网站；type 1 是带用户、楼盘和城市的抢红包报名页 */
	@Test
	public void housingSiteOrRegistrationPage() throws Exception {
		AppServer.start();
		Application app = RuntimeEnvironment.getApplication();
		// The saved city is what the registration page URL carries, shortened by its last
		// character.
		JgyxApp.saveUserCityName(app, "重庆市");
		assertEquals(JgyxApp.URL_HOUSING, loaded(new Intent()));
		int user = Screens.logIn("13900001203");
		Intent intent = new Intent().putExtra("type", 1).putExtra("Pname", "龙湖新壹城").putExtra("AppPublishActivityId", 7);
		// AppPublishActivityId 7 becomes AppNewPropertyId=7, and the property name is put into the
		// URL as given, without encoding.
		assertEquals(JgyxApp.URL_PAGE + "RegPhone.aspx?AppUserId=" + user + "&AppNewPropertyId=7&PropertyName=龙湖新壹城&CityName=重庆", loaded(intent));
	}
}
