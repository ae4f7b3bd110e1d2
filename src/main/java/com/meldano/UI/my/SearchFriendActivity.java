/*
 * Searches friends or neighbours by text and shows the results in a pull-to-refresh list; tapping
 * a row opens a single chat. Each text change, refresh or load-more calls getData, which runs the
 * search on a new thread and posts the list back to the handler tagged with a request number. The
 * handler keeps only the reply whose number matches the latest request. It replaces the shown rows
 * when TAG_IS is 0 and appends them when TAG_IS is 1. The type extra chooses between a friend
 * search by user id and a neighbour search by building id.
 */
package com.meldano.UI.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.AbRefresh.AbOnListViewListener;
import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.UI.view.BaseActivity;
import com.meldano.UI.view.adapter.GetUserFriendListAdapter;
import com.meldano.VO.GetUserFriendListVO;
import com.meldano.VO.RefreshVO;
import com.meldano.global.JgyxApp;
import com.meldano.hxim.main.ChatActivity;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class SearchFriendActivity extends BaseActivity {

	private GetUserFriendListAdapter adapter;
	/**
	 * list receives each reply, while list2 holds every row on screen and is what the adapter
	 * displays, so paging appends to list2.
	 */
	private List<GetUserFriendListVO> list,list2;
	private AbPullListView lv;
	private EditText txt_search;
	/**
	 * 0 means the next reply replaces the rows and 1 means it is appended. The handler reads it
	 * when the reply arrives, so a later action may already have changed it.
	 */
	private int TAG_IS=0;
	private RefreshVO refreshVO;
	private String searchContent="";
	private  int type=0;
	private int searchNo=0;//最近一次查询的序号，只显示它的结果

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchfriend);
		JgyxApp.addActivity(this);
		
		type=this.getIntent().getIntExtra("type", 0);//判断是从好友页面过来的，还是邻友页面过来的
		
		refreshVO=new RefreshVO();
		
		txt_search=(EditText) findViewById(R.id.txt_search);
		// Any type other than 0 or 1 keeps the layout's hint and makes getData post a null list.
		if(type==0){
			txt_search.setHint("搜索好友");
		}else if(type==1){
			txt_search.setHint("搜索邻友");
		}
		txt_search.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each keystroke starts a new first-page search, and replies to earlier searches
				// are discarded by the searchNo check.
				searchContent=txt_search.getText().toString().trim();
				TAG_IS=0;
				refreshVO.resetPage();//新的查询从第一页起
				getData();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		lv=(AbPullListView) findViewById(R.id.lv);
		list = new ArrayList<GetUserFriendListVO>();
		list2 = new ArrayList<GetUserFriendListVO>();
		adapter = new GetUserFriendListAdapter(list2, this);
		lv.setAdapter(adapter);
		lv.setAbOnListViewListener(new AbOnListViewListener() {
			
			@Override
			public void onRefresh() {
				TAG_IS=0;
				refreshVO.resetPage();//重置当前页，这样重新获取数据时才可以从第一页开始获取
				getData();
			}
			
			@Override
			public void onLoadMore() {
				TAG_IS=1;
				// Advances the shared page before getData; the worker thread reads refreshVO only
				// when it runs.
				refreshVO.nextPage();
				getData();
			}
		});
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// The tapped row's user, avatar and nickname are passed to the chat screen.
				GetUserFriendListVO vo=(GetUserFriendListVO) arg0.getItemAtPosition(arg2);
				Intent intent=new Intent(SearchFriendActivity.this,ChatActivity.class);
				intent.putExtra("userId", vo.getUserChar());
				intent.putExtra("thisICON", vo.getUserLogo());
				intent.putExtra("thisNick", vo.getNickName());
				intent.putExtra("chatType", ChatActivity.CHATTYPE_SINGLE);
				startActivity(intent);
			}
		});
	}
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// The refresh or load-more indicator is stopped for every reply, even one later
				// dropped as stale.
				if (TAG_IS == 0) {
					lv.stopRefresh();
				} else if (TAG_IS == 1) {
					lv.stopLoadMore();
				}

				list = (List<GetUserFriendListVO>) msg.obj;
				// Example: typing a, then ab, sends requests 1 and 2. If reply 1 arrives after
				// reply 2, arg1 1 no longer equals searchNo 2, so it is ignored. A null list
				// leaves the rows unchanged.
				if (list != null && msg.arg1 == searchNo) {
					if (TAG_IS == 0) {
						list2.clear();
						list2.addAll(list);
					} else {
						list2.addAll(list);
					}
					adapter.changeList(list2);
					adapter.notifyDataSetChanged();
				}
				break;
			}
		}
	};
	public void getData(){
		// Incremented on the main thread before the worker starts, so each call gets its own
		// number and searchNo names the newest request.
		final int no=++searchNo;
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Stays null when either call throws or type matches neither branch, and is posted
				// as null.
				List<GetUserFriendListVO> list=null;
				try {
					if(type==0){
						// searchContent and refreshVO are read here when the thread runs, not when
						// getData is called.
						list=MainKsoapRequest.UserFriendFuzzySearch(searchContent, JgyxApp.takeAppUserId(getApplicationContext()), refreshVO);
					}else if(type==1){
						list=MainKsoapRequest.UserNeighborFuzzySearch(searchContent, JgyxApp.takeAppBuildingId(getApplicationContext()), refreshVO);
					}
				} catch (IOException e) {
					e.printStackTrace();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				}
				Message msg = new Message();
				msg.what = 0;
				msg.arg1 = no;
				msg.obj = list;
				handler.sendMessage(msg);
			}
		}).start();
	}
}
