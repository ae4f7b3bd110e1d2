/*
 * Shows one invitation's details and a paged list of its sign-ups, and lets a logged-in user sign
 * up, chat with the inviter or share. Tapping a sign-up opens a profile. dataDetailRequest,
 * BmRequest and yBmRequest each run on their own thread and post to the handler: 0 carries the
 * detail, 1 the sign-up state, 2 a page of sign-ups and 3 a load failure. Case 0 fills the views
 * and sets thisNick, userChatCount and thisIcon for the chat button. refrs and refreshVO are
 * shared by the list listener and the handler to decide whether a page replaces or extends the
 * rows.
 */
package com.meldano.UI.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.my.LoginActivity;
import com.meldano.UI.my.PersonDetailActivity;
import com.meldano.UI.view.AbRefresh.AbOnListViewListener;
import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.UI.view.BaseActivity;
import com.meldano.UI.view.adapter.GetAppartakeInfoAdapter;
import com.meldano.VO.GetAllAppointmentDetailVO;
import com.meldano.VO.GetAppartakeInfoVO;
import com.meldano.VO.RefreshVO;
import com.meldano.global.JgyxApp;
import com.meldano.hxim.main.ChatActivity;
import com.meldano.util.AbMathUtil;
import com.meldano.util.ShareUtil;
import com.meldano.util.httputil.AbImageDownloader;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class DataDetailActivity extends BaseActivity {
	
	private TextView txt_title_left ,txt_title_center ,txt_title_right;
	private AbPullListView lv;
	private ImageView icon_toux;
	private TextView txt_nickname,txt_sex,txt_age,txt_distance,txt_apparttime,
	txt_style,txt_yqdx,txt_description,txt_detail,txt_position,txt_appart;
	private LinearLayout ll_bm,ll_chat;
	/**
	 * Invitation id from the starting intent, 0 when the extra is absent; every request is made
	 * for it.
	 */
	private int yhId;
	private List<GetAppartakeInfoVO> listAppart;
	private GetAllAppointmentDetailVO getAppDetailVO;
	/**
	 * Backing list handed to the adapter; listAppart only holds the latest page.
	 */
	private List<GetAppartakeInfoVO> listAppart2;
	private GetAppartakeInfoAdapter appartInfoAdapter;
	private AbImageDownloader mAbImageDownloader = null;
	private RefreshVO refreshVO;
	/**
	 * 0 after a pull-to-refresh, 1 after load-more; picks which list indicator to stop and whether
	 * a page replaces or extends listAppart2. Starting at 0 makes the first load replace.
	 */
	private int refrs = 0;
	/**
	 * Stays 0 in this class, so the count label is rewritten from every non-empty page.
	 */
	private int appartnum = 0;
	private String thisNick ="";
	private String userChatCount = "";
	private String thisIcon = "";

	/**
	 * Built on the main thread with the default constructor, so every case runs there and may
	 * update views directly.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				stopProgressDialog();
				getAppDetailVO = (GetAllAppointmentDetailVO) msg.obj;
				if(getAppDetailVO != null){
					txt_nickname.setText(getAppDetailVO.getNickName());
					// Codes 0, 1 and 2 map to labels; any other code leaves the previous text.
					int sexType = getAppDetailVO.getUserSex();
					if(sexType == 0){
						txt_sex.setText("保密");
					}else if(1 == sexType){
						txt_sex.setText("男");
					}else if(2 == sexType){
						txt_sex.setText("女");
					}
					txt_age.setText(getAppDetailVO.getUserAge() + "岁");
					
					float[] location = JgyxApp.getLocation(DataDetailActivity.this);
		
					// 用户与活动方的距离
					if(getAppDetailVO.getCoordinateX().equals("") || getAppDetailVO.getCoordinateY().equals("")){
						getAppDetailVO.setCoordinateX("0");
						getAppDetailVO.setCoordinateY("0");
					}
					// Empty coordinates were replaced by "0" just above so Float.parseFloat does
					// not throw NumberFormatException on them.
					float jul = AbMathUtil.gps2m(location[0], location[1], Float.parseFloat(getAppDetailVO.getCoordinateX()), Float.parseFloat(getAppDetailVO.getCoordinateY()));
					txt_distance.setText(jul + "km");
					
					// Keeps the first 16 characters, e.g. a "yyyy-MM-dd HH:mm" prefix of a longer
					// timestamp; a shorter string would throw.
					txt_apparttime.setText(getAppDetailVO.getAppointmentTime().substring(0, 16));
					
					int pT = getAppDetailVO.getProjectType();
					if(1 == pT){
						txt_style.setText("出行");
					}else if(2 == pT){
						txt_style.setText("骑车");
					}else if(3 == pT){
						txt_style.setText("广场舞");
					}else if(4 == pT){
						txt_style.setText("棋盘");
					}else if(5 == pT){
						txt_style.setText("遛狗");
					}
					
					int ioT = getAppDetailVO.getInviteObjectType();
					if(1 == ioT){
						txt_yqdx.setText("不限");
					}else if(2 == ioT){
						txt_yqdx.setText("本小区");
					}
					txt_description.setText(getAppDetailVO.getProjectDetail());
					txt_detail.setText(getAppDetailVO.getInvitationMessage());
					
					txt_position.setText(getAppDetailVO.getPosition());

					mAbImageDownloader.display(icon_toux,JgyxApp.URL_SERVICE + getAppDetailVO.getUserLogo());
					
					// These three values feed the chat button; until this case runs, userChatCount
					// is empty and a chat tap does nothing.
					thisNick = getAppDetailVO.getNickName();
					userChatCount = getAppDetailVO.getUserChatAccounts();
					thisIcon = getAppDetailVO.getUserLogo();
				}
				
				break;
			case 1:
				stopProgressDialog();
				// State 1 means signed up, 0 already signed up, 2 failed; BmRequest also sends 2
				// on a network or parse error.
				int state = (Integer) msg.obj;
				if(1 == state){
					showToast("恭喜您，报名成功！");
					
					// Reloads with the current refreshVO page and refrs, so after a load-more the
					// returned page is appended rather than replacing the list.
					yBmRequest();
				}else if(2 == state){
					showToast("报名失败！");
				}else if(state == 0){
					showToast("已报名！");
				}
				break;
				
			case 2 :
				stopProgressDialog();
				if (refrs == 0) {
					lv.stopRefresh();
				} else if (refrs == 1) {
					lv.stopLoadMore();
				}
				
				
				listAppart = (List<GetAppartakeInfoVO>) msg.obj;
				// A null or empty page leaves the adapter unchanged, so a load-more past the last
				// page adds nothing.
				if(listAppart != null && listAppart.size() > 0){
					
					// The total is read from the count on the first row.
					if(appartnum == 0){txt_appart.setText("已报名 (" + listAppart.get(0).getCount() + ")");}
						
					if(refrs == 0){
						listAppart2.clear();
						listAppart2.addAll(listAppart);
					}else{
						listAppart2.addAll(listAppart);
					}
					appartInfoAdapter.changeList(listAppart2);
					appartInfoAdapter.notifyDataSetChanged();
				}
				break;
			case 3: // 加载失败
				stopProgressDialog();
				if (refrs == 0) {
					lv.stopRefresh();
				} else if (refrs == 1) {
					lv.stopLoadMore();
				}
				showToast("加载失败，请检查网络！");
				break;
			
			default:
				break;
			}
		};
	};
	
	
	/**
	 * The popup is shown first; its code, URL and text are set afterwards on the same object.
	 */
	private void setShare() {
    	ShareUtil csb = new ShareUtil(this);
		csb.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		csb.setShareCode("");
		csb.setShareUrl(JgyxApp.URL_PAGE);
		csb.setShareContent("不要让冰冷的墙壁隔断同一屋檐下的心！");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detaildate);
		JgyxApp.addActivity(this);
		yhId = getIntent().getIntExtra("yhId", 0);
		
		//获取网络图片工具类
		mAbImageDownloader = new AbImageDownloader(this);
		mAbImageDownloader.setType(2);
		refreshVO = new RefreshVO();
		listAppart = new ArrayList<GetAppartakeInfoVO>();
		listAppart2 = new ArrayList<GetAppartakeInfoVO>();
		getAppDetailVO = new GetAllAppointmentDetailVO();
		
		txt_title_left = (TextView) findViewById(R.id.txt_title_left);
		txt_title_left.setBackgroundResource(R.drawable.img_back);
		txt_title_left.setText("返回");
		txt_title_left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		txt_title_center = (TextView) findViewById(R.id.txt_title_center);
		txt_title_center.setText("邀约详情");
		txt_title_right = (TextView) findViewById(R.id.txt_title_right);
		txt_title_right.setBackgroundResource(R.drawable.fx_logo);
		txt_title_right.setText("分享");
		txt_title_right.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setShare();
			}
		});
		
		
		icon_toux = (ImageView) findViewById(R.id.icon_toux);
		txt_nickname = (TextView) findViewById(R.id.txt_nickname);
		txt_sex = (TextView) findViewById(R.id.txt_sex);
		txt_age = (TextView) findViewById(R.id.txt_age);
		txt_distance = (TextView) findViewById(R.id.txt_distance);
		txt_apparttime = (TextView) findViewById(R.id.txt_apparttime);
		txt_style = (TextView) findViewById(R.id.txt_style);
		txt_yqdx = (TextView) findViewById(R.id.txt_yqdx);
		txt_description = (TextView) findViewById(R.id.txt_description);
		txt_detail = (TextView) findViewById(R.id.txt_detail);
		txt_position = (TextView) findViewById(R.id.txt_position);
		txt_appart = (TextView) findViewById(R.id.txt_appart);
		
		ll_bm = (LinearLayout) findViewById(R.id.ll_bm);
		ll_bm.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Only a positive stored user id counts as logged in; otherwise the user is sent
				// to LoginActivity.
				if (JgyxApp.takeAppUserId(DataDetailActivity.this) > 0) {
					startProgressDialog();
					BmRequest();
				} else {
					showToast("请先登录！");
					Intent intent = new Intent(DataDetailActivity.this,
							LoginActivity.class);
					startActivity(intent);
				}
			}
		});
		ll_chat = (LinearLayout) findViewById(R.id.ll_chat);
		ll_chat.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				if (JgyxApp.takeAppUserId(DataDetailActivity.this) > 0) {
					if(!"".equals(userChatCount)){
						// Blocks chatting with oneself by comparing the stored user id with the
						// inviter's id from the loaded detail.
						if (JgyxApp.takeAppUserId(DataDetailActivity.this) == getAppDetailVO.getAppUserId()) {
							showToast("自己不能和自己聊天！");
						} else {
							Intent intent = new Intent(DataDetailActivity.this,
									ChatActivity.class);
							intent.putExtra("userId", userChatCount);
							intent.putExtra("thisICON", thisIcon);
							intent.putExtra("thisNick", thisNick);
							intent.putExtra("chatType", 1);
							startActivity(intent);
						}
					}
				} else {
					showToast("请先登录！");
					Intent intent = new Intent(DataDetailActivity.this,
							LoginActivity.class);
					startActivity(intent);
				}
			}
		});
		
		// Started before lv and the adapter are assigned; its reply is handled only after onCreate
		// returns on the main thread, by which time both exist, so case 3 can safely stop the list
		// indicators.
		dataDetailRequest();
		
		lv = (AbPullListView) findViewById(R.id.lv);
		appartInfoAdapter = new GetAppartakeInfoAdapter(listAppart2, this);
		lv.setAdapter(appartInfoAdapter);
		// First page load runs with refrs 0, so it replaces the still-empty list.
		yBmRequest();
		
		lv.setAbOnListViewListener(new AbOnListViewListener() {
			
			public void onRefresh() {
				refrs = 0;
				//刷新清空分页
				refreshVO.resetPage();
				yBmRequest();
			}
			
			public void onLoadMore() {
				// The page is advanced before the request and refrs set to 1 so the handler
				// appends the result.
				refreshVO.nextPage();
				refrs = 1;
				
				yBmRequest();
			}
		});
		
		lv.setOnItemClickListener(clickItem);
	}
	
	// listview 报名人员item点击事件
	AdapterView.OnItemClickListener clickItem = new AdapterView.OnItemClickListener() {

		
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Tapping one's own row opens the personal profile; any other row opens
			// LinYouMsgActivity with that user's id.
			GetAppartakeInfoVO vo = (GetAppartakeInfoVO) parent.getItemAtPosition(position);
			int id1 = vo.getAppUserId();
			int myUserId = JgyxApp.takeAppUserId(DataDetailActivity.this);
			if(myUserId == id1){
				Intent intent = new Intent(DataDetailActivity.this,
						PersonDetailActivity.class);
				startActivity(intent);
			}else{
			
				Intent intent = new Intent(DataDetailActivity.this,
						LinYouMsgActivity.class);
				intent.putExtra("thisUserId", id1);
				startActivity(intent);
			}
		}
		
	};
	
	
	/**
	 * Fetches the sign-up page described by refreshVO for yhId; IOException and
	 * XmlPullParserException both post message 3, which stops the active indicator and shows the
	 * load-failure toast.
	 */
	public void yBmRequest(){
		new Thread(new Runnable() {
			
			public void run() {
				try {
					listAppart = MainKsoapRequest.GetAppartakeInfo(yhId, refreshVO);
					Message msg = new Message();
					msg.what = 2;				
					msg.obj = listAppart;
					handler.sendMessage(msg);
				
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(3);
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(3);
				}
			}
		}).start();
	}
	
	public void BmRequest(){
		new Thread(new Runnable() {
			
			public void run() {
				int AppUesrId = JgyxApp.takeAppUserId(DataDetailActivity.this);
				try {
					// The server's state code is passed through unchanged to case 1.
					int state = MainKsoapRequest.AddAppartakeInfo(AppUesrId, yhId);
					Message msg = new Message();
					msg.what = 1;				
					msg.obj = state;
					handler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
					handler.obtainMessage(1, 2).sendToTarget();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					handler.obtainMessage(1, 2).sendToTarget();
				}
			}
		}).start();
	}
	
	/**
	 * The progress dialog shown here is dismissed by case 0, or by case 3 on failure.
	 */
	public void dataDetailRequest(){
		startProgressDialog();
		new Thread(new Runnable() {
			
			public void run() {
				try {
					// A null reply is still posted; case 0 then only dismisses the dialog and
					// leaves the views as they were.
					getAppDetailVO = MainKsoapRequest.GetAllAppointmentDetail(yhId);
					Message msg = new Message();
					msg.what = 0;				
					msg.obj = getAppDetailVO;
					handler.sendMessage(msg);
				
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(3);
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(3);
				}
			}
		}).start();
	}
	
}
