/*
 * Lets the user search residential communities in a city and switch their own community to the one
 * they tap. Each change to the search text starts a background lookup by city and text; the
 * handler fills the list, or when nothing matches shows a "create" entry that opens
 * CreateXiaoQuActivity with the typed text. Tapping a row calls UpdateUserXiaoQu; on state 1 the
 * new id and name are saved locally, and a second thread leaves the current chat group, then looks
 * up the new community's group or creates and registers it. The handler then saves that group id
 * and joins it. Message codes: 0 search results, 1 update result, 2 group ids, 3 joined, 4 update
 * failure, 5 group failure.
 */
package com.meldano.UI.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.example.com.jgyx.android.social.R;
import com.meldano.UI.my.NewGroup;
import com.meldano.UI.view.BaseActivity;
import com.meldano.UI.view.adapter.BuildingAdapter;
import com.meldano.VO.CityVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/***
 * 修改小区
 * 
 */
public class SelectXiaoquActivity extends BaseActivity {

	private ListView lv;
	private List<CityVO> list;
	private BuildingAdapter buildAdapter;
	private TextView txt_title_center, txt_title_right, txt_title_left,txt_hotxiaoqu;
	private TextView create;
	/**
	 * City used for every search and shown as the title; taken from the saved user city, or from
	 * the one chosen in GetCityListActivity.
	 */
	private String cityName = "";
	private EditText txt_searchcity;
	private static int REQUESTCODE = 1001;
	/**
	 * Trimmed search text, written on the main thread and read by getBuildName's worker thread.
	 */
	private String search = "";
	// 小区ID
	private int userBuildId = 0;

