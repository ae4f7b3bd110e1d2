/*
 * Shows the signed-in user's account balance and links to the recharge screen and the payment
 * history. getUserBanlance reads the user id on the calling thread, queries the balance on a new
 * thread and posts the result to mHandler. mHandler closes the progress dialog opened in onCreate
 * and writes the balance text.
 */
package com.meldano.UI.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.BaseActivity;
import com.meldano.VO.LoginInfo;
import com.meldano.VO.QueryUserBalanceVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class MyYuEActivity extends BaseActivity {
	private TextView txt_title_left,txt_title_right,txt_title_center;
	/**
	 * Holds the latest balance reply; the worker thread assigns it and mHandler reassigns it from
	 * the message.
	 */
	private QueryUserBalanceVO qVO;
	private TextView yu_e,chongzhi;
	private LinearLayout cz_jl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myyue);
		JgyxApp.addActivity(this);
		qVO = new QueryUserBalanceVO();
		
		txt_title_left = (TextView) findViewById(R.id.txt_title_left);
		txt_title_left.setBackgroundResource(R.drawable.img_back);
		txt_title_left.setText("返回");
		txt_title_left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		txt_title_center = (TextView) findViewById(R.id.txt_title_center);
		txt_title_center.setText("我的余额");
		txt_title_right = (TextView) findViewById(R.id.txt_title_right);

		yu_e = (TextView) findViewById(R.id.yu_e);
		
		chongzhi = (TextView) findViewById(R.id.chongzhi);
		chongzhi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),RechargeBalanceActivity.class);
				MyYuEActivity.this.startActivity(intent);
			}
		});
		
		cz_jl = (LinearLayout) findViewById(R.id.cz_jl);
		cz_jl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The history screen gets the user id read at tap time, under the AppUserId extra.
				LoginInfo loginInfo = JgyxApp.getLoginInfo(getApplicationContext());
				Intent intent = new Intent(getApplicationContext(),QueryHistorypayActivity.class);
				intent.putExtra("AppUserId", loginInfo.getAppUserId());
				MyYuEActivity.this.startActivity(intent);
			}
		});
		
		startProgressDialog();
		getUserBanlance();
		
	}
	
	/**
	 * The id is read here on the calling thread and handed to the Runnable through a final local.
	 * A network or parse failure posts what 1, which closes the dialog and shows a toast.
	 */
	public void getUserBanlance() {
		LoginInfo loginInfo = JgyxApp.getLoginInfo(this);
		final int AppUserId = loginInfo.getAppUserId();
		new Thread(new Runnable() {
			public void run() {
				try {
					qVO = MainKsoapRequest.QueryUserBalance(AppUserId);
					Message msg = new Message();
					msg.what = 0;
					msg.obj = qVO;
					mHandler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
					mHandler.sendEmptyMessage(1);
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					mHandler.sendEmptyMessage(1);
				}
			}
		}).start();
	}
	
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				stopProgressDialog();
				qVO = (QueryUserBalanceVO) msg.obj;
	        	// A null reply still closes the dialog but leaves the balance text as laid out.
	        	// Otherwise the value is turned into text by appending an empty string.
	        	if(qVO != null){
	        		yu_e.setText(qVO.getUserBalance() + "");
	        	}

				break;
			case 1:// 请求失败
				stopProgressDialog();
				showToast("加载失败，请检查网络！");
				break;

			default:
				break;
			}

		}
	};
}
