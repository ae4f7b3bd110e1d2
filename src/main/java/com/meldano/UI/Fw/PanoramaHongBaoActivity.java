/*
 * Lets the user grab a red packet for one property. A tap starts the progress dialog and a worker
 * thread that calls the grab service with the user id, the property id and city from the intent,
 * and the building name held in JgyxApp. The thread posts an int pair [status, amount] to the
 * main-thread handler, which stops the dialog and writes a message chosen by the status. Network
 * and parse errors post [0, 0], so they land in the failure text.
 */
package com.meldano.UI.Fw;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.BaseActivity;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.FwKsoapRequest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 楼盘抢红包
 */
public class PanoramaHongBaoActivity extends BaseActivity {
	private TextView txt_title_left, txt_title_center;
	private TextView txt_lpmc, txt_je, hongbao;
	/**
	 * Comes from the launching intent and stays 0 when the extra is absent.
	 */
	private int AppNewPropertyId = 0;
	private String CityName;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			stopProgressDialog();
			// [状态, 金额]：1 抢到，2 已抢过，3 已抢完
			int[] sta = (int[]) msg.obj;
			// For example, [1, 8] shows an 8 yuan win and [2, 8] says 8 yuan was grabbed earlier.
			// Any status other than 1, 2 or 3 shows the retry text.
			if (sta[0] == 1) {
				txt_je.setText("恭喜您抢到" + sta[1] + "元红包！");
			} else if (sta[0] == 2) {
				txt_je.setText("您已经抢过红包了（" + sta[1] + "元）！");
			} else if (sta[0] == 3) {
				txt_je.setText("红包已经抢完了！");
			} else {
				txt_je.setText("抢红包失败，请稍后重试！");
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hongbao);
		JgyxApp.addActivity(this);
		AppNewPropertyId = getIntent().getIntExtra("AppNewPropertyId", 0);
		CityName = getIntent().getStringExtra("CityName");

		txt_title_left = (TextView) findViewById(R.id.txt_title_left);
		txt_title_left.setBackgroundResource(R.drawable.img_back);
		txt_title_left.setText("返回");
		txt_title_left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		txt_title_center = (TextView) findViewById(R.id.txt_title_center);
		txt_title_center.setText("抢红包");
		txt_lpmc = (TextView) findViewById(R.id.txt_lpmc);
		txt_lpmc.setText(JgyxApp.LouName);
		txt_je = (TextView) findViewById(R.id.txt_je);
		hongbao = (TextView) findViewById(R.id.hongbao);
		hongbao.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The dialog stays up until the handler runs. Both caught exceptions below also
				// post a message, so the dialog is dismissed on those failures too.
				startProgressDialog();
				new Thread(new Runnable() {
					public void run() {
						try {
							// The service call blocks, so it runs here off the main thread. The
							// handler is then the only place that touches views.
							int[] sta = FwKsoapRequest.QueryUserGrabRedMoney(JgyxApp.takeAppUserId(getApplicationContext()),
									AppNewPropertyId, JgyxApp.LouName, CityName);
							Message msg = new Message();
							msg.what = 0;
							msg.obj = sta;
							handler.sendMessage(msg);
						} catch (IOException e) {
							e.printStackTrace();
							// Status 0 matches no case in the handler, so it shows the failure
							// text.
							handler.sendMessage(handler.obtainMessage(0, new int[] { 0, 0 }));
						} catch (XmlPullParserException e) {
							e.printStackTrace();
							handler.sendMessage(handler.obtainMessage(0, new int[] { 0, 0 }));
						}
					}
				}).start();
			}
		});
	}
}
