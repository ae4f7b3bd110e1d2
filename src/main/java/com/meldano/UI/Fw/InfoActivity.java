/*
 * Shows the property-notice screen, with only a title bar whose left button closes it.
 */
package com.meldano.UI.Fw;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.BaseActivity;

//物业通知
public class InfoActivity extends BaseActivity {

	private TextView txt_title_left;
	private TextView txt_title_center;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wy_info);
		txt_title_left = (TextView) findViewById(R.id.txt_title_left);
    	txt_title_left.setBackgroundResource(R.drawable.img_back);
    	txt_title_left.setText("返回");
    	// The back button just finishes the activity, returning to the previous screen without a
    	// result.
    	txt_title_left.setOnClickListener(new View.OnClickListener() {	
     		@Override
     		public void onClick(View arg0) {
     			finish();
     		}
     	});
    	txt_title_center = (TextView) findViewById(R.id.txt_title_center);
		txt_title_center.setText("物业通知");
	}
}
