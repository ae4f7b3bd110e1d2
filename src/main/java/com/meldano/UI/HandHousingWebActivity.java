/*
 * Shows a web page on the "grab red packet" screen. When the Intent extra type is 1, it builds a
 * registration-page URL from the logged-in user id, the activity id, a property name and the
 * user's city name without its last character. Any other type loads a fixed housing URL.
 */
package com.meldano.UI;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.BaseActivity;
import com.meldano.global.JgyxApp;

public class HandHousingWebActivity extends BaseActivity {
	
    private TextView txt_title_left;
    private TextView txt_title_center;
    private TextView txt_title_right;
    private WebView webview;
    private int type=0;
    private String Pname;
    private int AppPublishActivityId = 0;
    
    @SuppressLint("SetJavaScriptEnabled") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hand_housing_web) ;
		
		// 初始化控件
		txt_title_left = (TextView) findViewById(R.id.txt_title_left);
		txt_title_left.setBackgroundResource(R.drawable.img_back);
		txt_title_left.setText("返回");
		txt_title_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				HandHousingWebActivity.this.finish();
			}
		});
		txt_title_center = (TextView) findViewById(R.id.txt_title_center);
		txt_title_center.setText("抢红包");
		
		Intent intent = getIntent();
		type = intent.getIntExtra("type", 0);
		Pname = intent.getStringExtra("Pname");
		AppPublishActivityId = intent.getIntExtra("AppPublishActivityId", 0);

		webview = (WebView) findViewById(R.id.WebView01);
	    // JavaScript is turned on for the loaded pages, which is why onCreate carries the
	    // SetJavaScriptEnabled lint suppression.
	    webview.getSettings().setJavaScriptEnabled(true);
	    
	    // 去掉城市名最后一个字
	    String CityName = JgyxApp.takeUserCityName(getApplicationContext());
	    // substring(0, length-1) drops the last character; for example, a three-character name
	    // keeps its first two.
	    CityName = CityName.substring(0, CityName.length()-1 );
	    Log.i("url传参", "楼盘名字="+Pname+"..楼盘id="+ AppPublishActivityId + "城市名字=" + CityName);
	    if(type==1)
	    {
	    	// Query values are joined as they are. For example, id 12 and property name X give
	    	// ...&AppNewPropertyId=12&PropertyName=X&CityName=....
	    	String url = JgyxApp.URL_PAGE + "RegPhone.aspx?" +
					"AppUserId=" + JgyxApp.getLoginInfo(getApplicationContext()).getAppUserId() +
					"&AppNewPropertyId=" + AppPublishActivityId +
					"&PropertyName=" + Pname +
					"&CityName=" + CityName;
	    	webview.loadUrl(url);
	    }else{
	    	 // This branch does not use Pname, the activity id or the city name.
	    	 webview.loadUrl(JgyxApp.URL_HOUSING);
	    }
		
	}
}
