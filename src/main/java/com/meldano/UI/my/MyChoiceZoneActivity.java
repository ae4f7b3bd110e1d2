/*
 * Lists the building names for the user's district, fetched from a SOAP service on a worker thread
 * with an empty search string. The worker posts the result under code 1 to a Handler. The Handler
 * was created with the activity, so it runs on the main thread and hands the list to the adapter.
 */
package com.meldano.UI.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.Fw.adapter.MyZoneAdapter;
import com.meldano.UI.view.BaseActivity;
import com.meldano.VO.CityVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.util.ArrayList;
import java.util.List;

public class MyChoiceZoneActivity extends BaseActivity{
	private ListView lv;
	private List<CityVO> cityVOs;
	private TextView txt_title_left,txt_title_center,txt_title_right;
	private MyZoneAdapter zoneAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_choice_zone);
		JgyxApp.addActivity(this);
		//初始化控件
				txt_title_left = (TextView) findViewById(R.id.txt_title_left);
				txt_title_left.setBackgroundResource(R.drawable.img_back);
				txt_title_left.setText("返回");
				txt_title_left.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MyChoiceZoneActivity.this.finish();
					}
				});

				txt_title_center = (TextView) findViewById(R.id.txt_title_center);
				txt_title_center.setText("选择小区");

				txt_title_right = (TextView) findViewById(R.id.txt_title_right);
				txt_title_right.setText("选择城市");
				txt_title_right.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
					}
				});
		
				//获取城市下面的小区
				cityVOs = new ArrayList<CityVO>();
				// The adapter starts with an empty list, and setCityVOs later replaces it with the
				// fetched one.
				zoneAdapter = new MyZoneAdapter(cityVOs, this.getApplicationContext());
				lv = (ListView) findViewById(R.id.lv);
				lv.setAdapter(zoneAdapter);
				// The district returned by JgyxApp becomes the location argument of the query.
				String location = JgyxApp.takeUserDistrict(this.getApplicationContext());
				getData(location, "");
	}
	private void getData(final String location, final String search){
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					cityVOs = MainKsoapRequest.GetBuildingName(location, search);
					Message message = new Message();
					message.what = 1 ;
					message.obj = cityVOs;
					handler.sendMessage(message);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	Handler handler = new Handler(){
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				cityVOs = (List<CityVO>) msg.obj;
				zoneAdapter.setCityVOs(cityVOs);
				zoneAdapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		};
	};
}
