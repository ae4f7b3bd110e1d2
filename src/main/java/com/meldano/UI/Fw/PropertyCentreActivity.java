/*
 * Menu screen for property services: the back button closes it, and each of eight tiles either
 * opens another screen or shows a toast. Repairs, complaints and information open their own
 * activities, two tiles both open LifeMallActivity, and property fee, parking fee and change only
 * show a toast.
 */
package com.meldano.UI.Fw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.Fw.mall.LifeMallActivity;
import com.meldano.UI.view.BaseActivity;

public class PropertyCentreActivity extends BaseActivity {
	private TextView txt_title_left;
	private TextView txt_title_center;

	/**
	 * Tiles are looked up by id in onCreate and kept only for attaching click listeners.
	 */
	private LinearLayout wuye_repairs, wuye_complaint, wuye_propertyfee,
			wuye_parkingfee, wuye_info, wuye_jiadianweixiu, wuye_cleaning,
			wuye_change;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wyzx);

		txt_title_left = (TextView) this.findViewById(R.id.txt_title_left);
		txt_title_left.setBackgroundResource(R.drawable.img_back);
		txt_title_left.setText("返回");
		txt_title_left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				PropertyCentreActivity.this.finish();
			}
		});

		txt_title_center = (TextView) this.findViewById(R.id.txt_title_center);
		txt_title_center.setText("物业中心");

        wuye_repairs = (LinearLayout) this.findViewById(R.id.wuye_repairs);
		wuye_complaint = (LinearLayout) this.findViewById(R.id.wuye_complaint);
		wuye_propertyfee = (LinearLayout) this
				.findViewById(R.id.wuye_propertyfee);
		wuye_parkingfee = (LinearLayout) this.findViewById(R.id.wuye_parkingfee);
		wuye_info = (LinearLayout) this.findViewById(R.id.wuye_info);
		wuye_jiadianweixiu = (LinearLayout) this.findViewById(R.id.wuye_jiadianweixiu);
		wuye_cleaning = (LinearLayout) this.findViewById(R.id.wuye_cleaning);
		wuye_change = (LinearLayout) this.findViewById(R.id.wuye_change);

		// Each tile's listener starts its target with an explicit intent carrying no extras,
		// leaving this screen on the back stack.
		wuye_repairs.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(PropertyCentreActivity.this,
						RepairsActivity.class);
				startActivity(intent);
			}
		});
		wuye_complaint.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(PropertyCentreActivity.this,
						ComplaintActivity.class);
				startActivity(intent);
			}
		});
		// Property fee, parking fee and change share the same toast text and open nothing.
		wuye_propertyfee.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showToast("正在开发中...");
			}
		});
		wuye_parkingfee.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showToast("正在开发中...");
			}
		});
		wuye_info.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(PropertyCentreActivity.this,
						InfoActivity.class);
				startActivity(intent);
			}
		});
		// This tile and the cleaning tile open the same LifeMallActivity with identical intents,
		// so the mall screen cannot tell which tile was tapped.
		wuye_jiadianweixiu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					Intent intent = new Intent(PropertyCentreActivity.this,
							LifeMallActivity.class);
					startActivity(intent);
			}
		});
		wuye_cleaning.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					Intent intent = new Intent(PropertyCentreActivity.this,
							LifeMallActivity.class);
					startActivity(intent);
			}
		});
		wuye_change.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showToast("正在开发中...");
			}
		});
	}

}
