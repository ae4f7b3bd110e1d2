/*
 * Sends feedback text to the server for the logged-in user and closes the screen once a result
 * arrives. Both submit buttons read the trimmed text and call dataRequest; they differ only in the
 * type value, 1 or 2. dataRequest shows a progress dialog and runs the request on a worker thread.
 * It then posts an integer state to the handler, which shows a matching toast and finishes the
 * activity.
 */
package com.meldano.UI.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.BaseActivity;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class UserReflectActivity extends BaseActivity {

	private TextView txt_title_left,txt_title_center,txt_title_right,btn_1,btn_2;
	private EditText userfk;
	/**
	 * Read once in onCreate from the stored login info and used for every submission.
	 */
	private int AppUserId;
	private String copntent;
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				stopProgressDialog();
				// 1 is success, 0 a network failure (also what the exception paths post), and 2 a
				// system error; any other value shows no toast.
				int state=(Integer) msg.obj;
				if(state==1){
					showToast("提交成功！");
				}else if(state==0){
					showToast("提交失败，请检查网络！");
				}else if(state==2){
					showToast("系统错误，稍后重试！");
				}
				// The screen closes whatever the state, including failures.
				finish();
				break;
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userref);
		JgyxApp.addActivity(this);
		AppUserId=JgyxApp.getLoginInfo(this).getAppUserId();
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
		txt_title_center.setText("用户反馈");

		txt_title_right = (TextView) findViewById(R.id.txt_title_right);

		userfk=(EditText) findViewById(R.id.userfk);
		btn_1=(TextView) findViewById(R.id.btn_1);
		btn_1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				copntent=userfk.getText().toString().trim();
				dataRequest(AppUserId, 1, copntent);
			}
		});
		btn_2=(TextView) findViewById(R.id.btn_2);
		btn_2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				copntent=userfk.getText().toString().trim();
				dataRequest(AppUserId, 2, copntent);
			}
		});
		
		
	}
	
	public void dataRequest(final int AppUserId,final int AppType,final String Content){
		startProgressDialog();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					int  state=MainKsoapRequest.AddUserFeedbackAndSuggestions(AppUserId, AppType, Content);
					Message msg = new Message();
					msg.what=0;
					msg.obj=state;
					handler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
					// Network and parse errors are posted as state 0, so the dialog still closes
					// and the failure toast is shown.
					handler.obtainMessage(0, 0).sendToTarget();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					handler.obtainMessage(0, 0).sendToTarget();
				}
			}
		}).start();
	}
}
