/*
 * Hosts the app's four bottom tabs (home, activities, services, mine) and swaps the matching
 * fragment into one container. On creation two background threads start: one turns the stored
 * coordinates into place names, the other looks up the user's building. Each thread posts its
 * result to a handler that writes the values through JgyxApp. The UI is built at once, without
 * waiting for either request. A new intent rebuilds the tabs and can reload home with filter
 * values, and the back key asks whether to log out and close every registered activity.
 */
package com.meldano.UI.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.example.com.jgyx.android.social.R;
import com.meldano.UI.my.LoginActivity;
import com.meldano.UI.view.BaseActivity;
import com.meldano.VO.LoginInfo;
import com.meldano.VO.QueryBuildingNameByUserIdVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.MainKsoapRequest;
import com.meldano.util.ksoaprequest.ThreadKsoapRequest;

public class MainActivity extends BaseActivity {

	private ImageView img_icon_home;
	private TextView txt_icon_home;
	private ImageView img_icon_act;
	private TextView txt_icon_act;
	private ImageView img_icon_ser;
	private TextView txt_icon_ser;
	private ImageView img_icon_my;
	private TextView txt_icon_my;
	private FragmentManager fragmentManager;
	public FragmentHome fragmenthome;
	private FragmentTransaction fragmentTransaction;
	/**
	 * Read from the "TGG" extra in initView, where a missing extra gives 0; only the value 12345
	 * changes behaviour.
	 */
	private int Tag = 0; // intent传入的跳转标志

	/* 获取地理编码 */
	private String[] cityNames = new String[2];
	
