/*
 * Lets the user pick a city, enter a plate and a vehicle number, and then open CarListActivity to
 * look up fines. The city comes from ChoiceProvinceActivity, started in mode 4 with request code
 * 1. onActivityResult stores the returned name and code, and the pay button moves on only once a
 * non-empty code is held.
 */
package com.meldano.UI.Fw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.BaseActivity;
import com.meldano.alipay.GetOrderInfo;
import com.meldano.alipay.OrderInfoVO;

/**
 * 交通罚款
 */

public class JTFKActivity extends BaseActivity {

	private TextView txt_title_left;
	private TextView txt_title_center;
	private TextView txt_title_right;
	private EditText hphm;
	private EditText classno;
	private TextView txt_jfnow;
	//选择车辆归属地
	private LinearLayout choicecity1;
	private TextView txt_fdjh;
	// 选择城市后返回的值
	private String City_name;
	/**
	 * Stays null until a city is chosen; the pay button checks it before leaving this screen.
	 */
	private String City_code;
   // 下订单后产生的orderinfo
	private String orderInfo;
	 // 动态获取订单信息
    private GetOrderInfo getOrderInfo;
    // 订单信息实体
    private OrderInfoVO orderInfoVO;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jtfk);
		 getOrderInfo = new GetOrderInfo();
	     orderInfoVO = new OrderInfoVO();
	    
		//标题头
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
		txt_title_center.setText("交通罚款");
		txt_title_right = (TextView) findViewById(R.id.txt_title_right);
		//选择城市
		txt_fdjh = (TextView)findViewById(R.id.txt_fdjh);
		
		
		choicecity1 = (LinearLayout)findViewById(R.id.choicecity1);
		choicecity1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setClass(JTFKActivity.this, ChoiceProvinceActivity.class);
				// Mode 4 makes the chooser list violation cities and return City_name and
				// City_code.
				intent.putExtra("item", 4);
				startActivityForResult(intent, 1);
			}
		});
		//立即缴费
		txt_jfnow = (TextView)findViewById(R.id.txt_jfnow);
		//车牌号码
		hphm = (EditText)findViewById(R.id.txt_cph);
		//车机号
		classno = (EditText)findViewById(R.id.txt_cjh);
		txt_jfnow.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				if(City_code!= null && !"".equals(City_code)){
					String cph = hphm.getText().toString().trim();
					String cjh = classno.getText().toString().trim();
					Intent intent = new Intent();
					// Plate and number are passed trimmed, even when empty; only the city code is
					// required.
					intent.setClass(JTFKActivity.this.getApplicationContext(), CarListActivity.class);
					intent.putExtra("cph", cph);
					intent.putExtra("cjh", cjh);
					intent.putExtra("City_code",City_code);
					startActivity(intent);
				}
				else{
					Toast.makeText(JTFKActivity.this.getApplicationContext(), "请先选择城市", Toast.LENGTH_LONG).show();
				}
				
			}
		});
			
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked; a chooser closed without a pick returns null data, so the
		// earlier choice is kept.
		if(requestCode ==1 ){
			if(data!=null){
				City_name = data.getStringExtra("City_name");
				City_code = data.getStringExtra("City_code");
				txt_fdjh.setText(City_name);
			}
		}
	}
}
