/*
 * Shows the entry point to the neighbours' group chat named by the "groupid" extra. On creation it
 * looks up the group locally and, for each member account, fetches that user's profile in the
 * background and stores it in the local user table if it is not already there. Tapping the group
 * either opens the chat directly or, when the "TASG" extra is 1, first logs in and joins the
 * group. That path is a chain of messages: what=4 triggers the join, then what=3 opens the chat.
 * Background work always reports back through `handler`.
 */
package com.meldano.UI.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.example.com.jgyx.android.social.R;
import com.meldano.UI.my.HxRegLog;
import com.meldano.UI.view.BaseActivity;
import com.meldano.VO.UserMianVO;
import com.meldano.global.JgyxApp;
import com.meldano.hxim.DB.HxUserMsgHelper;
import com.meldano.hxim.DB.HxUserVO;
import com.meldano.hxim.main.ChatActivity;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class LinJuChatActivity extends BaseActivity {
	private TextView txt_title_center,txt_title_left,txt_title_right,groupname;
	private LinearLayout ll_group;
	/**
	 * Read from the "TASG" extra, defaulting to 0; 0 means open the chat at once and 1 means log
	 * in and join first, while any other value makes the group tap do nothing.
	 */
	private int tag=0;
	private String groupid="";
	private HxUserMsgHelper hxHelper;
	private EMGroup group;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_linjuchat);
		Intent intent =getIntent();
		tag=intent.getIntExtra("TASG", 0);
		groupid=intent.getStringExtra("groupid");
		hxHelper=new HxUserMsgHelper(this);
		Log.i("群ID", groupid);
		 group=EMGroupManager.getInstance().getGroup(groupid);
		 // 还没加入的群本地查不到：没有成员可缓存，点群时再加入
		 if (group != null) {
			 Log.i("李明333", group.getGroupId());
			 List<String>memberList=group.getMembers();
			 // Starts one thread per member, so a group of 30 members issues 30 concurrent profile
			 // requests, each ending in a what=1001 message.
			 for (int i = 0; i < memberList.size(); i++) {
				getUserMsg(memberList.get(i));
			}
		 }
		JgyxApp.addActivity(this);
		txt_title_left=(TextView)findViewById(R.id.txt_title_left);
		txt_title_left.setBackgroundResource(R.drawable.img_back);
		txt_title_left.setText("返回");
		txt_title_left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		txt_title_center=(TextView)findViewById(R.id.txt_title_center);
		txt_title_center.setText("邻居群聊");
		txt_title_right=(TextView)findViewById(R.id.txt_title_right);
		ll_group=(LinearLayout)findViewById(R.id.ll_group);
		ll_group.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// chatType 2 is passed both here and after a join, so both paths open the same
				// group conversation.
				if(tag==0)
				{
					Intent intent=new Intent(LinJuChatActivity.this, ChatActivity.class);
					intent.putExtra("groupId",groupid);
					intent.putExtra("chatType", 2);
					startActivity(intent);
				}else if(tag==1)
				{
					new Thread(new Runnable() {
					
					@Override
					public void run() {
						final String hxname = JgyxApp.takeUserChatAccounts(LinJuChatActivity.this);// 环信账号
						//登录环信账号
						HxRegLog.loginHX(hxname, hxname);
						Message msg=new Message();
						msg.what=4;
						handler.sendMessage(msg);
						
					}
				 }).start();
				}
			}
		});
		groupname=(TextView)findViewById(R.id.groupname);
		groupname.setText(JgyxApp.takeBuildingName(getApplicationContext())+"小区交友群");
	}
	private Handler handler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch(msg.what){
			// Last step of the join path (reached only after `joinGroup` succeeds): it calls the
			// login again, this time on the handler's thread, and then opens the group chat.
			case 3:
				final String hxname = JgyxApp.takeUserChatAccounts(LinJuChatActivity.this);// 环信账号
				//登录环信账号
				HxRegLog.loginHX(hxname, hxname);
				String groupIdll=(String)msg.obj;
				Intent intent=new Intent(LinJuChatActivity.this, ChatActivity.class);
				intent.putExtra("groupId",groupIdll);
				intent.putExtra("chatType", 2);
				startActivity(intent);
				break;
			case 4:
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							// If joining fails, the exception is only printed and no what=3 is
							// sent, so the chat screen never opens for that tap.
							EMGroupManager.getInstance().joinGroup(groupid);//需异步处理
							Message msg = new Message();
							msg.obj=groupid;
							msg.what = 3;
							handler.sendMessage(msg);
						} catch (EaseMobException e) {
							e.printStackTrace();
						}
					}
				}).start();
				break;
			case 1001:
				UserMianVO  mianVO=(UserMianVO)msg.obj;
			
				if(mianVO!=null)
				{
					HxUserVO  hxVO=new HxUserVO();
					hxVO.setUser_count(mianVO.getUserHXAccounts());
					hxVO.setUser_icon(mianVO.getUserLogo());
					hxVO.setUser_id(mianVO.getAppUserId()+"");
					hxVO.setUser_nickname(mianVO.getNickName());
					HxUserVO vo=hxHelper.query(mianVO.getUserHXAccounts());
					// `query` is expected to return an object even for unknown accounts; a null
					// account field on it marks the user as not yet stored, which keeps repeated
					// loads from inserting duplicates.
					if(vo.getUser_count()==null)
					  hxHelper.insert(hxVO);
				}
				
			}
		};
	};
	/**
	 * A null result from the lookup is still posted and skipped in case 1001; I/O and parse errors
	 * post nothing.
	 */
	public void getUserMsg(final String UserHXAccounts) {
		new Thread(new Runnable() {
			@Override
			public void run() {
                try {
                	UserMianVO  mianVO=MainKsoapRequest.GetUserInfoByHXAccounts(UserHXAccounts);
					Message msg=new Message();
					msg.what=1001;
					msg.obj=mianVO;
					handler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
