/*
 * Lets the user change their nickname. The edit box is pre-filled from the "nick" intent extra.
 * Tapping the right title button trims the text, rejects an empty value, shows a progress dialog
 * and sends the update on a background thread. The worker posts the request's integer result as
 * message 0 to the handler. On the main thread the handler closes the dialog, saves the nickname
 * locally only when the result is 1, shows a toast and finishes. IO and XML parse errors are
 * posted as result 0, so they end in the failure toast.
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
 * 更改用户昵称
 */
public class PersonNickActivity extends BaseActivity {
	private TextView txt_title_left;
	private TextView txt_title_center;
	private TextView txt_title_right;
	private String nick;
	private EditText txt_nick;
	private LoginInfo loginInfo;
	private String nickName;
	
	/**
	 * The handler is built while the activity is constructed on the main thread, so handleMessage
	 * runs there and may touch views and dialogs.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				stopProgressDialog();
				// Only a result of exactly 1 counts as success; 0, or any other value, leads to
				// the failure toast.
				if((Integer)msg.obj==1){
					showToast("修改成功！");
					// Saves the box text as it is now, without trimming, so " Tom " is stored with
					// its spaces while "Tom" was sent.
					JgyxApp.saveUserNickName(PersonNickActivity.this, txt_nick.getText().toString());
				}else{
					showToast("修改失败！");
				}
				// The screen closes on success and on failure alike, so a failed edit must be
				// retried from the previous screen.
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
		setContentView(R.layout.activity_personnick);
		JgyxApp.addActivity(this);
		loginInfo = new LoginInfo();
		nick = getIntent().getStringExtra("nick");
		txt_title_left = (TextView) findViewById(R.id.txt_title_left);
		txt_title_left.setText("取消");
		txt_title_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		txt_title_center = (TextView) findViewById(R.id.txt_title_center);
		txt_title_center.setText("昵称");
		txt_title_right = (TextView) findViewById(R.id.txt_title_right);
		
		txt_nick = (EditText) findViewById(R.id.txt_nick);
		txt_nick.setText(nick);
		
		txt_title_right.setText("完成");

		txt_title_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Login info is read again on each tap, replacing the empty object set in
				// onCreate.
				loginInfo = JgyxApp.getLoginInfo(PersonNickActivity.this);
				final int AppUserId = loginInfo.getAppUserId();
				nickName = txt_nick.getText().toString().trim();
				
				// Trimming comes first, so input made only of spaces counts as empty and sends
				// nothing.
				if("".equals(nickName))
				{
					showToast("请输入新的用户昵称!");
				}else{
					startProgressDialog();
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								int state = MainKsoapRequest.UpdateUserNickName(AppUserId, nickName);
								Message msg = new Message();
								msg.what = 0;
								msg.obj = state;
								handler.sendMessage(msg);
							} catch (IOException e) {
								e.printStackTrace();
								// Posts what 0 with obj 0, which the handler treats the same as a
								// failed update.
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
