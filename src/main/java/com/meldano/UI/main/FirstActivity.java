/*
 * Shows the introductory screen: it saves the device's last network location, turns it into region
 * names on a worker thread and saves those through JgyxApp, then fills a sliding pager with four
 * image pages and wires up the login and register buttons. The worker thread passes its result to
 * the main-thread handler as message code 0, so the name saves run on the UI thread once onCreate
 * has finished.
 */
package com.meldano.UI.main;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.my.LoginActivity;
import com.meldano.UI.my.RegesterActivity;
import com.meldano.UI.view.AbSlidingPlayView;
import com.meldano.UI.view.BaseActivity;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.ThreadKsoapRequest;

/**
 * 引导界面
 * 
 * 
 */
public class FirstActivity extends BaseActivity {
	private AbSlidingPlayView play;
	public LayoutInflater mInflater;
	private TextView login;
	private TextView register;
	private String[] cityNames = new String[2];
	/**
	 * Receives the geocoding result on the main thread and stores elements 0, 1 and 2 of the array
	 * as the city, district and province names, in that order.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				cityNames = (String[]) msg.obj;
				JgyxApp.saveUserCityName(FirstActivity.this, cityNames[0]);
				JgyxApp.saveUserDistrict(FirstActivity.this, cityNames[1]);
				JgyxApp.saveUserProvince(getApplicationContext(), cityNames[2]);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);
		JgyxApp.addActivity(this);
		// 保存设备的位置
		Location location = ((LocationManager) getSystemService(LOCATION_SERVICE)).getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		// When no fix is cached, nothing is overwritten, and the values saved on an earlier run
		// are read back below.
		if (location != null) {
			JgyxApp.saveLocation(this, (float) location.getLatitude(), (float) location.getLongitude());
		}
		// Index 0 holds the latitude and index 1 the longitude, the order passed to saveLocation;
		// for example 31.2 and 121.5 become the query "31.2,121.5".
		final float fj = JgyxApp.getLocation(this)[0];
		final float fw = JgyxApp.getLocation(this)[1];
		Log.i("fj", fj + "");
		Log.i("fw", fw + "");
		Log.i("fw+fw", fj + "," + fw);
		// 开启线程
		new Thread(new Runnable() {
			@Override
			public void run() {
				// 获取到行政地区名字
				cityNames = ThreadKsoapRequest.geoCodeToCityName(fj + "," + fw);
				Message msg = new Message();
				msg.what = 0;
				msg.obj = cityNames;
				handler.sendMessage(msg);
			}
		}).start();
		mInflater = LayoutInflater.from(this);
		play = (AbSlidingPlayView) findViewById(R.id.play);
		// Each page inflates the same item layout separately, so the four pages get distinct
		// ImageViews that differ only in their background drawable.
		View mPlayView1 = mInflater.inflate(R.layout.play_view_item, null);
		ImageView play_iv1 = (ImageView) mPlayView1
				.findViewById(R.id.mPlayImage);
		play_iv1.setBackgroundResource(R.drawable.new_02);

		View mPlayView2 = mInflater.inflate(R.layout.play_view_item, null);
		ImageView play_iv2 = (ImageView) mPlayView2
				.findViewById(R.id.mPlayImage);
		play_iv2.setBackgroundResource(R.drawable.new_03);

		View mPlayView3 = mInflater.inflate(R.layout.play_view_item, null);
		ImageView play_iv3 = (ImageView) mPlayView3
				.findViewById(R.id.mPlayImage);
		play_iv3.setBackgroundResource(R.drawable.new_04);

		View mPlayView4 = mInflater.inflate(R.layout.play_view_item, null);
		ImageView play_iv4 = (ImageView) mPlayView4
				.findViewById(R.id.mPlayImage);
		play_iv4.setBackgroundResource(R.drawable.new_05);

		play.setPageLineHorizontalGravity(Gravity.CENTER_HORIZONTAL);
		// The pages are added in the order new_02, new_03, new_04, new_05.
		play.addView(mPlayView1);
		play.addView(mPlayView2);
		play.addView(mPlayView3);
		play.addView(mPlayView4);

		login = (TextView) findViewById(R.id.login);
		login.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FirstActivity.this,
						LoginActivity.class);
				// The login screen gets flt = 1, while the register screen below gets no extras.
				intent.putExtra("flt", 1);
				startActivity(intent);
			}
		});
		register = (TextView) findViewById(R.id.register);
		register.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FirstActivity.this,
						RegesterActivity.class);
				startActivity(intent);
			}
		});

	}

}
