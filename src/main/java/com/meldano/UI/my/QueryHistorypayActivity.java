/*
 * Shows the logged-in user's recharge history in a list. onCreate binds an adapter to an empty
 * list, reads AppUserId from the intent and calls getData. getData queries the records on a
 * background thread, passing a fresh RefreshVO, and posts the returned list as message 0. On the
 * main thread the handler gives that list to the adapter and refreshes the view, with a toast when
 * the list is empty. Exceptions in the worker are only printed, so the list stays empty and no
 * message is shown.
 */
package com.meldano.UI.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.Fw.adapter.HistoryPayAdapter;
import com.meldano.UI.view.BaseActivity;
import com.meldano.VO.QueryUserRechargeRecordVO;
import com.meldano.VO.RefreshVO;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录
 */
public class QueryHistorypayActivity extends BaseActivity {
	private TextView txt_title_left;
	private TextView txt_title_right;
	private TextView txt_title_center;
	private TextView history_appuser_name;
	private ListView lv;
	private HistoryPayAdapter historyPayAdapter;
	private List<QueryUserRechargeRecordVO> recordVOs;
	private RefreshVO refreshVO;
	private int AppUserId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.query_history_pay);
			
		this.lv = (ListView) findViewById(R.id.lv);
		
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
		this.txt_title_center.setText("充值记录");
		this.txt_title_right = (TextView) findViewById(R.id.txt_title_right);
		this.recordVOs = new ArrayList<QueryUserRechargeRecordVO>();
		// Binding an empty list first gives the ListView an adapter before any data arrives.
		historyPayAdapter = new HistoryPayAdapter(recordVOs, getApplicationContext());
		lv.setAdapter(historyPayAdapter);
		
		refreshVO = new RefreshVO();
		AppUserId = getIntent().getIntExtra("AppUserId", 0);
		// A missing extra defaults to 0, which is read as not logged in. finish() does not return
		// from onCreate, so getData below still runs with id 0.
		if (AppUserId == 0) {
			Toast.makeText(getApplicationContext(), "未登录,请登录", Toast.LENGTH_LONG).show();
			finish();
		}
		getData();
	}

	/**
	 * Sends one query per call and does no paging. The result reaches the UI only through the
	 * handler.
	 */
	private void getData() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					List<QueryUserRechargeRecordVO> list = MainKsoapRequest.QueryUserRechargeRecord(AppUserId, refreshVO);
					Message message = new Message();
					message.what = 0;
					message.obj = list;
					handler.sendMessage(message);	
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	Handler handler = new Handler(){
		@Override
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			super.handleMessage(msg); 
			switch (msg.what) {
			case 0:
				// The cast is unchecked. The worker in getData is the only sender of what 0, and
				// it always puts the query's list in obj.
				List<QueryUserRechargeRecordVO> queryUserRechargeRecord = (List<QueryUserRechargeRecordVO>) msg.obj;
				if (queryUserRechargeRecord.size() == 0) {
					Toast.makeText(getApplicationContext(),"没有充值记录", Toast.LENGTH_LONG).show();
				}
				// The adapter's list is replaced rather than appended to, and notifyDataSetChanged
				// makes the ListView redraw its rows.
				historyPayAdapter.setRecordVOs(queryUserRechargeRecord);
				historyPayAdapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	};
}
