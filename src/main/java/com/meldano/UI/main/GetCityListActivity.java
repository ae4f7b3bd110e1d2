/*
 * City picker. It loads all city names at start, runs a fuzzy search on each text change, and
 * returns the tapped name to the caller as the cityName extra with RESULT_OK. Each query runs on
 * its own thread and tags its message with the search string. The handler drops any result whose
 * tag no longer matches the input box, so replies arriving out of order cannot overwrite the list
 * for the current text.
 */
package com.meldano.UI.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.BaseActivity;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市：列出城市，输入时模糊查询，选中的城市名以cityName返回
 */
public class GetCityListActivity extends BaseActivity {
	private TextView txt_title_left, txt_title_center;
	private EditText selectcity;
	private ListView lv;
	/**
	 * The adapter's backing list. It is changed only in the handler, on the main thread.
	 */
	private List<String> list = new ArrayList<String>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectcity1);
		JgyxApp.addActivity(this);
		txt_title_left = (TextView) findViewById(R.id.txt_title_left);
		txt_title_left.setBackgroundResource(R.drawable.img_back);
		txt_title_left.setText("返回");
		txt_title_left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		txt_title_center = (TextView) findViewById(R.id.txt_title_center);
		txt_title_center.setText("选择城市");

		lv = (ListView) findViewById(R.id.lv);
		adapter = new ArrayAdapter<String>(this, R.layout.item_city, R.id.city, list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent data = new Intent();
				// List rows and list entries share positions one to one, since this list has no
				// header.
				data.putExtra("cityName", list.get(position));
				setResult(RESULT_OK, data);
				finish();
			}
		});
		selectcity = (EditText) findViewById(R.id.selectcity);
		selectcity.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Reads the trimmed box text rather than s, so "abc " and "abc" send the same
				// query.
				getCity(selectcity.getText().toString().trim());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		getCity("");
	}

	//全部城市，或按输入模糊查询
	public void getCity(final String search) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Empty trimmed text fetches the full list; anything else uses the fuzzy
					// search.
					List<String> cities = "".equals(search) ? MainKsoapRequest.GetCityName() : MainKsoapRequest.GetCityLikeName(search);
					Message msg = new Message();
					msg.what = 0;
					msg.obj = cities;
					msg.getData().putString("search", search);
					handler.sendMessage(msg);
				} catch (Exception e) {
					// Any failure is only logged and posts nothing, so the list shown stays as it
					// was.
					e.printStackTrace();
				}
			}
		}).start();
	}

	private Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				//先发出的查询晚到时不用，只显示当前输入的结果
				if (!selectcity.getText().toString().trim().equals(msg.getData().getString("search"))) {
					break;
				}
				list.clear();
				list.addAll((List<String>) msg.obj);
				adapter.notifyDataSetChanged();
				break;
			}
		}
	};
}