	/* 定义消息处理器 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// The handler is created with the activity, so these cases run on the main thread:
			// what 0 comes from the geocoding thread in onCreate and what 456 from JudgeDistrict.
			// Both only write values through JgyxApp and touch no views.
			switch (msg.what) {
			case 0:
				/* 存储各级城市名称(cityNames[0]保存关于城市的信息,cityNames[1]保存区级信息) */
				cityNames = (String[]) msg.obj;
				/* 保存城市信息 */
				JgyxApp.saveUserCityName(MainActivity.this, cityNames[0]);
				/* 保存区级信息 */
				JgyxApp.saveUserDistrict(MainActivity.this, cityNames[1]);
				/* 保存省份信息 */
				JgyxApp.saveUserProvince(getApplicationContext(), cityNames[2]);
				break;
			case 456:
				// A null result stores building id 0, which is the value the JudgeDistrict comment
				// treats as the district not having the service.
				QueryBuildingNameByUserIdVO vo = (QueryBuildingNameByUserIdVO) msg.obj;
				if (vo != null) {
					JgyxApp.saveAppBuildingId(getApplicationContext(),vo.getAppBuildingId());//绑定物业
				}else{
					JgyxApp.saveAppBuildingId(getApplicationContext(),0);//未绑定
				}
				break;
			}
		}
	};

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		JgyxApp.addActivity(this);

		/* 全局获取地理编码 */
		final float fj = JgyxApp.getLocation(MainActivity.this)[0];
		// getLocation is read twice, taking index 0 and index 1; both values are joined with a
		// comma for the geocode request, e.g. 120.1 and 30.2 become "120.1,30.2".
		final float fw = JgyxApp.getLocation(MainActivity.this)[1];
		Log.i("fj", fj + "");
		Log.i("fw", fw + "");
		Log.i("fw+fw", fj + "," + fw);
		
		// The lookup runs off the main thread and returns the result as message 0, so the stored
		// city, district and province are written later on the main thread.
		new Thread(new Runnable() {

			@Override
			public void run() {

				// 通过经纬度获取地理位置名称
				cityNames = ThreadKsoapRequest.geoCodeToCityName(fj + "," + fw);
				/* 发送消息给消息处理器的handler函数 */
				Message msg = new Message();
				msg.what = 0;
				msg.obj = cityNames;
				handler.sendMessage(msg);
			}

		}).start();
		// JudgeDistrict and the geocoding thread run in parallel and initView does not wait for
		// either, so the two messages can reach the handler in either order.
		JudgeDistrict();
		initView();
	}

	@SuppressLint("NewApi")
	public void initView() {
		img_icon_home = (ImageView) findViewById(R.id.img_icon_home);
		img_icon_act = (ImageView) findViewById(R.id.img_icon_act);
		img_icon_ser = (ImageView) findViewById(R.id.img_icon_ser);
		img_icon_my = (ImageView) findViewById(R.id.img_icon_my);

		txt_icon_home = (TextView) findViewById(R.id.txt_icon_home);
		txt_icon_act = (TextView) findViewById(R.id.txt_icon_act);
		txt_icon_ser = (TextView) findViewById(R.id.txt_icon_ser);
		txt_icon_my = (TextView) findViewById(R.id.txt_icon_my);

		img_icon_home.setBackgroundResource(R.drawable.icon_home2);
		img_icon_act.setBackgroundResource(R.drawable.icon_action);
		img_icon_ser.setBackgroundResource(R.drawable.icon_service1);
		img_icon_my.setBackgroundResource(R.drawable.icon_my1);

		txt_icon_home.setTextColor(getResources().getColor(R.color.select));
		txt_icon_act.setTextColor(getResources().getColor(R.color.noselect));
		txt_icon_ser.setTextColor(getResources().getColor(R.color.noselect));
		txt_icon_my.setTextColor(getResources().getColor(R.color.noselect));

		fragmentManager = getFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmenthome = new FragmentHome();
		fragmentTransaction.replace(R.id.add_fragement, fragmenthome);
		fragmentTransaction.commit();

		Intent intent = getIntent();
		Tag = intent.getIntExtra("TGG", 0);

		// For 12345 a second transaction replaces the FragmentHome just committed with one
		// carrying arguments: type_act, type_obj and type_sex from the intent (0 when absent),
		// str_time (null when absent), and the fixed values TAGG 11 and TAG_REFRESH 1.
		if (Tag == 12345) // 按intent中的筛选条件重新加载首页
		{
			img_icon_home.setBackgroundResource(R.drawable.icon_home2);
			img_icon_act.setBackgroundResource(R.drawable.icon_action);
			img_icon_ser.setBackgroundResource(R.drawable.icon_service1);
			img_icon_my.setBackgroundResource(R.drawable.icon_my1);

			txt_icon_home.setTextColor(getResources().getColor(R.color.select));
			txt_icon_act
					.setTextColor(getResources().getColor(R.color.noselect));
			txt_icon_ser
					.setTextColor(getResources().getColor(R.color.noselect));
			txt_icon_my.setTextColor(getResources().getColor(R.color.noselect));

			fragmentTransaction = fragmentManager.beginTransaction();
			fragmenthome = new FragmentHome();
			Bundle bundle = new Bundle();
			bundle.putInt("type_act", intent.getIntExtra("type_act", 0));
			bundle.putInt("type_obj", intent.getIntExtra("type_obj", 0));
			bundle.putString("str_time", intent.getStringExtra("str_time"));
			bundle.putInt("type_sex", intent.getIntExtra("type_sex", 0));
			bundle.putInt("TAGG", 11);
			bundle.putInt("TAG_REFRESH", 1);
			fragmenthome.setArguments(bundle);
			fragmentTransaction.replace(R.id.add_fragement, fragmenthome);
			fragmentTransaction.setTransition(R.anim.left_in);
			fragmentTransaction.commit();
		}
	}
	
	/*判断是否开通该区服务，根据appbuildingid是否为0来判断*/
	public void JudgeDistrict(){
		// Queries the building for the logged-in user's id on a background thread and hands the
		// value object to the handler as message 456.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Any exception, including one from a null login info, is only printed; no message
				// is sent, so the building id saved earlier stays as it was.
				try {
					QueryBuildingNameByUserIdVO vo =MainKsoapRequest.QueryBuildingNameByUserId(JgyxApp.getLoginInfo(getApplicationContext()).getAppUserId());
					Message message = new Message();
					message.what = 456;
					message.obj = vo;
					handler.sendMessage(message);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	

	@Override
	protected void onResume() {
		super.onResume();
	}

	@SuppressLint("NewApi")
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// setIntent must run before initView, because initView reads getIntent; without it the
		// extras of the first intent would be read again.
		setIntent(intent);
		initView();
	}

	@SuppressLint("NewApi")
	public void click(View v) {
		// Each tab case sets its own icon and text to the selected drawable and colour, sets the
		// other three to unselected, then replaces the container with a new fragment instance. A
		// repeated tap on the same tab therefore also rebuilds its fragment.
		switch (v.getId()) {
		// 首页点击
		case R.id.ll_home:
			img_icon_home.setBackgroundResource(R.drawable.icon_home2);
			img_icon_act.setBackgroundResource(R.drawable.icon_action);
			img_icon_ser.setBackgroundResource(R.drawable.icon_service1);
			img_icon_my.setBackgroundResource(R.drawable.icon_my1);

			txt_icon_home.setTextColor(getResources().getColor(R.color.select));
			txt_icon_act
					.setTextColor(getResources().getColor(R.color.noselect));
			txt_icon_ser
					.setTextColor(getResources().getColor(R.color.noselect));
			txt_icon_my.setTextColor(getResources().getColor(R.color.noselect));

			fragmentTransaction = fragmentManager.beginTransaction();
			FragmentHome fragmenthome = new FragmentHome();
			fragmentTransaction.replace(R.id.add_fragement, fragmenthome);
			fragmentTransaction.setTransition(R.anim.left_in);
			fragmentTransaction.commit();
			break;

		// 活动点击
		case R.id.ll_act:
			img_icon_home.setBackgroundResource(R.drawable.icon_home1);
			img_icon_act.setBackgroundResource(R.drawable.icon_action2);
			img_icon_ser.setBackgroundResource(R.drawable.icon_service1);
			img_icon_my.setBackgroundResource(R.drawable.icon_my1);

			txt_icon_home
					.setTextColor(getResources().getColor(R.color.noselect));
			txt_icon_act.setTextColor(getResources().getColor(R.color.select));
			txt_icon_ser
					.setTextColor(getResources().getColor(R.color.noselect));
			txt_icon_my.setTextColor(getResources().getColor(R.color.noselect));

			fragmentTransaction = fragmentManager.beginTransaction();
			FragmentAction fragmentaction = new FragmentAction();
			fragmentTransaction.replace(R.id.add_fragement, fragmentaction);
			fragmentTransaction.setTransition(R.anim.left_in);
			fragmentTransaction.commit();
			break;

		// 服务点击
		case R.id.ll_service:
			img_icon_home.setBackgroundResource(R.drawable.icon_home1);
			img_icon_act.setBackgroundResource(R.drawable.icon_action);
			img_icon_ser.setBackgroundResource(R.drawable.icon_service2);
			img_icon_my.setBackgroundResource(R.drawable.icon_my1);

			txt_icon_home
					.setTextColor(getResources().getColor(R.color.noselect));
			txt_icon_act
					.setTextColor(getResources().getColor(R.color.noselect));
			txt_icon_ser.setTextColor(getResources().getColor(R.color.select));
			txt_icon_my.setTextColor(getResources().getColor(R.color.noselect));

			fragmentTransaction = fragmentManager.beginTransaction();
			FragmentFw fragmentfw = new FragmentFw();
			fragmentTransaction.replace(R.id.add_fragement, fragmentfw);
			fragmentTransaction.setTransition(R.anim.left_in);
			fragmentTransaction.commit();
			break;

		// 我的点击
		case R.id.ll_my:

			// 判断sp数据是否保存 如果已经保存则直接跳转无需登录
			final LoginInfo info = JgyxApp.getLoginInfo(MainActivity.this);
			// The mine tab opens only when login info exists and appUserId is above 0. Otherwise,
			// e.g. appUserId 0, the tab highlight stays unchanged and LoginActivity is started
			// instead.
			if (info != null) {
				int appUserId = info.getAppUserId();

				if (appUserId > 0) {
					img_icon_home.setBackgroundResource(R.drawable.icon_home1);
					img_icon_act.setBackgroundResource(R.drawable.icon_action);
					img_icon_ser
							.setBackgroundResource(R.drawable.icon_service1);
					img_icon_my.setBackgroundResource(R.drawable.icon_my2);

					txt_icon_home
							.setTextColor(getResources().getColor(
									R.color.noselect));
					txt_icon_act.setTextColor(getResources().getColor(
							R.color.noselect));
					txt_icon_ser.setTextColor(getResources().getColor(
							R.color.noselect));
					txt_icon_my.setTextColor(getResources().getColor(
							R.color.select));

					fragmentTransaction = fragmentManager.beginTransaction();
					FragmentMy fragmentmy = new FragmentMy();
					fragmentTransaction.replace(R.id.add_fragement, fragmentmy);
					fragmentTransaction.setTransition(R.anim.left_in);
					fragmentTransaction.commit();
				} else {
					Intent in = new Intent(MainActivity.this, LoginActivity.class);
					MainActivity.this.startActivity(in);
				}
			} else {
				Intent in = new Intent(MainActivity.this, LoginActivity.class);
				MainActivity.this.startActivity(in);
			}

			break;
		}
	}

	/*
	 * 返回未读消息数量
	 */
	public int getUnreadMsgCountTotal() {

		// Returns the chat SDK's total of unread messages across all conversations.
		return EMChatManager.getInstance().getUnreadMsgsCount();

	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is handled: it opens a confirmation dialog, and cancelling it does
		// nothing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 构造器方法判断框
			AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this)
					.setTitle("提醒")// 提示框标题
					.setMessage("是否退出应用")// 提示内容
					.setPositiveButton("确定",// 提示框的两个按钮
							new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog, int which) {
									//退出登录
									JgyxApp.logout(new EMCallBack() {
										@Override
										public void onSuccess() {
										}

										@Override
										public void onProgress(int arg0, String arg1) {
										}
										
										@Override
										public void onError(int arg0, String arg1) {
										}
									});
									//关闭应用判断
									JgyxApp.exitAllActivity();
								}
							})
					.setNegativeButton("取消",// 提示框的两个按钮
							new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog, int which) {
								}
							}).create(); // 创建对话框

			alertDialog.show(); // 显示对话框
		}
		// Returns false for every key code, including back after the dialog is shown.
		return false;
	}
}
