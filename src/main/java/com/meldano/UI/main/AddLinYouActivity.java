/*
 * Offers two ways to add a neighbour friend. Typing a phone number and searching opens
 * LinYouMsgActivity with that number; the QR button opens the CaptureActivity scanner.
 */
package com.meldano.UI.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.BaseActivity;
import com.meldano.global.JgyxApp;
import com.meldano.zxing.main.CaptureActivity;

/**
 * 添加邻友：按手机号查找，或扫邻友的二维码
 */
public class AddLinYouActivity extends BaseActivity {
	private EditText search;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addlinyou);
		JgyxApp.addActivity(this);
		search = (EditText) findViewById(R.id.search);
		findViewById(R.id.sousuo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leading and trailing spaces are trimmed, so a field holding only spaces counts
				// as empty and stops here with a toast.
				String phone = search.getText().toString().trim();
				if ("".equals(phone)) {
					showToast("请输入邻友的手机号码！");
					return;
				}
				// thisUserId 为 -1 时 LinYouMsgActivity 按电话号码查邻友
				Intent intent = new Intent(AddLinYouActivity.this, LinYouMsgActivity.class);
				intent.putExtra("thisUserId", -1);
				intent.putExtra("Phone", phone);
				startActivity(intent);
			}
		});
		findViewById(R.id.addQRcode).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The scanner is started with no extras, and nothing on this screen waits for a
				// result from it.
				startActivity(new Intent(AddLinYouActivity.this, CaptureActivity.class));
			}
		});
	}
}
