/*
 * Collects a new residential area's name and street address, with fields pre-filled from the
 * passed search text and from the user's stored city and district, and submits them on a
 * background thread through MainKsoapRequest.InsertBuilding. The reply returns to the main thread
 * as a what=1 message to the handler. The handler either shows a success toast and closes the
 * screen, or shows a failure toast. The back button asks for confirmation through
 * MessageConfirmDialog before finishing.
 */
package com.meldano.UI.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.BaseActivity;
import com.meldano.UI.view.MessageConfirmDialog;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

public class CreateXiaoQuActivity extends BaseActivity {
	private TextView txt_title_left,txt_title_center,txt_title_right;
	private EditText zonename;
	private EditText addres;
	private EditText dizhi;
	private MessageConfirmDialog msgConfirm;
	/**
	 * Holds the server reply; written on the worker thread, then reassigned in the handler from
	 * the message object.
	 */
	private String back;
	private String userCityName;
	private String district;
	private String zonenametext;
	private String dizhitext;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_createxiaoqu);
		JgyxApp.addActivity(this);
		
		zonename = (EditText) findViewById(R.id.zonename);
		addres = (EditText) findViewById(R.id.addres);
		dizhi = (EditText) findViewById(R.id.dizhi);
		msgConfirm = new MessageConfirmDialog(this);
		
		txt_title_left = (TextView) findViewById(R.id.txt_title_left);
		txt_title_left.setBackgroundResource(R.drawable.img_back);
		txt_title_left.setText("返回");
		txt_title_left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The listener is set again on each tap; only a YES answer finishes the activity,
				// any other choice leaves the form open.
				msgConfirm
						.setOnButtonClickListener(new MessageConfirmDialog.OnButtonClickListener() {

							public void onClick(MessageConfirmDialog.ButtonItem buttonItem) {
								if (MessageConfirmDialog.ButtonItem.YES == buttonItem) {
									finish();
								}

							}

						});
				msgConfirm.show("提示", "正在创建新小区,是否放弃?");
			}
		});
		txt_title_center = (TextView) findViewById(R.id.txt_title_center);
		txt_title_center.setText("提交小区信息");
		txt_title_right = (TextView) findViewById(R.id.txt_title_right);
		txt_title_right.setText("提交");
		
		Intent intent = getIntent();
		// 获取到传过来的城市名称
		String searchcity = intent.getStringExtra("searchcity");
		zonename.setText(searchcity);
		
		// 获取用户当前位置
		String userCityName1 = JgyxApp.takeUserCityName(getApplicationContext());
		// 获取用户当前位置的小区区域
		userCityName = userCityName1.substring(0, userCityName1.length() - 1);
		// userCityName has just had its last character dropped, so the stored city name must be
		// non-empty or substring throws.
		district = JgyxApp.takeUserDistrict(this.getApplicationContext());
		// The combined city and district are only displayed; on submit the same two stored values
		// are sent, not the text in this field.
		addres.setText(userCityName + " " + district);
		
		
		
		txt_title_right.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Field text is read here on the main thread before the worker starts, so the
				// thread never touches the views.
				zonenametext = zonename.getText().toString().trim();
				dizhitext = dizhi.getText().toString().trim();
				new Thread(new Runnable() {
					
					public void run() {
						try {
							// On any exception only the stack trace is printed and no message is
							// sent, so neither toast appears and the screen stays open.
							back = MainKsoapRequest.InsertBuilding(userCityName, district, zonenametext, dizhitext);
							Message msg = new Message();
							msg.what = 1;
							msg.obj = back;
							handler.sendMessage(msg);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).start();
			}
		});
		
		
		
	
	}
	
	
	/**
	 * Created with the no-argument constructor while the activity is built on the main thread, so
	 * handleMessage runs on that thread and may touch views and call finish.
	 */
	Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				back = (String) msg.obj;
				// Anything other than the two failure strings, an empty string or null counts as
				// success; a null reply passes both equals checks and is then caught by the final
				// null test.
				if(!"添加失败".equals(back) && !"添加错误".equals(back) && !"".equals(back) && back != null){
					Toast.makeText(getApplicationContext(), "添加成功", Toast.LENGTH_LONG).show();
					finish();
					break;
				}
				Toast.makeText(getApplicationContext(), "添加失败", Toast.LENGTH_LONG).show();
				break;

			default:
				break;
			}
		}
		
	};

	
}
