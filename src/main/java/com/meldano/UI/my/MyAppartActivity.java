/*
 * Shows the signed-in user's activities in a pull-to-refresh list, fetched page by page from a
 * SOAP service. dataRequest runs the call on a worker thread and posts the result, or failure code
 * 1, to a Handler that runs on the main thread and updates the adapter. Before each request, the
 * pull and load-more callbacks set refreshTag, which tells the Handler whether to replace or
 * append the rows and which list animation to stop. Tapping a row opens that activity's detail
 * screen.
 */
package com.meldano.UI.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.ActDetailActivity;
import com.meldano.UI.view.AbRefresh.AbOnListViewListener;
import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.UI.view.BaseActivity;
import com.meldano.UI.view.adapter.LookActivityAdapter;
import com.meldano.VO.LookActivityVO;
import com.meldano.VO.RefreshVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class MyAppartActivity extends BaseActivity{
	private TextView txt_title_left,txt_title_center,txt_title_right;
	private AbPullListView lv;
	/**
	 * 0 means the pending reply belongs to the first load or a pull-to-refresh, 1 means load-more;
	 * the Handler reads it when the reply arrives.
	 */
	private int refreshTag = 0;
	/**
	 * listActivity holds the last page received; listActivity2 is the list the adapter shows and
	 * the only one that builds up across pages.
	 */
	private List<LookActivityVO> listActivity,listActivity2;
	private LookActivityAdapter lookAdapter;
	private RefreshVO refreshVO;
	private int AppUserID;
	
	private Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				stopProgressDialog();
				if (refreshTag == 0) {
					lv.stopRefresh();
				} else if (refreshTag == 1) {
					lv.stopLoadMore();
				}
				listActivity = (List<LookActivityVO>) msg.obj;
				// A null or empty page changes nothing, so the earlier rows stay on screen.
				if (listActivity != null) {
					if (listActivity.size() > 0) {
						// Refresh replaces the rows and load-more appends them: with 10 rows shown
						// and a 10-row page, load-more leaves 20 rows and refresh leaves 10.
						if (refreshTag == 0) {
							listActivity2.clear();
							listActivity2.addAll(listActivity);
						} else {
							listActivity2.addAll(listActivity);
						}
						lookAdapter.changeList(listActivity2);
						lookAdapter.notifyDataSetChanged();
					}
				}
				break;
			case 1:// 请求失败
				// Failure only ends the progress and list animations and shows a toast; the shown
				// rows are kept.
				stopProgressDialog();
				if (refreshTag == 0) {
					lv.stopRefresh();
				} else if (refreshTag == 1) {
					lv.stopLoadMore();
				}
				showToast("加载失败，请检查网络！");
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listview);
		JgyxApp.addActivity(this);
		refreshVO = new RefreshVO();
		// 初始化控件
		txt_title_left = (TextView) findViewById(R.id.txt_title_left);
		txt_title_left.setBackgroundResource(R.drawable.img_back);
		txt_title_left.setText("返回");
		txt_title_left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MyAppartActivity.this.finish();
			}
		});

		txt_title_center = (TextView) findViewById(R.id.txt_title_center);
		txt_title_center.setText("参与的活动");

		txt_title_right = (TextView) findViewById(R.id.txt_title_right);

		lv = (AbPullListView) findViewById(R.id.lv);
		listActivity = new ArrayList<LookActivityVO>();
		listActivity2 = new ArrayList<LookActivityVO>();
		lookAdapter = new LookActivityAdapter(listActivity2, MyAppartActivity.this);
		lv.setAdapter(lookAdapter);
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
				// The tag is set before the thread starts, so the Handler knows to append this
				// page.
				refreshTag = 1;
				refreshVO.nextPage();
				dataRequest();
			}
		});
		lv.setOnItemClickListener(clickItem);

	}

	public void dataRequest(){
		new Thread(new Runnable(){
			public void run() {
				try {
					// The user id is read again on every request, off the main thread.
					AppUserID = JgyxApp.takeAppUserId(MyAppartActivity.this);
					listActivity = MainKsoapRequest.LookActivity(AppUserID, refreshVO);
					Message msg = new Message();
					msg.what = 0;
					msg.obj = listActivity;
					handler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(1);
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(1);
				}
			}
		}).start();
	}
	
	AdapterView.OnItemClickListener clickItem = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			LookActivityVO lVO = (LookActivityVO) parent
					.getItemAtPosition(position);
			// The tapped row's activity id goes to the detail screen as hdId, with TAG set to 1.
			int hdId = lVO.getAppPublishActivityId();
			Intent intent = new Intent(MyAppartActivity.this, ActDetailActivity.class);
			intent.putExtra("hdId", hdId);
			intent.putExtra("TAG", 1);
			startActivity(intent);
		}
	};
	
}
