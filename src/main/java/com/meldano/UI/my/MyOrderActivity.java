/*
 * Lists the signed-in user's orders in a pull list that reloads on pull-down and pages on pull-up.
 * dataRequest fetches the page refreshVO holds on a new thread and posts the result to mHandler,
 * which merges it into list2, the list behind the adapter. refreshTag, set before each request,
 * decides whether the merge replaces or appends. A progress dialog opens before the first load,
 * and mHandler closes it on both success and failure replies.
 */
package com.meldano.UI.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.AbRefresh.AbOnListViewListener;
import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.UI.view.BaseActivity;
import com.meldano.UI.view.adapter.GetOrderByAppUserIdAdapter;
import com.meldano.VO.GetOrderByAppUserIdVO;
import com.meldano.VO.LoginInfo;
import com.meldano.VO.RefreshVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class MyOrderActivity extends BaseActivity {
	private TextView txt_title_left,txt_title_right,txt_title_center;
	private AbPullListView lv;
	private GetOrderByAppUserIdAdapter adapter;
	private RefreshVO refreshVO;
	private List<GetOrderByAppUserIdVO> list,list2;
	/**
	 * 0 means the next reply replaces the rows and ends the pull-down refresh; 1 means it is
	 * appended and ends the load-more footer.
	 */
	private int refreshTag = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview);
		JgyxApp.addActivity(this);
		refreshVO = new RefreshVO();
		
		txt_title_left = (TextView) findViewById(R.id.txt_title_left);
		txt_title_left.setBackgroundResource(R.drawable.img_back);
		txt_title_left.setText("返回");
		txt_title_left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		txt_title_center = (TextView) findViewById(R.id.txt_title_center);
		txt_title_center.setText("我的订单");
		txt_title_right = (TextView) findViewById(R.id.txt_title_right);
		txt_title_right.setVisibility(View.GONE);

		lv = (AbPullListView) findViewById(R.id.lv);
		
		list = new ArrayList<GetOrderByAppUserIdVO>();
		list2 = new ArrayList<GetOrderByAppUserIdVO>();
		adapter = new GetOrderByAppUserIdAdapter(list2, this);
		lv.setAdapter(adapter);
		
		// The first page loads here with refreshTag still 0, so its reply replaces the empty list.
		startProgressDialog();
		dataRequest();
		
		lv.setAbOnListViewListener(new AbOnListViewListener() {
			
			@Override
			public void onRefresh() {
				refreshTag = 0;
				refreshVO.resetPage();
				dataRequest();
			}
			
			@Override
			public void onLoadMore() {
				refreshTag = 1;
				refreshVO.nextPage();
				dataRequest();
			}
		});
		
	}
	
	/**
	 * Reads the user id from login info inside the thread on each call, and takes the page from
	 * refreshVO as it stands when the request runs. A network or parse failure posts what 1.
	 */
	public void dataRequest() {
		new Thread(new Runnable() {
			public void run() {
				LoginInfo loginInfo = JgyxApp.getLoginInfo(MyOrderActivity.this);
				int AppUserId = loginInfo.getAppUserId();
				try {
					list = MainKsoapRequest.GetOrderByAppUserId(AppUserId, refreshVO);
					Message msg = new Message();
					msg.what = 0;
					msg.obj = list;
					mHandler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
					mHandler.sendEmptyMessage(1);
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					mHandler.sendEmptyMessage(1);
				}
			}
		}).start();
	}
	
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				stopProgressDialog();
				if(refreshTag == 0){
					lv.stopRefresh();
	        	} else {
	        		lv.stopLoadMore();
	        	}
				list = (List<GetOrderByAppUserIdVO>) msg.obj;
	        	// A null or empty reply leaves the shown orders untouched, so a load-more page
	        	// with 0 orders after 20 keeps the 20. Otherwise 10 new rows after 20 give 30 when
	        	// appending.
	        	if(list != null && list.size() > 0){
	        		if(refreshTag == 0){
	        			list2.clear();
	        			list2.addAll(list);
	        		} else {
	        			list2.addAll(list);
	        		}
	        		adapter.changeList(list2);
	        		adapter.notifyDataSetChanged();
	        	}

				break;
			// Ends whichever indicator refreshTag points to, so the list stops spinning, and keeps
			// the current rows.
			case 1:// 请求失败
				stopProgressDialog();
				if(refreshTag == 0){
					lv.stopRefresh();
				} else {
					lv.stopLoadMore();
				}
				showToast("加载失败，请检查网络！");
				break;
			default:
				break;
			}
		}
	};
	
}
