/*
 * Collects a property repair request: address, contact, phone, a visit date from a date dialog,
 * and a description. On submit the fields are checked in order, and the first failing check shows
 * a toast and stops. When every check passes, the values are copied into the repair object and a
 * worker thread sends it with the user id. The thread posts 1 on success and 2 on a failed result
 * or a network or parse error, and the handler turns these into toasts.
 */
package com.meldano.UI.Fw;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.BaseActivity;
import com.meldano.VO.WuYeRepair;
import com.meldano.global.JgyxApp;
import com.meldano.util.AbStrUtil;
import com.meldano.util.ksoaprequest.FwKsoapRequest;

import java.io.IOException;
import java.util.Calendar;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 物业报修
 */
public class RepairsActivity extends BaseActivity {

	private EditText wy_bx_repair_address;
	private EditText repair_man;
	private EditText wy_bx_telephone;
	private EditText wy_bx_content;
	private LinearLayout wy_bx_select_time;
	private TextView wy_bx_time;
	private TextView wy_bx_sbumit;
	/**
	 * Read once in onCreate from JgyxApp and sent with every submit.
	 */
	private int AppUesrId = 0;
	/**
	 * A single instance is reused across submits. Each valid submit overwrites all five fields
	 * before sending.
	 */
	WuYeRepair repair = new WuYeRepair();
	private TextView txt_title_left;
	private TextView txt_title_center;
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				showToast("提交成功");
				break;
			case 2:
				showToast("提交失败");
				break;
			default:
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wy_repairs);
		AppUesrId = JgyxApp.takeAppUserId(this);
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
		txt_title_center.setText("报修");
		wy_bx_repair_address = (EditText) findViewById(R.id.wy_bx_repair_address);
		repair_man = (EditText) findViewById(R.id.repair_man);
		wy_bx_telephone = (EditText) findViewById(R.id.wy_bx_telephone);
		wy_bx_content = (EditText) findViewById(R.id.wy_bx_content);
		wy_bx_time = (TextView) findViewById(R.id.wy_bx_time);
		// 选择上门维修的日期
		wy_bx_select_time = (LinearLayout) findViewById(R.id.wy_bx_select_time);
		wy_bx_select_time.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The picker opens on the current date.
				Calendar c = Calendar.getInstance();
				new DatePickerDialog(RepairsActivity.this, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int month, int day) {
						// DatePicker months are zero-based, hence the +1. For example, month index
						// 2 and day 5 become -03-05, giving a zero-padded year-month-day string.
						wy_bx_time.setText(String.format("%d-%02d-%02d", year, month + 1, day));
					}
				}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
			}
		});
		wy_bx_sbumit = (TextView) findViewById(R.id.wy_bx_sbumit);
		wy_bx_sbumit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String address = wy_bx_repair_address.getText().toString().trim();
				String man = repair_man.getText().toString().trim();
				String telephone = wy_bx_telephone.getText().toString().trim();
				String time = wy_bx_time.getText().toString();
				String content = wy_bx_content.getText().toString().trim();
				// Checks run in this order, so only the first missing or invalid field is
				// reported. The phone must be non-empty and then also pass AbStrUtil.isMobileNo.
				if (address.isEmpty()) {
					showToast("报修地址不能为空");
				} else if (man.isEmpty()) {
					showToast("联系人不能为空");
				} else if (telephone.isEmpty()) {
					showToast("联系电话不能为空");
				} else if (!AbStrUtil.isMobileNo(telephone)) {
					showToast("请填写正确的联系电话");
				} else if (time.isEmpty()) {
					showToast("请选择报修时间");
				} else if (content.isEmpty()) {
					showToast("请填写报修内容");
				} else {
					repair.setRepairAddress(address);
					repair.setRepairMan(man);
					repair.setRepairPhone(telephone);
					repair.setRepairTime(time);
					repair.setRepairContent(content);
					new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								// Blocking SOAP call, made off the main thread. The result comes
								// back as a plain Object.
								Object state = FwKsoapRequest.addNewWuYeRePairs(AppUesrId, repair);
								Message msg = new Message();
								// equals(1) compares against a boxed Integer 1, so only an Integer
								// with value 1 counts as success. Any other value or type, such as
								// a String "1", gives code 2.
								msg.what = state.equals(1) ? 1 : 2;
								handler.sendMessage(msg);
							} catch (IOException e) {
								e.printStackTrace();
								handler.sendEmptyMessage(2);
							} catch (XmlPullParserException e) {
								e.printStackTrace();
								handler.sendEmptyMessage(2);
							}
						}
					}).start();
				}
			}
		});
	}
}