	/**
	 * Captured with userBuildId at tap time; used after the server confirms, both to save locally
	 * and to name a new group.
	 */
	private String buildName = "";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When the picker returns no city or an empty one, the saved user city is used with "市"
		// removed, e.g. "杭州市" becomes "杭州".
		if (REQUESTCODE == 1001) {
			if (data != null) {
				cityName = data.getStringExtra("cityName");
			}
			if (cityName == null || "".equals(cityName)) {
				cityName = JgyxApp.takeUserCityName(this).replace("市", "");
			}
			
			txt_title_center.setText(cityName);

		}
	}
	@Override
	protected void onResume() {
		super.onResume();
	    // Each time the screen resumes, the search reruns with the current box text, showing the
	    // list and hiding the create entry.
	    String search = txt_searchcity.getText().toString().trim();
	    if (search != "" && search != null) {
			this.search = search;
			getBuildName();
			create.setVisibility(View.GONE);
			lv.setVisibility(View.VISIBLE);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectxiaoqu);
		JgyxApp.addActivity(this);
		create = (TextView) findViewById(R.id.create);
		txt_title_left = (TextView) findViewById(R.id.txt_title_left);
		txt_title_left.setBackgroundResource(R.drawable.img_back);
		txt_title_left.setText("返回");
		txt_title_left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});


		// 将当前城市显示到中间的位置
		txt_title_center = (TextView) findViewById(R.id.txt_title_center);
		txt_title_center.setText(cityName);

		txt_title_right = (TextView) findViewById(R.id.txt_title_right);
		txt_title_right.setText("切换城市");
		txt_title_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SelectXiaoquActivity.this,
						GetCityListActivity.class);
				startActivityForResult(intent, REQUESTCODE);
			}
		});
		
		//打开页面初始显示值前进行去掉“市”转化处理
		cityName = JgyxApp.takeUserCityName(this).replace("市", "");
		txt_title_center.setText(cityName);
		txt_hotxiaoqu = (TextView) findViewById(R.id.txt_hotxiaoqu);
		txt_searchcity = (EditText) findViewById(R.id.txt_searchcity);
		// Every text change starts its own lookup thread; the hot-community label shows only while
		// the box is empty.
		txt_searchcity.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				search = txt_searchcity.getText().toString().trim();
				if ("".equals(search) || search == null) {
					txt_hotxiaoqu.setVisibility(View.VISIBLE);
				}else {
					txt_hotxiaoqu.setVisibility(View.GONE);
				}
				// The list is shown before results arrive; handler case 0 swaps in the create
				// entry if nothing matches.
				lv.setVisibility(View.VISIBLE);
				create.setVisibility(View.GONE);
				getBuildName();
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}
		});
		list = new ArrayList<CityVO>();
		lv = (ListView) findViewById(R.id.lv);
		buildAdapter = new BuildingAdapter(list, this);
		lv.setAdapter(buildAdapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent,
					View view, int position, long id) {
				CityVO cVO = (CityVO) parent
						.getItemAtPosition(position);
				// Stored before the request because the handler persists id and name only after
				// the server returns 1.
				userBuildId = cVO.getId();
				Log.i("小区ID", userBuildId+"");
				buildName = cVO.getCityName();
				updateXiaoQu(cVO.getId());
			}
		});

	}
	
	//通过城市和小区名去从数据库获取小区名
	public void getBuildName(){
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					// A lookup failure is only printed; no message is sent, so the list keeps its
					// previous rows.
					list = MainKsoapRequest.GetBuildingName(cityName,search);
					Message msg = new Message();
					msg.what = 0;
					msg.obj = list;
					handler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				}
			}
		}).start();
	};
	
	//修改小区
	public void updateXiaoQu(final int AppBuildingId){
		// Closed by handler case 1 on a result or case 4 on a failure.
		startProgressDialog();
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				int AppUserId = JgyxApp.takeAppUserId(SelectXiaoquActivity.this);
				Log.i("修改小区", AppUserId+"=="+AppBuildingId+"=="+cityName);
				try {
					int state = MainKsoapRequest.UpdateUserXiaoQu(AppUserId,AppBuildingId);
					Message msg = new Message();
					msg.what = 1;
					// The state is boxed into msg.obj as an Integer and unboxed in case 1.
					msg.obj = state;
					handler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(4);
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(4);
				}
				
			}
		}).start();
		
	};

	private Handler handler = new Handler() {

		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// On empty or null, the create entry replaces the list; its click reads the box
				// text at click time, not at search time.
				list = (List<CityVO>) msg.obj;
				if (list == null || list.size() <= 0) {
					create.setVisibility(View.VISIBLE);
					lv.setVisibility(View.GONE);
					create.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							Intent intent = new Intent(SelectXiaoquActivity.this, CreateXiaoQuActivity.class);
							String searchcity = txt_searchcity.getText().toString().trim();
							intent.putExtra("searchcity", searchcity);
							startActivity(intent);
						}
					});
				}else {
					 buildAdapter.changeList(list);
					 buildAdapter.notifyDataSetChanged();
				}
				break;
			case 1:
				stopProgressDialog();
				// Any state other than 1 skips saving and the group switch, but the screen still
				// closes below.
				int state = (Integer) msg.obj;
				// 修改成功则保存新小区信息，并退出原小区群
				if (state == 1) {
					showToast("修改成功！");
					JgyxApp.saveAppBuildingId(SelectXiaoquActivity.this,userBuildId);
					JgyxApp.saveBuildingName(SelectXiaoquActivity.this,buildName);
					// The group switch runs on its own thread and keeps posting to this handler
					// after finish().
					new Thread(new Runnable() {

						@Override
						public void run() {
							try {
								EMGroupManager gm = EMGroupManager.getInstance();
								//退出原小区群
								gm.exitFromGroup(JgyxApp.takeGroupId(getApplicationContext()));
							} catch (EaseMobException e) {
								e.printStackTrace();
							}
							try {
								//新小区的群，还没有则建群并登记
								String[] groupIds = MainKsoapRequest.GetUserOldAndNewHXId(JgyxApp.takeAppUserId(SelectXiaoquActivity.this), userBuildId);
								// "0" in groupIds[1] means no group is registered for the new
								// community; one is created, e.g. "阳光小区交友群" for "阳光", and
								// registered against userBuildId.
								if ("0".equals(groupIds[1])) {
									groupIds[1] = NewGroup.createGroup(buildName + "小区交友群", buildName, new String[0]);
									MainKsoapRequest.AddHXId(userBuildId, groupIds[1]);
								}
								Message msg = new Message();
								msg.what = 2;
								msg.obj = groupIds;
								handler.sendMessage(msg);
							} catch (Exception e) {
								e.printStackTrace();
								handler.sendEmptyMessage(5);
							}
						}
					}).start();
				}
				finish();
				break;
			case 2:
				final String[] groupIds = (String[])msg.obj;
				// Saved before joining; if the join fails, case 5 overwrites it with an empty id.
				JgyxApp.saveGroupId(SelectXiaoquActivity.this, groupIds[1]);
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						try {
							Log.i("退出群", JgyxApp.takeGroupId(SelectXiaoquActivity.this));
							EMGroupManager em = EMGroupManager.getInstance();
							// A successful join posts what 3; a failure posts what 5.
							em.joinGroup(groupIds[1]);
							
							Message msg = new Message();
							msg.what = 3;
							handler.sendMessage(msg);
						} catch (EaseMobException e) {
							e.printStackTrace();
							handler.sendEmptyMessage(5);
						}
						
					}
				}).start();
				
				break;
			case 3:
				// Final step of a full switch: community saved, old group left, new group joined.
				showToast("修改小区成功！");
				finish();
				break;
			case 4: // 修改小区失败
				// The dialog must close here too; nothing is saved, so the user stays on this
				// screen to retry.
				stopProgressDialog();
				showToast("修改失败，请检查网络是否畅通！");
				break;
			case 5: // 已退出原小区群，没查到、建不了或加不进新小区的群：不留原群ID，首页群聊时再查新小区的群
				JgyxApp.saveGroupId(SelectXiaoquActivity.this, "");
				showToast("加入小区群失败，请检查网络！");
				break;
			}
		}

	};
}
