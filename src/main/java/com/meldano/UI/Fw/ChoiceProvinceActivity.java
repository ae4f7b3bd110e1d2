/*
 * Lets the user pick a city from a server-backed list and hands it back to the calling screen as
 * an activity result. The caller's "item" extra picks the mode: 4 loads traffic-violation cities
 * into a CarAdapter, and any other value loads payable cities for a utility type into a
 * ProvinceAdapter. Lists are fetched on background threads through FwKsoapRequest and posted to
 * the shared handler, which swaps the new list into the adapter and closes the progress dialog.
 * Typing in the search box refetches with the trimmed text, and tapping a row sets result code 1
 * with the chosen city and finishes.
 */
package com.meldano.UI.Fw;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.Fw.adapter.CarAdapter;
import com.meldano.UI.Fw.adapter.ProvinceAdapter;
import com.meldano.UI.view.BaseActivity;
import com.meldano.VO.CanPayCityVO;
import com.meldano.VO.ViolationsForCityVO;
import com.meldano.util.ksoaprequest.FwKsoapRequest;

import java.util.ArrayList;
import java.util.List;

public class ChoiceProvinceActivity extends BaseActivity {

	private ListView lv;

	private ProvinceAdapter listAdapter;
	private List<CanPayCityVO> CanPayCityVOs;
	private CarAdapter carAdapter;
	private List<ViolationsForCityVO> cityVOs;
	private EditText editText;
	private TextView txt_title_left;
	private TextView txt_title_right;
	private TextView txt_title_center;
	private TextView cityname;
	/**
	 * Utility type name sent to the payable-city query; it is set only for item 0, 1 or 2, so any
	 * other value, including the default 3, leaves it null.
	 */
	private String type;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choice_province);
		lv = (ListView)findViewById(R.id.lv);
		cityname = (TextView)findViewById(R.id.cityname);
		txt_title_left = (TextView) findViewById(R.id.txt_title_left);
    	txt_title_left.setBackgroundResource(R.drawable.img_back);
    	txt_title_left.setText("返回");
    	txt_title_left.setOnClickListener(new View.OnClickListener() {	
     		@Override
     		public void onClick(View arg0) {
     			finish();
     		}
     	});
    	txt_title_center = (TextView) findViewById(R.id.txt_title_center);
		txt_title_center.setText("选择城市");
		txt_title_right = (TextView) findViewById(R.id.txt_title_right);
		// 获取传来的值
		Intent intent = getIntent();
		String cityName = intent.getStringExtra("userCityName");
		int item = intent.getIntExtra("item", 3);
		if (item == 4) {
			cityVOs = new ArrayList<ViolationsForCityVO>();
			carAdapter = new CarAdapter(cityVOs,ChoiceProvinceActivity.this);
			lv.setAdapter(carAdapter);
			// The reply is handled on the main thread only after onCreate returns, so starting the
			// dialog after the fetch still opens it before stopProgressDialog can run.
			getCarDate("");
			startProgressDialog();
			editText = (EditText)findViewById(R.id.content);
			editText.addTextChangedListener(new CarEditTextchange());
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
				    ViolationsForCityVO violationsForCityVO = (ViolationsForCityVO) parent.getItemAtPosition(position);
					String City_name = violationsForCityVO.getCity_name();
					String City_code = violationsForCityVO.getCity_code();
					Intent intent = new Intent(ChoiceProvinceActivity.this,ChargeThreeActivity.class);
					intent.putExtra("City_name", City_name);
					intent.putExtra("City_code", City_code);
					// Result code 1 with City_name and City_code is what JTFKActivity reads back
					// for its request 1.
					setResult(1, intent);
					finish();
				}
				
			});
		} else {
	
			if (item == 0) {//水费
				type = "水费";
			} else if (item == 1) {//电费
				type = "电费";
			} else if (item == 2) {//燃气费
				type = "燃气费";
			}
			
			// 显示城市名称
			cityname.setText(cityName);
			
			// 初始化数据
			CanPayCityVOs = new ArrayList<CanPayCityVO>();
			listAdapter = new ProvinceAdapter(CanPayCityVOs, ChoiceProvinceActivity.this);
			lv.setAdapter(listAdapter);
			startProgressDialog();
			getDate("");
			editText = (EditText) findViewById(R.id.content);
			editText.addTextChangedListener(new EditTextchange());
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					CanPayCityVO canPayCityVO = (CanPayCityVO) parent.getItemAtPosition(position);
					String cityName2 = canPayCityVO.getCityName();
					Intent intent = new Intent(ChoiceProvinceActivity.this,ChargeThreeActivity.class);
					// Only the city name goes back here, under the key cityName2, while the
					// violation branch also returns a code.
					intent.putExtra("cityName2", cityName2);
					setResult(1, intent);
					finish();
				}
			});
		}
	}

	/**
	 * 接收服务器端返回过来的数据
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Created on the main thread, so adapters are only touched there; 123 carries
			// violation cities and 4 carries payable cities, and both close the dialog.
			switch (msg.what) {
			case 123:
				stopProgressDialog();
				cityVOs = (List<ViolationsForCityVO>) msg.obj;
				carAdapter.setCityVOs(cityVOs);
				carAdapter.notifyDataSetChanged();
				break;
				// 更新收费城市列表
			case 4:
				stopProgressDialog();
				CanPayCityVOs = (List<CanPayCityVO>) msg.obj;
				listAdapter.setCanPayCityVOs(CanPayCityVOs);
				listAdapter.notifyDataSetChanged();
				break;
			}
		};
	};

	/**
	 * 通过网络接口取数据 违章城市
	 */
	private void getCarDate(final String search) {
		new Thread(new Runnable() {
			public void run() {
				try {
					// The first load passes an empty search; if the request throws, the error is
					// only logged, no message is sent and the list keeps its previous contents.
					cityVOs =  FwKsoapRequest.GetViolationsForCity(search);
					Message message = new Message();
					message.what = 123;
					message.obj = cityVOs;
					handler.sendMessage(message);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}


	/**
	 * 通过网络接口取数据 水/电/气
	 */
	private void getDate(final String search) {
		new Thread(new Runnable() {
			public void run() {
				try {
					// Same pattern as getCarDate but with message 4; type is read when the thread
					// runs, so it reflects the mode chosen in onCreate.
					CanPayCityVOs = FwKsoapRequest
							.GetCanPayCityNameForSelect(type, search);
					Message message = new Message();
					message.what = 4;
					message.obj = CanPayCityVOs;
					handler.sendMessage(message);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
/**
 * 违章城市 过滤
 *
 */
	public class CarEditTextchange implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Reads the box itself, trimmed, so adding only spaces repeats the same query; each
			// change starts a new thread, and whichever reply reaches the handler last fills the
			// list.
			String content = editText.getText().toString().trim();
			getCarDate(content);

		}

	}

	




	/**
	 * Search box watcher for the utility branch; each text change refetches payable cities using
	 * the trimmed box contents.
	 */
	public class EditTextchange implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			String content = editText.getText().toString().trim();
			getDate(content);
		 
 

		}

	}

	
	
	
}
