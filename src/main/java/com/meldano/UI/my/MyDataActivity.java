/*
 * Shows two tabs of the user's appointments in one pull-to-refresh list: the ones the user
 * published (whichRequest 0, the default) and the ones the user joined (whichRequest 1). Each tab
 * has its own fetch method, adapter and backing list. Switching tabs clears both lists, resets
 * paging, swaps the adapter and starts a fetch. Fetches run on worker threads and post to a
 * Handler on the main thread: code 1 for published items, 0 for joined items and 2 for any
 * failure. onResume reloads the current tab's first page, so data first arrives after onCreate and
 * again on every return to the screen.
 */
package com.meldano.UI.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.DataDetailActivity;
import com.meldano.UI.view.AbRefresh.AbOnListViewListener;
import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.UI.view.BaseActivity;
import com.meldano.UI.view.FSBadgeView;
import com.meldano.UI.view.adapter.MyAppointmentAdapter;
import com.meldano.UI.view.adapter.MyPublishAppointmentAdapter;
import com.meldano.VO.LoginInfo;
import com.meldano.VO.MyAppointmentVO;
import com.meldano.VO.MyPublishAppointmentVO;
import com.meldano.VO.RefreshVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class MyDataActivity extends BaseActivity {
	
	private TextView txt_title_left, txt_title_center, txt_title_right,
			txt_wbmd, txt_wfbd;
	/**
	 * Read once from the login info in onCreate and used by both fetch methods.
	 */
	private int AppUserId;
	/**
	 * For each item type, the first list is the last page received and the list ending in 2 is
	 * what its adapter shows.
	 */
	private List<MyAppointmentVO> listMyAppointment, listMyAppointment2;
	private List<MyPublishAppointmentVO> listMyPublishAppointment, listMyPublishAppointment2;
	private AbPullListView lv;
	private MyAppointmentAdapter myAppointmentAdapter;
	private MyPublishAppointmentAdapter myPublishAppointmentAdapter;
	private int whichRequest = 0; // whichRequest为0表示请求我发布的数据，为1表示请求我参与的数据
	/**
	 * 0 when the pending reply should replace the shown rows (first load, refresh, return to the
	 * screen), 1 when it should be appended (load-more); the tab buttons leave it unchanged.
	 */
	private int TagIS = 0;
	private RefreshVO refreshVO;
	private FSBadgeView badg;
	private LoginInfo loginInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my);
		JgyxApp.addActivity(this);
		// 获取到用户id
		loginInfo = JgyxApp.getLoginInfo(this);
		AppUserId = loginInfo.getAppUserId();

		refreshVO = new RefreshVO();

		// 初始化标题栏控件
		txt_title_left = (TextView) findViewById(R.id.txt_title_left);
		txt_title_left.setBackgroundResource(R.drawable.img_back);
		txt_title_left.setText("返回");
		txt_title_left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MyDataActivity.this.finish();
			}
		});

		txt_title_center = (TextView) findViewById(R.id.txt_title_center);
		txt_title_center.setText("我的");

		
		txt_title_right = (TextView) findViewById(R.id.txt_title_right);
		txt_title_right.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			}
		});

		// 初始化顶部切换按钮
		txt_wbmd = (TextView) findViewById(R.id.txt_wbmd);
		txt_wbmd.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("ResourceAsColor")
			public void onClick(View v) {
				refreshVO.resetPage();
				txt_wfbd.setBackgroundResource(R.color.white_color);
				txt_wbmd.setBackgroundResource(R.color.gray);
				txt_wbmd.setTextColor(getResources().getColor(R.color.white_color));
				txt_wfbd.setTextColor(getResources().getColor(R.color.black_color));
				// whichRequest is set before the fetch, so the row click listener and later pull
				// or load-more calls use the joined list.
				whichRequest = 1;
				// Both backing lists are cleared, so the reply fills the new tab from empty
				// whether TagIS says replace or append; an empty reply leaves the tab blank.
				listMyAppointment2.clear();
				listMyPublishAppointment2.clear();
				startProgressDialog();
				meAppartListRequest();
				lv.setDividerHeight(5);
				// 初始化lv控件，参与过的活动列表
				lv.setAdapter(myAppointmentAdapter);
				
			}
		});

		txt_wfbd = (TextView) findViewById(R.id.txt_wfbd);
		txt_wfbd.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("ResourceAsColor")
			public void onClick(View v) {
				refreshVO.resetPage();
				txt_wbmd.setBackgroundResource(R.color.white_color);
				txt_wfbd.setBackgroundResource(R.color.gray);
				txt_wfbd.setTextColor(getResources().getColor(R.color.white_color));
				txt_wbmd.setTextColor(getResources().getColor(R.color.black_color));
				whichRequest = 0;
				listMyAppointment2.clear();
				listMyPublishAppointment2.clear();
				startProgressDialog();
				mePublishListRequest();
				lv.setDividerHeight(0);
				lv.setAdapter(myPublishAppointmentAdapter);
			}
		});
		// The initial look matches whichRequest 0: the published tab is gray with white text, and
		// the joined tab is white with black text.
		txt_wbmd.setBackgroundResource(R.color.white_color);
		txt_wfbd.setBackgroundResource(R.color.gray);
		txt_wfbd.setTextColor(getResources().getColor(R.color.white_color));
		txt_wbmd.setTextColor(getResources().getColor(R.color.black_color));
		lv = (AbPullListView) findViewById(R.id.lv);
		lv.setDividerHeight(0);
		listMyAppointment = new ArrayList<MyAppointmentVO>();
		listMyAppointment2 = new ArrayList<MyAppointmentVO>();
		
		myAppointmentAdapter = new MyAppointmentAdapter(
				listMyAppointment2, MyDataActivity.this);
		
		listMyPublishAppointment = new ArrayList<MyPublishAppointmentVO>();
		listMyPublishAppointment2 = new ArrayList<MyPublishAppointmentVO>();
		myPublishAppointmentAdapter = new MyPublishAppointmentAdapter(
				listMyPublishAppointment2, MyDataActivity.this);
		
		// The published adapter is attached first to match the default tab.
		lv.setAdapter(myPublishAppointmentAdapter);
		// 显示加载进度，数据在onResume中请求
		startProgressDialog();
		// 点击list的某项响应的事件
		lv.setOnItemClickListener(clickItem);
		lv.setAbOnListViewListener(new AbOnListViewListener() {

			@Override
			public void onRefresh() {
				refreshFirstPage();
			}

			@Override
			public void onLoadMore() {
				// Load-more moves refreshVO forward and marks the reply to be appended to the
				// current tab's rows.
				refreshVO.nextPage();
				TagIS = 1;
				if (whichRequest == 0) {
					mePublishListRequest();
				} else {
					meAppartListRequest();
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// 回到本页时从第一页刷新当前标签
		refreshFirstPage();
	}

	// 从第一页重新请求当前标签
	private void refreshFirstPage() {
		// Pull-to-refresh and onResume both use this: it resets paging, marks the reply as a
		// replacement, then fetches whichever tab is selected.
		refreshVO.resetPage();
		TagIS = 0;
		if (whichRequest == 0) {
			mePublishListRequest();
		} else {
			meAppartListRequest();
		}
	}

	AdapterView.OnItemClickListener clickItem = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			Intent intent = new Intent(MyDataActivity.this,
					DataDetailActivity.class);

			// whichRequest decides which item type the tapped row holds, so it must match the
			// attached adapter or the cast fails; either way the appointment id goes out as yhId.
			if (whichRequest == 0) {
				MyPublishAppointmentVO mpvo = (MyPublishAppointmentVO) parent
						.getItemAtPosition(position);
				intent.putExtra("yhId", mpvo.getAppointmentInfoId());

			} else if (whichRequest == 1) {
				MyAppointmentVO myAppointmentVO = (MyAppointmentVO) parent
						.getItemAtPosition(position);
				intent.putExtra("yhId", myAppointmentVO.getAppointmentInfoId());
			}
			startActivity(intent);
		}
	};

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Code 0 carries the joined list from meAppartListRequest, not the whichRequest 0 tab.
			case 0:
				stopProgressDialog();
				if (TagIS == 0) {
					lv.stopRefresh();
				} else if (TagIS == 1) {
					lv.stopLoadMore();
				}
				listMyAppointment = (List<MyAppointmentVO>) msg.obj;
				// A null or empty page leaves the shown rows untouched; otherwise refresh replaces
				// and load-more appends, so 10 shown rows plus a 10-row page give 20.
				if (listMyAppointment != null) {
					if (listMyAppointment.size() > 0) {
						if (TagIS == 0) {
							listMyAppointment2.clear();
							listMyAppointment2.addAll(listMyAppointment);
						} else {
							listMyAppointment2.addAll(listMyAppointment);
						}
						myAppointmentAdapter.changeList(listMyAppointment2);
						myAppointmentAdapter.notifyDataSetChanged();
					}
				}
				break;

			// Code 1 carries the published list and merges it the same way into its own backing
			// list.
			case 1:
				stopProgressDialog();
				if (TagIS == 0) {
					lv.stopRefresh();
				} else if (TagIS == 1) {
					lv.stopLoadMore();
				}
				listMyPublishAppointment = (List<MyPublishAppointmentVO>) msg.obj;
				if (listMyPublishAppointment != null) {
					if (listMyPublishAppointment.size() > 0) {
						if (TagIS == 0) {
							listMyPublishAppointment2.clear();
							listMyPublishAppointment2
									.addAll(listMyPublishAppointment);
						} else {
							listMyPublishAppointment2.addAll(listMyPublishAppointment);
						}
						myPublishAppointmentAdapter.changeList(listMyPublishAppointment2);
						myPublishAppointmentAdapter.notifyDataSetChanged();
					}
				}
				break;

			case 2:// 请求失败
				// Failure only ends the progress and list animations and shows a toast; the rows
				// are kept.
				stopProgressDialog();
				if (TagIS == 0) {
					lv.stopRefresh();
				} else if (TagIS == 1) {
					lv.stopLoadMore();
				}
				showToast("加载失败，请检查网络！");
				break;

			default:
				break;
			}
		}
	};

	public void meAppartListRequest() {
		new Thread(new Runnable() {
			public void run() {
				try {
					// AppUserId and refreshVO are read on the worker thread when it runs, so the
					// paging state sent is whatever refreshVO holds at that moment.
					listMyAppointment = MainKsoapRequest.MyAppointment(
							AppUserId, refreshVO);
					Message msg = new Message();
					msg.obj = listMyAppointment;
					msg.what = 0;
					handler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
					// IO and XML parse failures both post code 2; other exceptions are not caught
					// here.
					handler.sendEmptyMessage(2);
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(2);
				}

			}
		}).start();
	}

	public void mePublishListRequest() {
		new Thread(new Runnable() {
			public void run() {
				try {
					// Same pattern as meAppartListRequest, but the reply goes out as code 1.
					listMyPublishAppointment = MainKsoapRequest
							.MyPublishAppointment(AppUserId, refreshVO);
					Message msg = new Message();
					msg.obj = listMyPublishAppointment;
					msg.what = 1;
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
