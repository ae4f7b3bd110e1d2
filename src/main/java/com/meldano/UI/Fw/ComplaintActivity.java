/*
 * Collects a complaint (target, contact person, phone and content), checks each field in order and
 * sends it to the server with the current app user's id. Validation stops at the first failing
 * field and shows a toast for it. When all fields pass, the shared Complaint object is filled and
 * submitted on a background thread. The outcome comes back to the handler as message 1 for success
 * or 2 for failure.
 */
package com.meldano.UI.Fw;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.meldano.UI.view.BaseActivity;
import com.meldano.VO.Complaint;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.FwKsoapRequest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

//投诉
public class ComplaintActivity extends BaseActivity {

	private EditText wy_complaint_Object;
	private EditText complaint_man;
	private EditText wy_complaint_telephone;
	private EditText wy_ts_content;
	private ImageButton tx_upload_imageButton;
	private Object state;
	private TextView wy_ts_sbumit;
	/**
	 * Filled once in onCreate from JgyxApp and sent with every submission.
	 */
	private int AppUesrId = 0;
	/**
	 * One instance is reused across submissions; each submit overwrites all four fields before
	 * sending.
	 */
	Complaint complaint = new Complaint();
	private TextView txt_title_left;
	private TextView txt_title_center;
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){
		// Runs on the main thread so the toasts can be shown; 1 reports success and 2 reports
		// failure.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				showToast("提交成功");
				break;
			case 2:
				showToast("提交失败");
			default:
				break;
			}
			
			
		};
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.example.com.jgyx.android.social.R.layout.activity_wy_complaint);	
		AppUesrId = JgyxApp.takeAppUserId(this);
		txt_title_left = (TextView) findViewById(com.example.com.jgyx.android.social.R.id.txt_title_left);
    	txt_title_left.setBackgroundResource(com.example.com.jgyx.android.social.R.drawable.img_back);
    	txt_title_left.setText("返回");
    	txt_title_left.setOnClickListener(new View.OnClickListener() {	
     		@Override
     		public void onClick(View arg0) {
     			finish();
     		}
     	});
    	txt_title_center = (TextView) findViewById(com.example.com.jgyx.android.social.R.id.txt_title_center);
		txt_title_center.setText("投诉");
		wy_complaint_Object = (EditText)findViewById(com.example.com.jgyx.android.social.R.id.wy_complaint_Object);
		complaint_man = (EditText)findViewById(com.example.com.jgyx.android.social.R.id.complaint_man);
		wy_complaint_telephone = (EditText)findViewById(com.example.com.jgyx.android.social.R.id.wy_complaint_telephone);
		wy_ts_content = (EditText)findViewById(com.example.com.jgyx.android.social.R.id.wy_ts_content);
		tx_upload_imageButton = (ImageButton)findViewById(com.example.com.jgyx.android.social.R.id.tx_upload_imageButton);
		tx_upload_imageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			}
		});
		wy_ts_sbumit = (TextView)findViewById(com.example.com.jgyx.android.social.R.id.wy_ts_sbumit);
		wy_ts_sbumit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				final String wyComplaintObject = wy_complaint_Object.getText().toString().trim();
				final String complaintMan = complaint_man.getText().toString().trim();
				String complaintTelephone = wy_complaint_telephone.getText().toString().trim();
				final String complaintContent = wy_ts_content.getText().toString().trim();
				if (wyComplaintObject.isEmpty()) {
					showToast("投诉对象不能为空");
				} else if (complaintMan.isEmpty()) {
					showToast("联系人不能为空");
				} else if (complaintTelephone.isEmpty()) {
					showToast("联系电话不能为空");
				} else if (!complaintTelephone.matches("1[3-9]\\d{9}")) {
					showToast("请填写正确的联系电话");
				} else if (complaintContent.isEmpty()) {
					showToast("请填写投诉内容");
				} else {
					complaint.setComplaintObject(wyComplaintObject);
					complaint.setComplaintMan(complaintMan);
					complaint.setComplaintPhone(complaintTelephone);
					complaint.setComplaintContent(complaintContent);
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							try {
								state = FwKsoapRequest.addNewWuYeComplaint(AppUesrId, complaint);
								Message msg = new Message();
								// equals(1) compares against a boxed Integer, so only an Integer
								// result of 1 counts as success; any other value or type is
								// reported as failure.
								msg.what = state.equals(1) ? 1 : 2;
								msg.obj = state;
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
