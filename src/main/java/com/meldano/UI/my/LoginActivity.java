/*
 * Signs a user in through the SOAP service, then looks up the user's building before closing. The
 * login button starts a worker whose result arrives at handler as what 0, or as what 1 on
 * exceptions. A valid result saves the login data, starts the chat login and calls JudgeDistrict,
 * whose worker posts what 456. Only the 456 branch finishes the activity, optionally opening
 * MainActivity first, so the screen stays open until the building lookup returns or fails. Stored
 * credentials prefill the fields unless the launching Intent supplies them.
 */
package com.meldano.UI.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.MainActivity;
import com.meldano.UI.view.BaseActivity;
import com.meldano.VO.LoginInfo;
import com.meldano.VO.QueryBuildingNameByUserIdVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class LoginActivity extends BaseActivity {

	private TextView btn_reg,btn_login,txt_forget;
	private LinearLayout ll_rej;
	private EditText txt_username,txt_pwd;
	private TextView cb_confirm;
	private LinearLayout ll_rember;
	private int flt=0;//如果为1，登录后跳转到主页
	private int namepwd=0;//如果为2，用户名和密码由启动的Intent自动填写
	/**
	 * 0 means remember the credentials (checked drawable zc_2) and 1 means don't. It is saved as
	 * the third value passed to savaUserPwd and read back as str[2] on the next launch.
	 */
	private int TAGISRE=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		JgyxApp.addActivity(this);
		ll_rember=(LinearLayout) findViewById(R.id.ll_rember);
		cb_confirm=(TextView) findViewById(R.id.cb_confirm);
		flt=getIntent().getIntExtra("flt", 0);
		namepwd=getIntent().getIntExtra("namepwd", 0);
		txt_username=(EditText) findViewById(R.id.txt_username);
		txt_pwd=(EditText) findViewById(R.id.txt_pwd);
		// Intent-supplied values take priority: the stored-credential block below is skipped when
		// namepwd is 2.
		if(namepwd==2){
			String txt_phenum=getIntent().getStringExtra("txt_phenum");
			String txt_pwd1=getIntent().getStringExtra("txt_pwd1");
			txt_username.setText(txt_phenum);
			txt_pwd.setText(txt_pwd1);
		}
		btn_login=(TextView) findViewById(R.id.btn_login);
		btn_login.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				final String LoginName=txt_username.getText().toString().trim();
				final String LoginPwd=txt_pwd.getText().toString().trim();
				if("".equals(LoginName)){
					showToast("请输入用户名！");
				}else if("".equals(LoginPwd)){
					showToast("请输入用户密码！");
				}else{
					startProgressDialog();
					
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								// Any returned LoginInfo, including a rejected one, goes through
								// what 0, and handler decides success from its AppUserId.
								LoginInfo loginInfo=MainKsoapRequest.UserLoginValidate(LoginName, LoginPwd);
								Message msg=new Message();
								msg.what= 0 ;
								msg.obj=loginInfo;
								handler.sendMessage(msg);
							} catch (IOException e) {
								e.printStackTrace();
								// Exceptions send what 1 with no object, which is the
								// network-failure branch.
								handler.sendEmptyMessage(1);
							} catch (XmlPullParserException e) {
								e.printStackTrace();
								handler.sendEmptyMessage(1);
							}
						}
					}).start();
				}
			}
		});
		btn_reg=(TextView) findViewById(R.id.btn_reg);
		btn_reg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(LoginActivity.this,RegesterActivity.class);
				startActivity(intent);
			}
		});
		txt_forget=(TextView) findViewById(R.id.txt_forget);
		txt_forget.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(LoginActivity.this,FindPwdActivity.class);
				startActivity(intent);
			}
		});
		ll_rej=(LinearLayout) findViewById(R.id.ll_rej);
		ll_rej.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// The index order matches savaUserPwd: str[0] password, str[1] username, str[2] remember
		// flag. A flag other than "0" empties the fields and sets TAGISRE to 1, so the next
		// successful login saves that choice again.
		String[] str=JgyxApp.takeUserPwd(getApplicationContext());
		if(str!=null&&namepwd!=2){
			if(str[2].equals("0")){
				if(str[1]!=null&&str[0]!=null){
					txt_username.setText(str[1]);
					txt_pwd.setText(str[0]);
					cb_confirm.setBackgroundResource(R.drawable.zc_2);
				}
			}else{
				txt_username.setText("");
				txt_pwd.setText("");
				cb_confirm.setBackgroundResource(R.drawable.zhuce_cbx_no);
				TAGISRE=1;
			}
		}
		ll_rember.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(TAGISRE==0){
					cb_confirm.setBackgroundResource(R.drawable.zhuce_cbx_no);
					TAGISRE=1;
				}else if(TAGISRE==1){
					cb_confirm.setBackgroundResource(R.drawable.zc_2);
					TAGISRE=0;
				}
			}
		});
	}
	@SuppressLint("HandlerLeak")
	private	Handler handler=new Handler(){

		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				stopProgressDialog();
				LoginInfo loginInfo=(LoginInfo) msg.obj;
				// Success requires a positive AppUserId. A null result, or an id of 0 or less,
				// shows the not-registered message and leaves the typed fields untouched.
				if(loginInfo!=null&&loginInfo.getAppUserId()>0){
					showToast("登录成功！");
					JgyxApp.savaLoginInfo(LoginActivity.this, loginInfo);
					// The chat account is read back from the login info saved just above and is
					// used as both name and password for the chat login.
					String hxname=JgyxApp.getLoginInfo(LoginActivity.this).getUserChatAccounts();
					HxRegLog.loginHX(hxname, hxname);
					JgyxApp.saveAppUserId(getApplicationContext(), loginInfo.getAppUserId());
					JgyxApp.saveUserChatAccounts(getApplicationContext(), loginInfo.getUserChatAccounts());
					JgyxApp.saveUserLoginPwd(getApplicationContext(), loginInfo.getUserLoginPwd());
					// Saves whatever the fields currently contain along with the remember flag, so
					// an unchecked box is persisted as "1".
					JgyxApp.savaUserPwd(getApplicationContext(),txt_pwd.getText().toString(), txt_username.getText().toString(),TAGISRE+"");
					JudgeDistrict();
					
					// location is read on the UI thread and captured by the worker. The coordinate
					// update's result and any exception are ignored and do not affect navigation.
					final float []location=JgyxApp.getLocation(LoginActivity.this);
					new Thread(new Runnable() {
						@Override
						public void run() {
							try{
								MainKsoapRequest.UpdateCoordinate(JgyxApp.takeAppUserId(getApplicationContext()),location[0]+"",location[1]+"");
							}catch(Exception e){
								e.printStackTrace();
							}
						}
					}).start();
					
				}else{
					showToast("帐号密码错误或者帐号没有注册！");
				}
				break;
			case 1:// 登录请求失败
				stopProgressDialog();
				showToast("登录失败，请检查网络！");
				break;
			case 456:
				// obj is null when JudgeDistrict caught an exception; only the building data is
				// skipped, and navigation below still happens.
				QueryBuildingNameByUserIdVO queryBuildingNameByUserId=(QueryBuildingNameByUserIdVO) msg.obj;
				if(queryBuildingNameByUserId!=null){
					Log.i("小区ID 是否存在",queryBuildingNameByUserId.getAppBuildingId()+"==="+queryBuildingNameByUserId.getBuildingName());
					JgyxApp.saveAppBuildingId(getApplicationContext(),queryBuildingNameByUserId.getAppBuildingId());
					JgyxApp.saveBuildingName(getApplicationContext(), queryBuildingNameByUserId.getBuildingName());
				}
				// flt 1 opens MainActivity before closing; any other value just closes this
				// screen.
				if(flt==1){
					Intent intent=new Intent(LoginActivity.this,MainActivity.class);
					startActivity(intent);
					LoginActivity.this.finish();
				}else{
					LoginActivity.this.finish();
				}
				break;
			}
		}
	};
	
	/**
	 * Looks up the building for the id stored by savaLoginInfo, so it must be called after that
	 * save. Both success and failure post what 456.
	 */
	private void JudgeDistrict( ) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try{
					QueryBuildingNameByUserIdVO queryBuildingNameByUserId=MainKsoapRequest.QueryBuildingNameByUserId(
							JgyxApp.getLoginInfo(getApplicationContext()).getAppUserId());
					Message message=new Message();
					message.what=456;
					message.obj=queryBuildingNameByUserId;
					handler.sendMessage(message);
				}catch(Exception e){
					e.printStackTrace();
					handler.sendEmptyMessage(456);// 查不到小区也照常进入
				}
			}
		}).start();
	}
	
	
}
