/*
 * Checks a typed recharge amount and passes it on to the payment screen. Tapping the recharge view
 * validates the trimmed amount. A bad value shows a toast and keeps the user on this screen. A
 * good value starts LifePayActivity with a type extra and the amount as a string.
 */
package com.meldano.UI.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.Fw.mall.LifePayActivity;
import com.meldano.UI.view.BaseActivity;

/**
 * 余额充值
 */
public class RechargeBalanceActivity extends BaseActivity {
	private TextView txt_title_left;
	private TextView txt_title_right;
	private TextView txt_title_center;
	private TextView chongzhi;
	private EditText pay_balance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge_balance);
		
		this.pay_balance = (EditText) findViewById(R.id.pay_balance);
		this.txt_title_left = (TextView) findViewById(R.id.txt_title_left);
		this.txt_title_left.setBackgroundResource(R.drawable.img_back);
		this.txt_title_left.setText("返回");
		this.txt_title_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		this.txt_title_center = (TextView) findViewById(R.id.txt_title_center);
		this.txt_title_center.setText("余额充值");
		this.txt_title_right = (TextView) findViewById(R.id.txt_title_right);
		this.chongzhi = (TextView) findViewById(R.id.chongzhi);
		
		this.chongzhi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String money = pay_balance.getText().toString().trim();
				// Accepts digits with up to two decimal places: "10", "0.5" and "3.25" pass, while
				// "1.234", ".5" and "-1" fail. The regex check runs first, so parseFloat only sees
				// well-formed numbers and cannot throw. It then rules out "0" and "0.00".
				if (!money.matches("\\d+(\\.\\d{1,2})?") || Float.parseFloat(money) <= 0) {
					showToast("请输入正确的充值金额！");
					return;
				}
				Intent intent = new Intent(getApplicationContext(), LifePayActivity.class);
				intent.putExtra("type", 9);
				// The amount is sent as the same trimmed text that was validated, not as the
				// parsed float, so "3.50" keeps its exact form.
				intent.putExtra("chargemoney", pay_balance.getText().toString().trim());
				startActivity(intent);
			}
		});
		
	}
}
