/*
 * Registers a new account by phone number in two steps. First, a verification code is generated on
 * the device and sent to the server with the phone number. Then the form is checked and the user
 * is added. Both server calls run on worker threads and post an integer state to one shared
 * handler: what 0 carries the code-request result and what 1 the registration result. After a
 * successful send, a 60-second countdown locks the phone field and code button, and when it ends
 * it replaces the local code.
 */
package com.meldano.UI.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.BaseActivity;
import com.meldano.global.JgyxApp;
import com.meldano.util.AbStrUtil;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 注册界面
 */
public class RegesterActivity extends BaseActivity {

	private EditText txt_pwd, txt_repwd, txt_yzm, txt_phenum;
	private CheckBox cb_confirm;
	private TextView txt_get_yzm, txt_content;
	private Button btn_acpt;
	private Button btn_rej;
	private String phonenum, pwd, repwd;
	private String username;
	/**
	 * Code the user must type to register. It is created in onCreate, sent with the phone number,
	 * and replaced each time the countdown ends, so a code from an earlier countdown no longer
	 * matches.
	 */
	private String local_yzm;
	private LinearLayout ll_rej;

	/**
	 * Runs on the main thread, so views can be changed here. The worker threads only post a
	 * Message whose obj is an Integer state. The exception paths post a fixed state instead: 0 for
	 * registration, 2 for the code request.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				stopProgressDialog();
				int state = (Integer) msg.obj;
				if (1 == state) {
					showToast("注册成功！");
					Intent intent = new Intent(RegesterActivity.this,
							LoginActivity.class);
					// Hands the phone number and password to the login screen. The accept click
					// set pwd and phonenum before this message was posted.
					intent.putExtra("flt", 1);
					intent.putExtra("namepwd", 2);
					intent.putExtra("txt_phenum", phonenum);
					intent.putExtra("txt_pwd1", pwd);
					startActivity(intent);
				} else if (0 == state) {
					showToast("注册失败，请检查网络！");
				} else if (2 == state) {
					showToast("您已经注册过了！");
				}
				break;
			case 0:
				stopProgressDialog();
				int State = (Integer) msg.obj;
				if (1 == State) {
					showToast("发送成功！");
					// The phone field and code button stay disabled for the whole countdown, so a
					// second request cannot start until onFinish enables them again.
					txt_phenum.setEnabled(false);
					txt_get_yzm.setEnabled(false);
					txt_get_yzm.setBackgroundColor(Color.GRAY);
					// 60000 ms with 1000 ms ticks gives about 60 onTick calls, and each successful
					// send creates a new timer.
					mc = new MyCount(60000, 1000);
					mc.start();// 开始计时
				} else if (State == 0) {
					showToast("该手机号码已被使用！");
					// On these failure states only the phone field is enabled again; the code
					// button was not disabled on this path.
					txt_phenum.setEnabled(true);
				} else if (2 == State) {
					showToast("发送失败，请检查网络是否畅通！");
					txt_phenum.setEnabled(true);
				} else if (3 == State) {
					showToast("系统错误，请稍后重试！");
					txt_phenum.setEnabled(true);
				}
				break;
			}
		};
	};
	private MyCount mc;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		JgyxApp.addActivity(this);

		// Generated once here, before any request, so the code passed to ExistsPhone is the same
		// one compared on accept.
		local_yzm = AbStrUtil.getYzm();
		txt_pwd = (EditText) findViewById(R.id.txt_pwd);
		txt_repwd = (EditText) findViewById(R.id.txt_repwd);
		repwd = txt_repwd.getText().toString().trim();

		txt_phenum = (EditText) findViewById(R.id.txt_phenum);
		txt_phenum.setClickable(false);
		txt_yzm = (EditText) findViewById(R.id.txt_yzm);

		cb_confirm = (CheckBox) findViewById(R.id.cb_confirm);
		cb_confirm.setChecked(true);
		cb_confirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				if (arg1 == true)
					cb_confirm.setBackgroundResource(R.drawable.zc_2);
				else
					cb_confirm.setBackgroundResource(R.drawable.zhuce_cbx_no);
			}
		});
		txt_get_yzm = (TextView) findViewById(R.id.txt_get_yzm);
		txt_get_yzm.setText("获取验证码");
		txt_get_yzm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				phonenum = txt_phenum.getText().toString().trim();
				// Only a number that isMobileNo accepts starts a request. It is kept in phonenum,
				// which the worker thread reads.
				if (AbStrUtil.isMobileNo(phonenum)) {
					startProgressDialog();
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								int State = MainKsoapRequest.ExistsPhone(
										phonenum, local_yzm);// 查询是否已被注册,发送短信
								Message msg = new Message();
								msg.obj = State;
								msg.what = 0;
								handler.sendMessage(msg);
							} catch (IOException e) {
								e.printStackTrace();
								// Network or parse errors become state 2, which the handler shows
								// as a send failure.
								handler.obtainMessage(0, 2).sendToTarget();
							} catch (XmlPullParserException e) {
								e.printStackTrace();
								handler.obtainMessage(0, 2).sendToTarget();
							}
						}
					}).start();

				} else {
					showToast("请输入正确的手机号码！");
				}
			}
		});

		btn_acpt = (Button) findViewById(R.id.btn_acpt);
		btn_acpt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				pwd = txt_pwd.getText().toString().trim();
				phonenum = txt_phenum.getText().toString().trim();
				repwd = txt_repwd.getText().toString().trim();
				String yzm = txt_yzm.getText().toString().trim();

				// Checks run in this order and stop at the first failure: empty phone, empty
				// password, empty repeat, password mismatch, empty code, unchecked agreement, then
				// wrong code.
				if ("".equals(phonenum)) {
					showToast("请输入手机号码！");
				} else if ("".equals(pwd)) {
					showToast("请输入用户密码！");
				} else if ("".equals(repwd)) {
					showToast("请再次输入用户密码！");
				} else if (!pwd.equals(repwd)) {
					showToast("两次输入的用户密码不一致，请检查!");
				} else if ("".equals(yzm)) {
					showToast("请输入验证码！");
				} else if (!cb_confirm.isChecked())
					showToast("请阅读用户协议！");
				else if (!local_yzm.equals(yzm)) {
					showToast("请输入正确的验证码!");
				} else {

					String prefix = "linxin";
					// For phone 13800000000 this gives linxin13800000000. The same string serves
					// as both name and password for registHX, and is sent as the last argument of
					// AddUser.
					final String hxName = prefix + phonenum;
					final String hxpwd = hxName;
					// Runs on the UI thread before AddUser starts, and nothing after it depends on
					// its result.
					HxRegLog.registHX(hxName, hxpwd);

					startProgressDialog();
					new Thread(new Runnable() {

						@Override
						public void run() {
							try {
								// The handler reads the returned state as 1 for success, 2 for an
								// already registered number and 0 for failure. The third argument
								// is the fixed value 2.
								int state = MainKsoapRequest.AddUser(pwd,
										phonenum, 2, hxName);
								Message msg = new Message();
								msg.obj = state;
								msg.what = 1;
								handler.sendMessage(msg);
							} catch (IOException e) {
								e.printStackTrace();
								// Errors are reported as state 0, which shows the same toast as a
								// failed registration.
								handler.obtainMessage(1, 0).sendToTarget();
							} catch (XmlPullParserException e) {
								e.printStackTrace();
								handler.obtainMessage(1, 0).sendToTarget();
							}
						}
					}).start();
				}
			}
		});

		btn_rej = (Button) findViewById(R.id.btn_rej);
		btn_rej.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		txt_content = (TextView) findViewById(R.id.txt_content);
		txt_content.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent ie = new Intent(RegesterActivity.this,
						UserXieyiActivity.class);
				startActivity(ie);
			}
		});
		ll_rej = (LinearLayout) findViewById(R.id.ll_rej);
		// Tapping this layout closes the screen, just as btn_rej does.
		ll_rej.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

	}

	/* 定义一个倒计时的内部类 */
	class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Enables the code button again with a new local code. The code sent earlier no longer
			// matches, so registering needs a new request.
			txt_get_yzm.setBackgroundResource(R.color.select);
			txt_get_yzm.setText("重新获取");
			local_yzm = AbStrUtil.getYzm();
			txt_get_yzm.setEnabled(true);
			txt_phenum.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// millisUntilFinished / 1000 is integer division, so 59500 ms shows as 59.
			txt_get_yzm.setText("请等待60秒" + "(" + millisUntilFinished / 1000
					+ ")...");
		}
	}
}
