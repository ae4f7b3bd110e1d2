/*
 * Shows the user agreement screen, opened from the registration screen's agreement link, with a
 * back button that closes it.
 */
package com.meldano.UI.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.BaseActivity;
import com.meldano.global.JgyxApp;

public class UserXieyiActivity extends BaseActivity {

	private TextView txt_title_left, txt_title_center,txt_title_right,xieyi;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userxieyi);
		JgyxApp.addActivity(this);
		// The left title view becomes a back button and the centre one shows the title; the right
		// one is looked up but left unchanged.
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
		txt_title_center.setText("用户协议");
		txt_title_right = (TextView) findViewById(R.id.txt_title_right);
		
		xieyi=(TextView) findViewById(R.id.xieyi);
		new Thread(new Runnable() {
			
			@Override
			public void run() {
			}
		}).start();
	}

}
