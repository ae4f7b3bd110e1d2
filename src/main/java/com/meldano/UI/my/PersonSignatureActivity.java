/*
 * Lets the user change their personal signature. The flow is the same as the nickname screen. The
 * "signature" extra pre-fills the box. On tap, the trimmed text is checked for emptiness, and a
 * worker thread sends the update while a progress dialog shows. The worker posts the result to the
 * handler as message 0. The handler closes the dialog and stores the signature locally only when
 * the result is 1. It then shows a toast and finishes the activity in either case.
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
import com.meldano.VO.LoginInfo;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 更改用户签名
 */
public class PersonSignatureActivity extends BaseActivity {
	private TextView txt_title_left;
	private TextView txt_title_center;
	private TextView txt_title_right;
	private String signature;
	/**
	 * Despite its name, this box holds the signature text, not a nickname.
	 */
	private EditText txt_nick;
	private LoginInfo loginInfo;
	private String signatureName;
	
	/**
	 * The handler belongs to the main thread, so the worker thread reports back through it and
	 * never touches the UI directly.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				stopProgressDialog();
				// msg.obj always holds an Integer here: either the request result or the 0 posted
				// on an exception.
				if((Integer)msg.obj==1){
					showToast("修改成功！");
					// The untrimmed box text is what gets saved locally, while the trimmed
					// signatureName is what the server received.
					JgyxApp.saveUserSignature(PersonSignatureActivity.this, txt_nick.getText().toString());
				}else{
					showToast("修改失败！");
				}
				finish();
				break;
			default:
				break;
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personsignature);
		JgyxApp.addActivity(this);
		// This is only a placeholder; the click handler replaces it with the stored login info
		// before reading the user id.
		loginInfo = new LoginInfo();
		signature = getIntent().getStringExtra("signature");
		txt_title_left = (TextView) findViewById(R.id.txt_title_left);
		txt_title_left.setText("取消");
		txt_title_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		txt_title_center = (TextView) findViewById(R.id.txt_title_center);
		txt_title_center.setText("个性签名");
		txt_title_right = (TextView) findViewById(R.id.txt_title_right);
		
		txt_nick = (EditText) findViewById(R.id.txt_nick);
		txt_nick.setText(signature);
		
		txt_title_right.setText("完成");

		txt_title_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				loginInfo = JgyxApp.getLoginInfo(PersonSignatureActivity.this);
				final int AppUserId = loginInfo.getAppUserId();
				signatureName = txt_nick.getText().toString().trim();
				
				// A signature of only spaces trims to "" and is rejected here with a toast; no
				// request is sent.
				if("".equals(signatureName))
				{
					showToast("请输入新的个性签名!");
				}else{
					startProgressDialog();
					// The update runs off the main thread. AppUserId is captured as a final local,
					// and signatureName is read from the field when the thread runs.
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								int state = MainKsoapRequest.UpdateUserSignature(AppUserId, signatureName);
								Message msg = new Message();
								msg.what = 0;
								msg.obj = state;
								handler.sendMessage(msg);
							} catch (IOException e) {
								e.printStackTrace();
								// An IO or parse failure becomes result 0, so the dialog still
								// closes and the failure toast appears.
								handler.obtainMessage(0, 0).sendToTarget();
							} catch (XmlPullParserException e) {
								e.printStackTrace();
								handler.obtainMessage(0, 0).sendToTarget();
							}
						}
					}).start();
				}
			}
		});
	}

}
