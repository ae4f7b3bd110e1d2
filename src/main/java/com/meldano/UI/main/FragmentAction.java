/*
 * Shows a pull-to-refresh list of the newest activities. onCreateView builds the title bar and the
 * list, shows a loading dialog and sends the first request. Request fetches the page described by
 * refreshVO on a worker thread and posts code 0 with the list, or code 1 on a network or parse
 * error, to a handler that runs on the main thread. TAG_IS is set by the refresh and load-more
 * callbacks before each request, and it tells the handler which indicator to stop and whether to
 * replace or append rows. Tapping a row opens that activity's detail screen.
 */
package com.meldano.UI.main;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.AbRefresh.AbOnListViewListener;
import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.UI.view.adapter.QueryNewActivitiesAdapter;
import com.meldano.VO.QueryNewActivitiesVO;
import com.meldano.VO.RefreshVO;
import com.meldano.util.CustomProgressDialog;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 最新活动
 * 
 * 
 */
@SuppressLint("NewApi")
public class FragmentAction extends Fragment {
	private View view;
	// 上拉下拉刷新
	private AbPullListView lv;
	/**
	 * Holds the most recent page returned; each response replaces it.
	 */
	private List<QueryNewActivitiesVO> listNewAct;
	/**
	 * This backing list is handed to the adapter and collects pages; it is cleared only when a
	 * refresh returns rows.
	 */
	private List<QueryNewActivitiesVO> listNewAct2;// 新建
	private QueryNewActivitiesAdapter qAdapter;
	private TextView txt_title_left;
	private Layout title;
	private TextView txt_title_center;
	// 分页
	private RefreshVO refreshVO;
	private TextView txt_title_right;
	private CustomProgressDialog progressDialog = null;
	// 等待数据加载
	private ProgressDialog dialog;
	// 请求标记
	private int TAG_IS = 0;

	// 接收请求返回的数据
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				stopProgressDialog();
				if (TAG_IS == 0) {
					lv.stopRefresh();
				} else if (TAG_IS == 1) {
					lv.stopLoadMore();
				}
				// A null or empty page changes nothing, so a refresh that returns no rows keeps
				// the old rows on screen.
				listNewAct = (List<QueryNewActivitiesVO>) msg.obj;
				if (listNewAct != null && listNewAct.size() > 0) {
					// Example: with 20 rows shown, a refresh that returns 10 leaves 10 rows, while
					// a load-more that returns 10 leaves 30.
					if (TAG_IS == 0) {
						listNewAct2.clear();
						listNewAct2.addAll(listNewAct);
					} else {
						listNewAct2.addAll(listNewAct);
					}
					qAdapter.changeList(listNewAct2);
					qAdapter.notifyDataSetChanged();
				}
				break;
			// Stops whichever indicator is running, keeps the current rows and shows a
			// network-error toast.
			case 1: // 加载失败
				stopProgressDialog();
				if (TAG_IS == 0) {
					lv.stopRefresh();
				} else if (TAG_IS == 1) {
					lv.stopLoadMore();
				}
				Toast.makeText(view.getContext(), "加载失败，请检查网络！", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}

		}
	};

	// 实现点击事件
	OnItemClickListener click = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			QueryNewActivitiesVO qVO = (QueryNewActivitiesVO) arg0
					.getItemAtPosition(arg2);
			// The row's activity id goes to the detail screen as hdId, along with TAG = 1.
			int hdId = qVO.getAppPublishActivityId();
			Intent intent = new Intent(getActivity(), ActDetailActivity.class);
			intent.putExtra("hdId", hdId);
			intent.putExtra("TAG", 1);
			startActivity(intent);

		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_action, null);
		refreshVO = new RefreshVO();
		// 设置title
		txt_title_left = (TextView) view.findViewById(R.id.txt_title_left);
		txt_title_left.setVisibility(View.GONE);
		txt_title_center = (TextView) view.findViewById(R.id.txt_title_center);
		txt_title_center.setText("最新活动");
		txt_title_right = (TextView) view.findViewById(R.id.txt_title_right);
		txt_title_right.setVisibility(View.GONE);

		// 实例化listview
		lv = (AbPullListView) view.findViewById(R.id.lv);
		listNewAct = new ArrayList<QueryNewActivitiesVO>();
		// 新建
		listNewAct2 = new ArrayList<QueryNewActivitiesVO>();
		// 实例化最新活动的adapter
		qAdapter = new QueryNewActivitiesAdapter(listNewAct2, getActivity());
		// 为listview设置适配器
		lv.setAdapter(qAdapter);
		// The loading dialog is shown only for this first request; stopProgressDialog sets it to
		// null, so later refreshes rely on the list's own indicators.
		startProgressDialog();
		Request();
		dialog = new ProgressDialog(getActivity());
		dialog.setTitle("请稍后");
		// 下拉刷新、上拉加载
		lv.setAbOnListViewListener(new AbOnListViewListener() {

			@Override
			public void onRefresh() {
				TAG_IS = 0;
				// 分页请求第一页
				refreshVO.resetPage();
				Request();

			}

			@Override
			public void onLoadMore() {
				TAG_IS = 1;
				// 分页下一页
				refreshVO.nextPage();
				Request();
			}
		});
		// 设置listview的点击事件
		lv.setOnItemClickListener(click);
		return view;
	}

	// 请求数据
	public void Request() {
		// 在子线程中去获取数据，并且请求返回结果到主线程中处理
		new Thread(new Runnable() {
			public void run() {
				try {
					// This is a blocking SOAP call that uses refreshVO's current page; the
					// returned list is posted as msg.obj with code 0.
					listNewAct = MainKsoapRequest
							.QueryNewActivities(refreshVO);
					Message msg = new Message();
					msg.what = 0;
					msg.obj = listNewAct;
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

	/**
	 * 显示ProgressDialog
	 * 
	 */
	public void startProgressDialog() {
		// Creates the dialog lazily and reuses it while it exists; it is dropped on dismiss, so
		// the next call builds a new one.
		if (progressDialog == null) {
			progressDialog = CustomProgressDialog.createDialog(getActivity());
			progressDialog.setMessage("正在加载中...");
			progressDialog.setCanceledOnTouchOutside(false);
		}
		progressDialog.show();
	}

	/**
	 * 隐藏ProgressDialog
	 * 
	 */
	public void stopProgressDialog() {
		// Does nothing once the dialog has been dismissed, so every response, success or failure,
		// can call it.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
