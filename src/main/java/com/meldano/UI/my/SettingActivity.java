/*
 * Settings menu. Each row opens a screen or runs one action: feedback, password change, clearing
 * the image cache, the user agreement, an about dialog showing the installed version name, or
 * logout. Logout clears the saved login and user data through JgyxApp, closes the activities
 * registered with it and then starts FirstActivity.
 */
package com.meldano.UI.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.FirstActivity;
import com.meldano.UI.view.BaseActivity;
import com.meldano.global.JgyxApp;
import com.meldano.util.AbImageCache;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {
	private TextView txt_title_left, txt_title_center, txt_title_right;
	private LinearLayout ll_fankui, ll_safeset, ll_clear, ll_userxieyi, ll_about, ll_logout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// Registering here puts this screen among those that exitAllActivity closes at logout.
		JgyxApp.addActivity(this);
		txt_title_left = (TextView) findViewById(R.id.txt_title_left);
		txt_title_left.setBackgroundResource(R.drawable.img_back);
		txt_title_left.setText("返回");
		txt_title_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		txt_title_center = (TextView) findViewById(R.id.txt_title_center);
		txt_title_center.setText("设置");
		txt_title_right = (TextView) findViewById(R.id.txt_title_right);

		// 用户反馈
		ll_fankui = (LinearLayout) findViewById(R.id.ll_fankui);
		ll_fankui.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SettingActivity.this, UserReflectActivity.class));
			}
		});
		// 安全设置：修改密码
		ll_safeset = (LinearLayout) findViewById(R.id.ll_safeset);
		ll_safeset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SettingActivity.this, FindPwdActivity.class));
			}
		});
		// 清除缓存
		ll_clear = (LinearLayout) findViewById(R.id.ll_clear);
		ll_clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the AbImageCache is cleared by this action.
				AbImageCache.clear();
				showToast("缓存已清除！");
			}
		});
		// 用户协议
		ll_userxieyi = (LinearLayout) findViewById(R.id.ll_userxieyi);
		ll_userxieyi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(SettingActivity.this, UserXieyiActivity.class));
			}
		});
		// 关于
		ll_about = (LinearLayout) findViewById(R.id.ll_about);
		ll_about.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stays empty if the package lookup fails, and the dialog then shows no version
				// number.
				String version = "";
				try {
					// Flags 0 ask for the basic PackageInfo of this app's own package.
					version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
				} catch (NameNotFoundException e) {
					e.printStackTrace();
				}
				new AlertDialog.Builder(SettingActivity.this).setTitle("关于" + getString(R.string.app_name))
						.setMessage(getString(R.string.app_name) + " 版本 " + version).setPositiveButton("确定", null).show();
			}
		});
		// 退出登录
		ll_logout = (LinearLayout) findViewById(R.id.ll_logout);
		ll_logout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stored login and user data are cleared before exitAllActivity runs.
				// FirstActivity is then started from this still-running instance.
				JgyxApp.logout(null);
				JgyxApp.exitLoginMsg(getApplicationContext());
				JgyxApp.exitUserMsg(getApplicationContext());
				JgyxApp.exitAllActivity();
				startActivity(new Intent(SettingActivity.this, FirstActivity.class));
			}
		});
	}
}
