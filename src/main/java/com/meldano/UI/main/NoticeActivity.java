/*
 * Shows the logged-in user's system notifications in a pull-to-refresh list and lets them accept
 * or refuse friend requests. Each network call runs on a new background thread and posts a Message
 * whose what code (0 page loaded, 1 agree result, 2 refuse result, 3 load failure, 4 submit
 * failure) the main-thread handler dispatches. TAG_IS records whether the last fetch was a refresh
 * (0) or a load-more (1), so the handler knows which indicator to stop and whether to replace or
 * append rows. list takes each fetched page, while list2 holds the rows the adapter displays.
 */
package com.meldano.UI.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.AbRefresh.AbOnListViewListener;
import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.UI.view.BaseActivity;
import com.meldano.UI.view.adapter.GetSystemNotificationsAdapter;
import com.meldano.VO.GetSystemNotificationsVO;
import com.meldano.VO.RefreshVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.FwKsoapRequest;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/***
 * 系统通知
 */
public class NoticeActivity extends BaseActivity{

	private TextView txt_title_left,txt_title_center,txt_title_right;
	private AbPullListView lv;
	/**
	 * Latest page from the server; overwritten by every fetch and only used to fill list2.
	 */
	private List<GetSystemNotificationsVO> list;
	/**
	 * Rows backing the adapter; every change to it is followed by changeList and
	 * notifyDataSetChanged.
	 */
	private List<GetSystemNotificationsVO> list2;
	private GetSystemNotificationsAdapter adapter;
	/**
	 * Paging state sent with each request: reset on refresh, advanced on load-more.
	 */
	private RefreshVO refreshVO;
	/**
	 * 0 for refresh, 1 for load-more; read by the handler when a result or failure arrives.
	 */
	private int TAG_IS = 0;
	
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
			public void onClick(View v) {
				finish();
			}
		});
		txt_title_center = (TextView)findViewById(R.id.txt_title_center);
		txt_title_center.setText("通知");
		txt_title_right = (TextView)findViewById(R.id.txt_title_right);
		
		lv = (AbPullListView) findViewById(R.id.lv);
		list = new ArrayList<GetSystemNotificationsVO>();
		list2 = new ArrayList<GetSystemNotificationsVO>();
		// The callbacks pass the clicked notification and its position; the position is only
		// logged.
		adapter = new GetSystemNotificationsAdapter(list2, getApplicationContext(), new GetSystemNotificationsAdapter.SystemNotifiInterface() {
			
			//用户点击拒绝  传过来的是第几条
			@Override
			public void clickRefuse(GetSystemNotificationsVO gsNotifications, int id) {
				Log.i("点击的是第几条", id+"");
				RefuseAddFriend(gsNotifications);
			}
			
			//用户点击同意 同时传过来第几条  
			@Override
			public void clickAgree(GetSystemNotificationsVO gsNotifications, int id) {
				Log.i("点击的是第几条", id+"");
				//XXXUC表添加新的互为好友关系  2、系统通知表移除这记录
				AgreeAddFriend(gsNotifications);
			}
		});
		lv.setAdapter(adapter);
		lv.setAbOnListViewListener(new AbOnListViewListener() {
			
			@Override
			public void onRefresh() {
				// Set before fetching so the handler clears list2 instead of appending.
				TAG_IS = 0;
				refreshVO.resetPage();
				getSystemNo();
			}

			@Override
			public void onLoadMore() {
				TAG_IS = 1;
				refreshVO.nextPage();
				getSystemNo();
			}
		});

		// First load runs with TAG_IS still 0 and a fresh RefreshVO, so it behaves like a refresh.
		getSystemNo();
	}
	
	//获取系统通知
	public void getSystemNo(){
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					// Views are never touched here; the page reaches the UI only through the
					// handler via msg.obj.
					list = MainKsoapRequest.GetSystemNotifications(JgyxApp.getLoginInfo(getApplicationContext()).getAppUserId(),refreshVO);
					Message msg = new Message();
					msg.what = 0;
					msg.obj = list;
					handler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
					// Both caught exceptions become what 3, which stops the indicator and shows a
					// network toast.
					handler.sendEmptyMessage(3);
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(3);
				}
			}
		}).start();
	};
	
	
	//同意添加好友
	public void AgreeAddFriend(final GetSystemNotificationsVO gsNotifications){
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					//返回结果集合
					int[] state = new int[2];
					//XXXUC表添加新的互为好友关系
					int result1 = FwKsoapRequest.AddUserFriend(gsNotifications.getAppUserId(), gsNotifications.getAppFriendUserId());
					//2、系统通知表移除这记录
					int result2 = MainKsoapRequest.DelNotifications(gsNotifications.getAppSystemNotificationsId());
					
					// Both result codes travel in arg1 and arg2; the handler counts the accept as
					// done only when both are 1.
					state[0] = result1;
					state[1] = result2;
					
					Message msg = new Message();
					msg.what = 1;
					msg.arg1 = state[0];
					msg.arg2 = state[1];
					// The notification itself is sent back so the handler can remove that exact
					// row from list2.
					msg.obj = gsNotifications;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(4);
				}
			}
		}).start();
	};
	
	//拒绝添加好友
	public void RefuseAddFriend(final GetSystemNotificationsVO gsNotifications){
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					//返回结果集合
					int result = MainKsoapRequest.DelNotifications(gsNotifications.getAppSystemNotificationsId());
					Message msg = new Message();
					msg.what = 2;
					msg.arg1 = result;
					msg.obj = gsNotifications;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(4);
				}
			}
		}).start();
	};
	
	private Handler handler = new Handler(){

		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// An empty or null page leaves list2 as it was. Example: a refresh returning 3 rows
			// makes list2 those 3; a load-more returning 2 gives 5; a further empty page keeps 5.
			case 0:
				if (TAG_IS == 0) {
					lv.stopRefresh();
				} else if (TAG_IS == 1) {
					lv.stopLoadMore();
				}
				list = (List<GetSystemNotificationsVO>) msg.obj;
				if (list != null && list.size() > 0) {
					if (TAG_IS == 0) {
						list2.clear();
						list2.addAll(list);
					}else {
						list2.addAll(list);
					}
					adapter.changeList(list2);
					adapter.notifyDataSetChanged();
				}
				break;
			case 1:
				//同意添加成功，这条通知才从列表移除
				if (msg.arg1 == 1 && msg.arg2 == 1) {
					showToast("添加好友成功！");
					// Removal uses the VO's equals; if either code is not 1 the row stays and no
					// toast is shown.
					list2.remove(msg.obj);
					adapter.changeList(list2);
					adapter.notifyDataSetChanged();
				}
				break;
			case 2:
				int state = msg.arg1;
				//拒绝成功，这条通知才从列表移除
				if (state == 1) {
					showToast("已拒绝添加！");
					// The row stays when state is not 1, so the user can try again.
					list2.remove(msg.obj);
					adapter.changeList(list2);
					adapter.notifyDataSetChanged();
				}
				break;
			case 3: //加载失败
				// The indicator must be stopped on failure too, or the list keeps showing its
				// loading state.
				if (TAG_IS == 0) {
					lv.stopRefresh();
				} else if (TAG_IS == 1) {
					lv.stopLoadMore();
				}
				showToast("加载失败，请检查网络！");
				break;
			case 4: //同意、拒绝失败
				// Rows are left unchanged so the same accept or refuse can be repeated.
				showToast("提交失败，请检查网络！");
				break;
			}
		}
		
		
	};
}
