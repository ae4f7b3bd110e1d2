/*
 * Shows the signed-in user's friends and building neighbors in two paging pull lists, only one of
 * them visible at a time. Tab clicks, pull gestures and each text change set a replace-or-append
 * flag and a page position, then start a background request that ends in a message to mHandler.
 * Each request takes the next sequence number for its list, and mHandler applies a reply only if
 * its number is still the latest, so a slow older page or search cannot overwrite a newer one. The
 * field type records the visible tab and decides which list the search box and search button act
 * on.
 */
package com.meldano.UI.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.LinYouMsgActivity;
import com.meldano.UI.view.AbRefresh.AbOnListViewListener;
import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.UI.view.BaseActivity;
import com.meldano.UI.view.adapter.GetUserFriendListAdapter;
import com.meldano.VO.GetUserFriendListVO;
import com.meldano.VO.RefreshVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class MyLinFriendActivity extends BaseActivity {
	private TextView txt_title_left,txt_title_right,txt_title_center,txt_focuse,linyou,haoyou;
	private EditText search;
	private LinearLayout ll_focuse;
	private AbPullListView lv_hao,lv_lin;
	private GetUserFriendListAdapter haoAdapter,linAdapter;
	
	/**
	 * Page state for each list. The request threads pass it to MainKsoapRequest, so resetPage or
	 * nextPage must run before getHao, getLin or a search starts.
	 */
	private RefreshVO refreshVOHao,refreshVOLin;
	/**
	 * listHao and listLin hold the newest reply page. listHao2 and listLin2 are the lists the
	 * adapters display, which refreshes clear and load-mores extend.
	 */
	private List<GetUserFriendListVO> listHao,listHao2,listLin,listLin2;
	/**
	 * TAG_IS_Hao and TAG_IS_Lin are 0 when the next reply should replace its list and stop the
	 * refresh spinner, and 1 when it should append and stop the load-more footer.
	 */
	private int AppUserId = 0,TAG_IS_Hao = 0,TAG_IS_Lin = 0; 
	private int AppBuildingId = 0;
	/**
	 * 0 while the friends tab is shown and 1 for neighbors; the search box and the search button
	 * both branch on it.
	 */
	private int type = 0;
	private int haoNo = 0,linNo = 0;//最近一次请求的序号，只显示它的结果
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mylinfriend);
		JgyxApp.addActivity(this);
		refreshVOHao = new RefreshVO();
		refreshVOLin = new RefreshVO();
		
		search = (EditText) this.findViewById(R.id.search);
		search.setHint("查询好友");
		type = 0;
		txt_focuse = (TextView) this.findViewById(R.id.txt_focuse);
		linyou = (TextView) this.findViewById(R.id.linyou);
		haoyou = (TextView) this.findViewById(R.id.haoyou);
		AppUserId = JgyxApp.takeAppUserId(getApplicationContext());
		AppBuildingId = JgyxApp.takeAppBuildingId(getApplicationContext());
		
		txt_title_left = (TextView) findViewById(R.id.txt_title_left);
		txt_title_left.setBackgroundResource(R.drawable.img_back);
		txt_title_left.setText("返回");
		txt_title_left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		txt_title_right = (TextView) findViewById(R.id.txt_title_right);
		// Passes the current type, so the search screen targets friends or neighbors to match the
		// visible tab.
		txt_title_right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent;
				intent = new Intent(MyLinFriendActivity.this,SearchFriendActivity.class);
				intent.putExtra("type", type);
				MyLinFriendActivity.this.startActivity(intent);
			}
		});
		
		lv_hao = (AbPullListView) findViewById(R.id.lv_hao);
		lv_lin = (AbPullListView) findViewById(R.id.lv_lin);
		// Each tab switch starts a fresh request whose reply replaces the rows already shown; the
		// hidden list keeps its rows and its sequence counter.
		haoyou.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				search.setHint("查询好友");
				type = 0;
				linyou.setBackgroundResource(R.color.swich_2);
				haoyou.setBackgroundResource(R.color.swich_1);
				TAG_IS_Hao = 0;
				refreshVOHao.resetPage();//切换时从第一页起
				getHao();
				lv_hao.setVisibility(View.VISIBLE);
				lv_lin.setVisibility(View.GONE);
			}
		});
		linyou.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				search.setHint("查询邻友");
				type = 1;
				linyou.setBackgroundResource(R.color.swich_1);
				haoyou.setBackgroundResource(R.color.swich_2);
				TAG_IS_Lin = 0;
				refreshVOLin.resetPage();//切换时从第一页起
				getLin();
				lv_hao.setVisibility(View.GONE);
				lv_lin.setVisibility(View.VISIBLE);
			}
		});
		
		search.addTextChangedListener(new EditTextchange()); 
		
		listHao = new ArrayList<GetUserFriendListVO>();
		listLin = new ArrayList<GetUserFriendListVO>();
		listHao2 = new ArrayList<GetUserFriendListVO>();
		listLin2 = new ArrayList<GetUserFriendListVO>();
		// The adapters are bound to listHao2 and listLin2, and mHandler edits these same lists in
		// place before calling notifyDataSetChanged.
		haoAdapter = new GetUserFriendListAdapter(listHao2, getApplicationContext());
		linAdapter = new GetUserFriendListAdapter(listLin2, getApplicationContext());
		lv_hao.setAdapter(haoAdapter);
		lv_lin.setAdapter(linAdapter);
		lv_hao.setVisibility(View.VISIBLE);
		lv_lin.setVisibility(View.GONE);
		
		// A pull-down reloads the first page and replaces the rows, and a pull-up advances the
		// page and appends. The flag and page are set before getHao so the thread and mHandler
		// read the new values.
		lv_hao.setAbOnListViewListener(new AbOnListViewListener() {
			
			@Override
			public void onRefresh() {
				TAG_IS_Hao = 0;
				refreshVOHao.resetPage();
				getHao();
			}
			
			@Override
			public void onLoadMore() {
				TAG_IS_Hao = 1;
				refreshVOHao.nextPage();
				getHao();
			}
		});
		
		// Same refresh and load-more pairing as the friends list, driven by TAG_IS_Lin and
		// refreshVOLin.
		lv_lin.setAbOnListViewListener(new AbOnListViewListener() {
			
			@Override
			public void onRefresh() {
				TAG_IS_Lin = 0;
				refreshVOLin.resetPage();
				getLin();
			}
			
			@Override
			public void onLoadMore() {
				TAG_IS_Lin = 1;
				refreshVOLin.nextPage();
				getLin();
			}
		});
		
		lv_hao.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				GetUserFriendListVO vo = (GetUserFriendListVO) parent.getItemAtPosition(position);
				Intent intent;
				intent = new Intent(MyLinFriendActivity.this,LinYouMsgActivity.class);
				intent.putExtra("thisUserId", vo.getAppUserId());
				MyLinFriendActivity.this.startActivity(intent);
			}
		});
		
		lv_lin.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				GetUserFriendListVO vo = (GetUserFriendListVO) parent.getItemAtPosition(position);
				Intent intent;
				// Tapping yourself opens your own profile instead of a chat
				if(vo.getAppUserId() == JgyxApp.takeAppUserId(getApplicationContext())){
					intent = new Intent(MyLinFriendActivity.this,PersonDetailActivity.class);
					MyLinFriendActivity.this.startActivity(intent);
				} else {
					intent = new Intent(MyLinFriendActivity.this,LinYouMsgActivity.class);
					intent.putExtra("thisUserId", vo.getAppUserId());
					MyLinFriendActivity.this.startActivity(intent);
				}
			}
		});
		
		// Opens on the friends tab and starts its first page load; the neighbors list stays empty
		// until its tab is tapped.
		lv_hao.setVisibility(View.VISIBLE);
		getHao();
	}
	
	/**
	 * Fetches one page of the user's friends on a new thread, at the page refreshVOHao holds, and
	 * posts it to mHandler as what 0 with its sequence number in arg1.
	 */
	public void getHao(){
		// Example: three quick calls take numbers 4, 5 and 6; if the reply for 5 arrives after 6,
		// its arg1 of 5 no longer equals haoNo and mHandler drops its rows.
		final int no = ++haoNo;
		new Thread(new Runnable() {
			public void run() {
				try {
					List<GetUserFriendListVO> listHao = MainKsoapRequest.GetUserFriendList(AppUserId, refreshVOHao);
					Message msg = new Message();
					msg.what = 0;
					msg.arg1 = no;
					msg.obj = listHao;
					mHandler.sendMessage(msg);

				} catch (IOException e) {
					e.printStackTrace();
					// The empty message has arg1 0 and a null obj, so mHandler stops the spinner
					// or footer but leaves the rows as they are.
					mHandler.sendEmptyMessage(0);
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					mHandler.sendEmptyMessage(0);
				}
			}
		}).start();
	}

	/**
	 * Same as getHao for the building's neighbors, keyed by AppBuildingId and replying as what 1
	 * under linNo.
	 */
	public void getLin(){
		final int no = ++linNo;
		new Thread(new Runnable() {
			public void run() {
				try {
					List<GetUserFriendListVO> listLin = MainKsoapRequest.GetMyNeighborByBuildingId(AppBuildingId, refreshVOLin);
					Message msg = new Message();
					msg.what = 1;
					msg.arg1 = no;
					msg.obj = listLin;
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
	
	/**
	 * Bound to the thread that created the activity, so the list and adapter edits here run on the
	 * UI thread. The spinner or footer is stopped for every reply, even a stale one, while rows
	 * change only for a non-null list whose number is current.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if(TAG_IS_Hao == 0){
					lv_hao.stopRefresh();
				} else if(TAG_IS_Hao == 1){
					lv_hao.stopLoadMore();
				}
				listHao = (List<GetUserFriendListVO>) msg.obj;
	        	// With TAG_IS_Hao 0 the rows are replaced: a first-page reply of 10 rows leaves
	        	// 10. With 1 they are appended: a 10-row page after 20 shown rows gives 30.
	        	if(listHao != null && msg.arg1 == haoNo){
	        		if(TAG_IS_Hao == 0){
	        			listHao2.clear();
	        			listHao2.addAll(listHao);
	        		} else {
	        			listHao2.addAll(listHao);
	        		}
	        		haoAdapter.changeList(listHao2);
	        		haoAdapter.notifyDataSetChanged();
	        	}
	        	break;
			case 1:
				if(TAG_IS_Lin == 0){
					lv_lin.stopRefresh();
				} else if(TAG_IS_Lin == 1){
					lv_lin.stopLoadMore();
				}
				listLin = (List<GetUserFriendListVO>) msg.obj;
	        	// Same rule as the friends case, checked against linNo.
	        	if(listLin != null && msg.arg1 == linNo){
	        		if(TAG_IS_Lin == 0){
	        			listLin2.clear();
	        			listLin2.addAll(listLin);
	        		} else {
	        			listLin2.addAll(listLin);
	        		}
	        		linAdapter.changeList(listLin2);
	        		linAdapter.notifyDataSetChanged();
	        	}
	        	break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Returns the default display's width in pixels from the window manager; getScreenHeight below
	 * does the same for height.
	 */
	public static int getScreenWidth(Context context) {
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		return display.getWidth();
	}
	public static int getScreenHeight(Context context) {
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		return display.getHeight();
	}
	
	/**
	 * Watches the search box. Each change resets the visible list's page and flag and runs a fuzzy
	 * search on the trimmed text, so its reply replaces the rows. Typing several characters starts
	 * several requests, and only the last one's reply is applied.
	 */
	public class EditTextchange implements TextWatcher {
		@Override
		public void afterTextChanged(Editable arg0) {}
		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}
		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			// 新的查询从第一页起
			if(type == 0){
				TAG_IS_Hao = 0;
				refreshVOHao.resetPage();
				searchHao(search.getText().toString().trim());
			} else if(type == 1){
				TAG_IS_Lin = 0;
				refreshVOLin.resetPage();
				searchLin(search.getText().toString().trim());
			}
		}
		
		/**
		 * Searches the building's neighbors for the text on a new thread and replies as what 1
		 * with a fresh linNo. Any exception is only printed, so no message reaches mHandler for a
		 * failed search.
		 */
		public void searchLin(String lintext) {
			final String lintext2=lintext;
			final int no = ++linNo;
			new Thread(new Runnable() {
				public void run() {
					try {
						List<GetUserFriendListVO> userNeighborFuzzySearch = MainKsoapRequest.UserNeighborFuzzySearch(lintext2, AppBuildingId, refreshVOLin);
						Message msg = new Message();
						msg.what = 1;
						msg.arg1 = no;
						msg.obj = userNeighborFuzzySearch;
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();
		}
		
		/**
		 * Friend counterpart of searchLin, using AppUserId and haoNo and replying as what 0.
		 */
		public void searchHao(String haotext) {
			final String haotext2=haotext;
			final int no = ++haoNo;
			new Thread(new Runnable() {
				public void run() {
					try {
						List<GetUserFriendListVO> UserFriendFuzzySearch = MainKsoapRequest.UserFriendFuzzySearch(haotext2, AppUserId, refreshVOHao);
						Message msg = new Message();
						msg.what = 0;
						msg.arg1 = no;
						msg.obj = UserFriendFuzzySearch;
						mHandler.sendMessage(msg);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();
		}
	}
	
}
