/*
 * Lets a user reset a forgotten password in two steps. First, a background request sends the phone
 * number together with a verification code generated on the device. Second, once the typed code
 * matches that local code, another request stores the new password. Both worker threads report to
 * handler, with what 0 for the code request and what 1 for the password update, and handler
 * updates the views. A successful send locks the phone field and starts MyCount, whose finish
 * generates a fresh code, so a code only works until the countdown ends.
 */
package com.meldano.UI.my;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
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

/** 忘记密码 **/
public class FindPwdActivity extends BaseActivity{
	
	private LinearLayout ll_rej;
	private Button  btn_rej,btn_acpt;
	private EditText txt_pwd,txt_repwd,txt_yzm;
	private String phonenum,pwd,repwd,yzm;
	/**
	 * The code the user must type. It is generated here rather than read back from the server,
	 * passed to ForgetPassword, compared in the accept listener, and replaced in MyCount.onFinish.
	 */
	private String local_yzm;
	private MyCount mc;
	private EditText txt_phenum;
	private TextView txt_get_yzm;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findpwd);
		JgyxApp.addActivity(this);
		local_yzm=AbStrUtil.getYzm();
		txt_phenum=(EditText) findViewById(R.id.txt_phenum);
		txt_yzm=(EditText) findViewById(R.id.txt_yzm);
		txt_pwd=(EditText) findViewById(R.id.txt_pwd);
		txt_repwd=(EditText) findViewById(R.id.txt_repwd);
		txt_get_yzm=(TextView) findViewById(R.id.txt_get_yzm);
		txt_get_yzm.setText("获取验证码");
		txt_get_yzm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// phonenum is assigned only here, so the accept listener reuses the number from
				// the latest send attempt.
				phonenum=txt_phenum.getText().toString().trim();
				boolean flag=AbStrUtil.isMobileNo(phonenum);
				if(flag){
					startProgressDialog();
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								int State=MainKsoapRequest.ForgetPassword(phonenum, local_yzm);
								Message msg=new Message();
								msg.obj=State;
								msg.what=0;
								handler.sendMessage(msg);
							} catch (IOException e) {
								e.printStackTrace();
								// Network and parse failures reuse status 2, so handler shows the
								// same network message as a server-reported send failure.
								handler.obtainMessage(0, 2).sendToTarget();
							} catch (XmlPullParserException e) {
								e.printStackTrace();
								handler.obtainMessage(0, 2).sendToTarget();
							}
						}
					}).start();
				}else{
					showToast("请输入正确的手机号码！");
				}
			}
		});
		btn_rej=(Button) findViewById(R.id.btn_rej);
		btn_rej.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				FindPwdActivity.this.finish();
			}
		});
		btn_acpt=(Button) findViewById(R.id.btn_acpt);
		btn_acpt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				pwd=txt_pwd.getText().toString().trim();
				repwd=txt_repwd.getText().toString().trim();
				yzm=txt_yzm.getText().toString().trim();
				// Checks run in this order: empty password, empty repeat, mismatch, empty code,
				// wrong code. Only the first one that fails shows a toast.
				if("".equals(pwd)){
					showToast("请输入用户密码！");
				}else if("".equals(repwd)){
					showToast("请再次输入用户密码！");
				}else if(pwd.equals(repwd)){
					if("".equals(yzm)){
						showToast("请输入验证码！");
					}else if(local_yzm.equals(yzm)){
						startProgressDialog();
						// The chat account name is the phone number followed by the value of
						// AbStrUtil.random(3). The chat registration is started before the
						// password update thread and its result is not awaited here.
						String suffix=AbStrUtil.random(3);
						String hxName=phonenum+suffix;
						HxRegLog.registHX(hxName, pwd);
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									int state=MainKsoapRequest.UpdateUserPwd(pwd, phonenum);
									Message msg=new Message();
									msg.obj=state;
									msg.what=1;
									handler.sendMessage(msg);
								} catch (IOException e) {
									e.printStackTrace();
									// Failures map to 0, which handler's what 1 branch reports as
									// a network problem.
									handler.obtainMessage(1, 0).sendToTarget();
								} catch (XmlPullParserException e) {
									e.printStackTrace();
									handler.obtainMessage(1, 0).sendToTarget();
								}
							}
						}).start();
					}else{
						showToast("请输入正确的验证码!");
					}
				}else{
					showToast("两次输入的用户密码不一致，请检查!");
				}
			}
		});
		ll_rej=(LinearLayout) findViewById(R.id.ll_rej);
		ll_rej.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	
	/**  发送验证码、修改密码的结果  **/
	private Handler handler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			// For both what values msg.obj must carry an Integer status, because the casts below
			// unbox it directly.
			switch (msg.what) {
			case 0:
				stopProgressDialog();
				int State=(Integer) msg.obj;
				if(State==0){
					showToast("该手机号码未注册！");
				}else if(1==State){
					showToast("发送成功 ！");
					txt_phenum.setEnabled(false);
					txt_get_yzm.setEnabled(false);
					txt_get_yzm.setBackgroundColor(Color.GRAY);
					// 60 000 ms in total with 1 000 ms ticks, so onTick shows a remaining-seconds
					// count falling from about 60 before onFinish runs.
					mc=new MyCount(60*1000l, 1000l);
					mc.start();
				}else if(2==State){
					showToast("发送失败，请检查网络是否畅通！");
					txt_phenum.setEnabled(true);
				}else if(3==State){
					showToast("系统错误，请稍后重试！");
					txt_phenum.setEnabled(true);
				}
				break;
			case 1:
				stopProgressDialog();
				int state=(Integer) msg.obj;
				if(state==1){
					showToast("修改成功！");
				}else if(state==0){
					showToast("修改失败，请检查网络是否畅通！");
				}else{
					showToast("系统错误，请稍后重试！");
				}
				break;
			}
		}
	};
	class MyCount extends CountDownTimer{

		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		@Override
		public void onFinish() {
			txt_get_yzm.setBackgroundResource(R.color.select);
			txt_get_yzm.setText("重新获取");
			// After a new code is generated, the code sent earlier no longer matches anything
			// typed into txt_yzm.
			local_yzm=AbStrUtil.getYzm();
			txt_get_yzm.setEnabled(true);
			txt_phenum.setEnabled(true);
		}
		@Override
		public void onTick(long millisUntilFinished) {
			txt_get_yzm.setText("请等待"+30+"秒("+millisUntilFinished / 1000+")...");
		}
	}

}
