/*
 * A Robolectric test that launches the app without a device. It starts the local app server,
 * grants fine location and plants a last-known network location. It then builds the manifest's
 * launcher activity, lets pending main-thread work run and prints the visible view tree. print
 * walks the tree depth-first and lists only views that carry an app resource id or show text.
 */
package com.meldano;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/**
 * 宿主启动：起服务器替身，从清单的启动项运行应用，打印屏幕上可见的控件（id 和文字）。
 * README 的启动命令：mvn -q -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		AppServer.start();
		Context app = RuntimeEnvironment.getApplication();
		// 设备位置：由 Robolectric 的定位影子提供
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
		Location location = new Location(LocationManager.NETWORK_PROVIDER);
		// Latitude and longitude can be overridden with the jgyx.lat and jgyx.lng system
		// properties; otherwise these defaults apply.
		location.setLatitude(Double.parseDouble(System.getProperty("jgyx.lat", "29.556")));
		location.setLongitude(Double.parseDouble(System.getProperty("jgyx.lng", "106.568")));
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
		// The launcher comes from the manifest's launch intent, so this follows whichever activity
		// the manifest marks as the entry point.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		// setup() takes the activity through create, start, resume and visible.
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// A real-time pause lets background threads such as network calls finish; idling the main
		// looper then runs whatever they posted back.
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== " + launcher.getName());
		print(activity.getWindow().getDecorView(), "");
	}

	private void print(View view, String indent) {
		// A hidden view is skipped together with its whole subtree, so children of a gone layout
		// never print.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String line = view.getClass().getSimpleName();
		// 0x7f in the top byte is the package id Android gives the app's own resources, so
		// framework ids get no name here.
		if (view.getId() > 0 && (view.getId() >>> 24) == 0x7f) {
			line += " #" + view.getResources().getResourceEntryName(view.getId());
		}
		if (view instanceof TextView) {
			line += " \"" + ((TextView) view).getText() + "\"";
		}
		// Containers with neither an app id nor text are not printed, but their children are still
		// visited and indented one level deeper.
		if (view.getId() > 0 && (view.getId() >>> 24) == 0x7f || view instanceof TextView) {
			System.out.println(indent + line);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
