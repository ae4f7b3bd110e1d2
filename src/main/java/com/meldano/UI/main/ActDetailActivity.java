/*
 * Shows the detail page of one activity: onCreate starts a worker thread that fetches the activity
 * record, either by activity id or by property id depending on the "TAG" extra, and every network
 * call posts a Message whose what code the main-thread handler switches on. The detail result
 * (code 0) chains further loads: the applicant list for the published activity id, the rule list
 * and the property payment amount. Fields such as actType, TAG, AppPublishActivityId and
 * getPropertyInfoMoneyVO are written by handler cases and read by click listeners, so a tap acts
 * on whatever has arrived so far. The pull list uses Tag_IS and refreshVO to decide whether a page
 * of applicants replaces or extends listBuild2.
 */
package com.meldano.UI.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.Fw.ChargeDetailActivity;
import com.meldano.UI.Fw.PanoramaHongBaoActivity;
import com.meldano.UI.Fw.mall.LifePayActivity;
import com.meldano.UI.my.LoginActivity;
import com.meldano.UI.my.PersonDetailActivity;
import com.meldano.UI.view.AbRefresh.AbOnListViewListener;
import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.UI.view.BaseActivity;
import com.meldano.UI.view.adapter.GetBuildingListAdapter;
import com.meldano.VO.GetActivityInfoVO;
import com.meldano.VO.GetAppActivityRuleVo;
import com.meldano.VO.GetNewPropertyInfoVO;
import com.meldano.VO.GetPropertyInfoMoneyVO;
import com.meldano.VO.QueryBuildingApplicantsVO;
import com.meldano.VO.RefreshVO;
import com.meldano.alipay.GetOrderInfo;
import com.meldano.alipay.OrderInfoVO;
import com.meldano.alipay.PayResult;
import com.meldano.global.JgyxApp;
import com.meldano.util.ShareUtil;
import com.meldano.util.httputil.AbImageDownloader;
import com.meldano.util.ksoaprequest.FwKsoapRequest;
import com.meldano.util.ksoaprequest.MainKsoapRequest;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 活动详情
 */
public class ActDetailActivity extends BaseActivity {
	private TextView txt_title_left, hongbao, huodongdd;
	private TextView txt_title_center;
	private TextView txt_title_right;
	private TextView txt_time;
	private TextView txt_address, txt_wybm;
	private TextView txt_hdjj;

	private ImageView img_hdicon;

	private TextView txtcount; // 参与人数
	private LinearLayout ll_gz; // 当前活动规则
	private LinearLayout ll_bottom; // 底部View

	private GetBuildingListAdapter gBuildAdapter;
	private AbPullListView lv;

	private View hedaView; // 头部View

	private LinearLayout huodongddsj;
	private TextView huodonggz; // 活动细则

	private List<GetAppActivityRuleVo> listrule; // 活动规则

	private List<QueryBuildingApplicantsVO> listBuild; // 参与人
	private List<QueryBuildingApplicantsVO> listBuild2; // 参与人
	private AbImageDownloader mAbImageDownloader = null;
	/**
	 * Set from the detail record only on the TAG_WHICH 2 path; read by the rule fetch there and by
	 * the hongbao click.
	 */
	int activityId;
	private RefreshVO refreshVO;
	/**
	 * Read from the "hdId" extra, default 0; passed to GetActivityInfo when TAG_WHICH is 1 and to
	 * GetActivityInfoForPropertyId when it is 2.
	 */
	private int hdId = 0; // 活动id
	/**
	 * 0 after pull-to-refresh (and for the first load), 1 after load-more; handler cases 2 and 7
	 * use it to stop the matching indicator, and case 2 uses it to choose replace or append.
	 */
	private int Tag_IS = 0; // 下拉还是上拉
	private int count = 0;
	private GetActivityInfoVO getActivityInfoVO; // 活动详情
	/**
	 * Building id from the detail record; when nonzero the bottom button opens payment, when 0 it
	 * registers the user directly.
	 */
	private int TAG = 0; // 楼盘报名---楼盘活动

	private String Pname;
	private GetNewPropertyInfoVO getNewPropertyInfoVO; // 楼盘信息
	/**
	 * Read from the "TAG" extra; only 1 and 2 are handled, and any other value leaves the fields
	 * unfilled because neither request nor display branch runs.
	 */
	private int TAG_WHICH = 0;// 来源界面
	/**
	 * Only assigned on the TAG_WHICH 1 path, so it stays 0 otherwise; the value 1 makes the bottom
	 * button open ChargeDetailActivity.
	 */
	private int actType = 0;
	private int AppPublishActivityId = 0;
	private int AppBuildingId = 0;
	private GetPropertyInfoMoneyVO getPropertyInfoMoneyVO;
	private String orderInfo;
	private OrderInfoVO orderInfoVO;
	private GetOrderInfo getOrderInfo;

	/**
	 * Built on the main thread, so every worker below posts here to touch views; codes are 0
	 * detail, 1 rules, 2 applicants, 3 registration state, 4 payment amount, 5 payment result, 6
	 * property info, 7 load failure, 8 registration failure.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 活动详情
			case 0:
				stopProgressDialog();
				getActivityInfoVO = (GetActivityInfoVO) msg.obj;
				if (getActivityInfoVO != null) {
					AppPublishActivityId = getActivityInfoVO
							.getAppPublishActivityId();
					AppBuildingId = getActivityInfoVO.getBuildingID();
					Log.i(" //邻友", AppBuildingId + "");
					// The applicant list can only be requested once the published activity id is
					// known, so the first page is loaded here with refreshVO at its starting page.
					getAppartLouPan(AppPublishActivityId);
					if (TAG_WHICH == 1) {
						actType = getActivityInfoVO.getActivityType();
						// Type 4 is folded into 3 before the branches below, so it takes the same
						// display path as type 3.
						if (actType == 4) {
							actType = 3;
						}
						Log.i("从活动列表进活动详情======手机充值类型", actType + "");
						if (3 == actType) {
							txt_hdjj.setText(getActivityInfoVO
									.getActivityName());
							// substring(0, 16) needs a Times string of at least 16 characters or
							// it throws; a value shaped "yyyy-MM-dd HH:mm:ss" is shown as
							// "yyyy-MM-dd HH:mm".
							txt_time.setText(getActivityInfoVO.getTimes()
									.substring(0, 16));
							txt_address.setText(getActivityInfoVO
									.getRegistrationLocation());
							mAbImageDownloader.display(img_hdicon,
									JgyxApp.URL_SERVICE
									+ getActivityInfoVO
											.getActivityDetailsImage());
						} else if (2 == actType) { // 楼盘活动
							Log.i("活动列表进入的，楼盘活动", "<<<<<<<<<<<<<<<<<<<<<<<<<<");
							huodongdd.setText("活动内容：");

							TAG = getActivityInfoVO.getBuildingID();
							Log.i("活动列表进入的，楼盘活动",
									TAG + "<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
							// A nonzero building id shows the hongbao link and fetches the payment
							// amount by AppBuildingId; the result returns as code 4 and relabels
							// the bottom button.
							if (TAG != 0) { // 是楼盘活动
								hongbao.setVisibility(View.VISIBLE);
								new Thread(new Runnable() {

									@Override
									public void run() {
										try {
											getPropertyInfoMoneyVO = MainKsoapRequest
													.GetPropertyInfoMoney(AppBuildingId);
											Message msg = new Message();
											msg.what = 4;
											msg.obj = getPropertyInfoMoneyVO;
											handler.sendMessage(msg);
										} catch (IOException e) {
											e.printStackTrace();
										} catch (XmlPullParserException e) {
											e.printStackTrace();
										}
									}
								}).start();
							}
							txt_hdjj.setText(getActivityInfoVO
									.getActivityName());
							txt_time.setText(getActivityInfoVO.getTimes()
									.substring(0, 16));
							txt_address.setText(getActivityInfoVO
									.getRegistrationLocation());
							mAbImageDownloader.display(img_hdicon,
									JgyxApp.URL_SERVICE
									+ getActivityInfoVO
											.getActivityDetailsImage());

						} else if (1 == actType) { // 充值活动
							txt_hdjj.setText(getActivityInfoVO
									.getActivityName());
							txt_time.setText(getActivityInfoVO.getTimes()
									.substring(0, 16));
							txt_address.setText(getActivityInfoVO
									.getRegistrationLocation());
							mAbImageDownloader.display(img_hdicon,
									JgyxApp.URL_SERVICE
									+ getActivityInfoVO
											.getActivityDetailsImage());

							huodongdd.setText("活动内容：");
							// Relabels the bottom button; because actType is 1, the click listener
							// sends this tap to ChargeDetailActivity.
							txt_wybm.setText("立刻充值");
						} else if (4 == actType) {

							huodongddsj.setVisibility(View.GONE);
							ll_bottom.setVisibility(View.GONE);
							huodonggz.setVisibility(View.GONE);
							txt_hdjj.setText(getActivityInfoVO
									.getActivityName());
							mAbImageDownloader.display(img_hdicon,
									JgyxApp.URL_SERVICE
									+ getActivityInfoVO
											.getActivityDetailsImage());

							txt_wybm.setVisibility(View.GONE);
						}

					} else if (TAG_WHICH == 2) { // 楼盘活动
						Log.i("楼盘活动进活动详情======楼盘活动", actType + "");
						TAG = getActivityInfoVO.getBuildingID();
						activityId = getActivityInfoVO.getAppPublishActivityId();
						if (TAG != 0) { // 是楼盘活动
							hongbao.setVisibility(View.VISIBLE);
							// On this path the payment amount is fetched with hdId, the property
							// id from the intent, rather than with AppBuildingId.
							getMoney();
							// Rules for this path are only fetched when the building id is
							// nonzero; on the TAG_WHICH 1 path they are fetched in onCreate
							// instead.
							new Thread(new Runnable() {

								@Override
								public void run() {
									try {
										listrule = MainKsoapRequest
												.GetAppActivityRule(activityId);
										Message msg = new Message();
										msg.what = 1;
										msg.obj = listrule;
										handler.sendMessage(msg);
									} catch (IOException e) {
										e.printStackTrace();
									} catch (XmlPullParserException e) {
										e.printStackTrace();
									}
								}
							}).start();
						}

						txt_hdjj.setText(getActivityInfoVO.getActivityName());
						txt_time.setText(getActivityInfoVO.getTimes()
								.substring(0, 16));
						txt_address.setText(getActivityInfoVO
								.getRegistrationLocation());
						mAbImageDownloader.display(img_hdicon,
								JgyxApp.URL_SERVICE
								+ getActivityInfoVO.getActivityDetailsImage());
					}
				}
				break;
			case 1: // 活动规则
				stopProgressDialog();
				listrule = (List<GetAppActivityRuleVo>) msg.obj;
				// Each rule appends one TextView to ll_gz; a null or empty list appends a single
				// placeholder line, and a second code-1 message would add lines again rather than
				// replace them.
				if (listrule != null && listrule.size() > 0) {
					for (int i = 0; i < listrule.size(); i++) {
						TextView tv = new TextView(ActDetailActivity.this);
						tv.setTextColor(getResources().getColor(
								R.color.phone_heise));
						tv.setText(listrule.get(i).getRuleContent());
						ll_gz.addView(tv);
					}
				} else {
					TextView tv = new TextView(ActDetailActivity.this);
					tv.setTextColor(getResources()
							.getColor(R.color.phone_heise));
					tv.setText("暂未公布，敬请期待！");
					ll_gz.addView(tv);
				}
				break;
			case 2:// 看有没有报名(报名人)
				stopProgressDialog();
				// The first load runs with Tag_IS 0, so it ends through stopRefresh just like a
				// pull-to-refresh.
				if (Tag_IS == 0) {
					lv.stopRefresh();
				} else if (Tag_IS == 1) {
					lv.stopLoadMore();
				}
				listBuild = (List<QueryBuildingApplicantsVO>) msg.obj;

				if (listBuild != null && listBuild.size() > 0) {
					count = listBuild.get(0).getCount();
					// Refresh replaces the shown list and load-more appends to it: a first page of
					// 10 then a page of 5 shows "参与人 (15)". An empty or null page changes nothing,
					// so the list and its count stay as they were.
					if (Tag_IS == 0) {
						listBuild2.clear();
						listBuild2.addAll(listBuild);
					} else {
						listBuild2.addAll(listBuild);
					}

					if (TAG_WHICH == 1) {
						if (actType == 1) {
							txtcount.setText("参与人 (" + listBuild2.size() + ")");
						} else {
							txtcount.setText("参与人 (" + listBuild2.size() + ")");
						}
					} else {
						txtcount.setText("参与人 (" + listBuild2.size() + ")");
					}
					// The adapter already holds listBuild2 from onCreate; changeList hands it the
					// same list before the redraw.
					gBuildAdapter.changeList(listBuild2);
					gBuildAdapter.notifyDataSetChanged();
				}
				break;
			case 3: // 报名
				stopProgressDialog();
				// State 1 reloads the applicants so the new registrant appears; state 0 means
				// already registered; any other value ends silently after the dialog closes.
				int state = (Integer) msg.obj;
				if (state == 1) {
					showToast("恭喜您，报名成功！");
					getAppartLouPan(AppPublishActivityId);
				} else if (state == 0) {
					showToast("已报名！");
				}
				break;
			case 4:
				// The label is built from both amounts, e.g. PayMoney 100 and Moneys 120 give
				// "交100元，抵120元"; this case does not check obj for null.
				getPropertyInfoMoneyVO = (GetPropertyInfoMoneyVO) msg.obj;
				txt_wybm.setText("交"
						+ getPropertyInfoMoneyVO.getPayMoney()
						+ "元，抵"
						+ getPropertyInfoMoneyVO.getMoneys() + "元");
				break;
			case 5: // 支付

				PayResult payResult = new PayResult((String) msg.obj);
				// 支付宝返回此次支付结果
				payResult.getResult();
				String resultStatus = payResult.getResultStatus();

				// resultStatus 为“9000”代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(ActDetailActivity.this, "支付成功",
							Toast.LENGTH_SHORT).show();

					// After a successful payment the current user is registered for hdId on a
					// worker thread, and the outcome comes back as code 3 or, on a network or
					// parse error, code 8.
					new Thread(new Runnable() {

						@Override
						public void run() {
							try {
								int userid = JgyxApp
										.takeAppUserId(ActDetailActivity.this);
								int state = MainKsoapRequest
										.AddAppActivityApplicants(userid, hdId);
								Message msg = new Message();
								msg.what = 3;
								msg.obj = state;
								handler.sendMessage(msg);
							} catch (IOException e) {
								e.printStackTrace();
								handler.sendEmptyMessage(8);
							} catch (XmlPullParserException e) {
								e.printStackTrace();
								handler.sendEmptyMessage(8);
							}
						}
					}).start();

				} else {
					// “8000”代表支付结果还在等待确认
					if (TextUtils.equals(resultStatus, "8000")) {
						Toast.makeText(ActDetailActivity.this, "支付结果确认中",
								Toast.LENGTH_SHORT).show();

					} else {
						// 其他值判断为支付失败
						Toast.makeText(ActDetailActivity.this, "支付失败",
								Toast.LENGTH_SHORT).show();

					}
				}
				break;
				
			case 6: //获取楼盘基本信息
				getNewPropertyInfoVO = (GetNewPropertyInfoVO) msg
						.obj;
				if (getNewPropertyInfoVO != null) {

					// Opens the panorama page for the returned property id and the user's city,
					// storing the property name in the global JgyxApp.LouName first.
					Intent intent = new Intent(getApplicationContext(),
							PanoramaHongBaoActivity.class);
					intent.putExtra("AppNewPropertyId",
							getNewPropertyInfoVO.getAppNewPropertyId());
					JgyxApp.LouName = getNewPropertyInfoVO
							.getPropertyName();
					intent.putExtra("CityName",
							JgyxApp.takeUserCityName(getApplicationContext()));
					startActivity(intent);
				}
				break;
			case 7: // 加载失败
				stopProgressDialog();
				// Also reached when the detail request fails, so the dialog from onCreate is
				// closed here as well.
				if (Tag_IS == 0) {
					lv.stopRefresh();
				} else if (Tag_IS == 1) {
					lv.stopLoadMore();
				}
				showToast("加载失败，请检查网络！");
				break;
			case 8: // 报名失败
				stopProgressDialog();
				showToast("报名失败，请检查网络！");
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Forwards the result to the share SDK's SSO handler for this request code; returns early
	 * while mController is null.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/** SSO授权回调 */
		if (mController == null) {
			return;
		}
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * Fetches the payment amount for hdId and posts it as code 4; errors are only logged, so the
	 * amount field stays null and the bottom button will not open payment.
	 */
	public void getMoney() {

		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					getPropertyInfoMoneyVO = MainKsoapRequest
							.GetPropertyInfoMoney(hdId);
					Message msg = new Message();
					msg.what = 4;
					msg.obj = getPropertyInfoMoneyVO;
					handler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	private ShareUtil shareUtil;
	private UMSocialService mController;

	/**
	 * Each tap builds a fresh ShareUtil, shows it at the bottom of the window, then sets its code,
	 * link and text.
	 */
	private void setShare() {
		ShareUtil csb = new ShareUtil(ActDetailActivity.this);
		csb.showAtLocation(ActDetailActivity.this.getWindow().getDecorView(),
				Gravity.BOTTOM, 0, 0);

		csb.setShareCode("");
		csb.setShareUrl(JgyxApp.URL_PAGE);
		csb.setShareContent("不要让冰冷的墙壁隔断同一屋檐下的心！");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hdxq);
		getNewPropertyInfoVO = new GetNewPropertyInfoVO();
		JgyxApp.addActivity(this);
		getOrderInfo = new GetOrderInfo();
		orderInfoVO = new OrderInfoVO();
		lv = (AbPullListView) findViewById(R.id.lv);
		// 加载头布局
		LayoutInflater inflater = LayoutInflater.from(ActDetailActivity.this);
		// The header is inflated once and its views are looked up from it, since they live in the
		// list header rather than in the activity layout.
		if (hedaView == null) {
			hedaView = inflater.inflate(R.layout.header_actdetail, null);

			img_hdicon = (ImageView) hedaView.findViewById(R.id.img_hdicon);
			txt_time = (TextView) hedaView.findViewById(R.id.txt_time);
			txt_address = (TextView) hedaView.findViewById(R.id.txt_address);
			ll_gz = (LinearLayout) hedaView.findViewById(R.id.ll_gz);
			txtcount = (TextView) hedaView.findViewById(R.id.count);
			txt_hdjj = (TextView) hedaView.findViewById(R.id.txt_hdjj);
			ll_bottom = (LinearLayout) hedaView.findViewById(R.id.ll_bottom);
		}
		lv.addHeaderView(hedaView);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int arg2,
					long arg3) {
				// 点的那一行的参与人；头部不是参与人
				QueryBuildingApplicantsVO vo = (QueryBuildingApplicantsVO) arg0
						.getItemAtPosition(arg2);
				// A tap on the header row yields no applicant item, so it is ignored.
				if (vo == null) {
					return;
				}
				// Tapping one's own entry opens the personal page; any other entry opens the
				// neighbour page for that user id.
				if (vo.getAppUserId() == JgyxApp.getLoginInfo(getApplicationContext())
						.getAppUserId()) {
					Intent intent = new Intent(getApplicationContext(),
							PersonDetailActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(getApplicationContext(),
							LinYouMsgActivity.class);
					intent.putExtra("thisUserId", vo.getAppUserId());
					startActivity(intent);
				}

			}
		});
		huodongddsj = (LinearLayout) findViewById(R.id.huodongddsj); // 活动时间
		huodonggz = (TextView) findViewById(R.id.huodonggz); // 活动规则
		hongbao = (TextView) findViewById(R.id.hongbao); // 楼盘活动点击

		Intent intent = getIntent();
		hdId = intent.getIntExtra("hdId", 0);
		TAG_WHICH = intent.getIntExtra("TAG", 0);
		Pname = intent.getStringExtra("Pname");
		hongbao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// 点击活动图标进楼盘详情页面
				if (TAG_WHICH == 1) {
					getLouPanName(hdId);
				} else if (TAG_WHICH == 2) {
					// 楼盘活动
					getLouPanName(activityId);
				}
			}
		});
		shareUtil = new ShareUtil(this);
		txt_wybm = (TextView) findViewById(R.id.txt_wybm); // 充值按钮
		Log.i("从哪个界面过来的", TAG_WHICH + "");
		refreshVO = new RefreshVO();
		mAbImageDownloader = new AbImageDownloader(this);
		mAbImageDownloader.setType(2);
		getActivityInfoVO = new GetActivityInfoVO();
		huodongdd = (TextView) findViewById(R.id.huodongdd);
		txt_title_left = (TextView) findViewById(R.id.txt_title_left);
		txt_title_left.setBackgroundResource(R.drawable.img_back);
		txt_title_left.setText("返回");
		txt_title_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ActDetailActivity.this.finish();
			}
		});
		txt_title_center = (TextView) findViewById(R.id.txt_title_center);
		txt_title_center.setText("活动详情");
		txt_title_right = (TextView) findViewById(R.id.txt_title_right);
		txt_title_right.setBackgroundResource(R.drawable.fx_logo);
		txt_title_right.setText("分享");
		txt_title_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setShare();

			}
		});

		// Closed by handler codes 0, 1, 2, 3, 7 or 8, whichever arrives first.
		startProgressDialog();
		// 活动详情
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The source screen decides the request: 1 looks up by activity id, 2 by
					// property id.
					if (TAG_WHICH == 1) {
						getActivityInfoVO = MainKsoapRequest
								.GetActivityInfo(hdId);
						Log.i("基本信息", "11111111111111111111");
					} else if (TAG_WHICH == 2) {
						Log.i("基本信息", "22222222222222222");
						getActivityInfoVO = MainKsoapRequest
								.GetActivityInfoForPropertyId(hdId);
					}
					Message msg = new Message();
					msg.what = 0;
					msg.obj = getActivityInfoVO;
					handler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
					// Code 7 closes the dialog and shows the network failure toast.
					handler.sendEmptyMessage(7);
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(7);
				}
			}
		}).start();

		// 查看活动规则
		listrule = new ArrayList<GetAppActivityRuleVo>();
		// On the list path the rules can be fetched immediately with hdId; errors are only logged,
		// so ll_gz then stays empty.
		if (TAG_WHICH == 1) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						listrule = MainKsoapRequest.GetAppActivityRule(hdId);
						Message msg = new Message();
						msg.what = 1;
						msg.obj = listrule;
						handler.sendMessage(msg);
					} catch (IOException e) {
						e.printStackTrace();
					} catch (XmlPullParserException e) {
						e.printStackTrace();
					}
				}
			}).start();
		}

		// 参与人
		listBuild = new ArrayList<QueryBuildingApplicantsVO>();
		listBuild2 = new ArrayList<QueryBuildingApplicantsVO>();
		// The adapter is given listBuild2 itself, which handler case 2 clears and refills in
		// place.
		gBuildAdapter = new GetBuildingListAdapter(mAbImageDownloader,
				getApplicationContext(), listBuild2,
				new GetBuildingListAdapter.GetBuildingList() {

					@Override
					public void clickIcon(int i) {
						// Same routing as a row click: own id opens the personal page, any other
						// id the neighbour page.
						if (JgyxApp.getLoginInfo(getApplicationContext())
								.getAppUserId() == i) {
							Intent intent = new Intent(getApplicationContext(),
									PersonDetailActivity.class);
							startActivity(intent);
						} else {
							Intent intent = new Intent(getApplicationContext(),
									LinYouMsgActivity.class);
							intent.putExtra("thisUserId", i);
							startActivity(intent);
						}
					}
				});
		lv.setAdapter(gBuildAdapter);
		lv.setAbOnListViewListener(new AbOnListViewListener() {
			@Override
			public void onRefresh() {
				// Both gestures reuse AppPublishActivityId, which is 0 until the detail record has
				// arrived.
				Tag_IS = 0;
				refreshVO.resetPage();
				getAppartLouPan(AppPublishActivityId);

			}

			@Override
			public void onLoadMore() {
				Tag_IS = 1;
				refreshVO.nextPage();
				getAppartLouPan(AppPublishActivityId);
			}

		});

		// 充值或者交纳物业费
		txt_wybm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// actType 1 goes to recharge; with no building id the user is registered if logged
				// in (a positive stored user id), else sent to login; with a building id payment
				// opens only after the amount has loaded, so an earlier tap does nothing.
				if (actType == 1) {

					Intent intent = new Intent(ActDetailActivity.this,
							ChargeDetailActivity.class);
					intent.putExtra("hdid", hdId);
					startActivity(intent);

				} else {
					if (TAG == 0) {
						int takeState = JgyxApp
								.takeAppUserId(ActDetailActivity.this);
						if (takeState > 0) {
							startProgressDialog();
							new Thread(new Runnable() {

								@Override
								public void run() {
									try {
										int userid = JgyxApp
												.takeAppUserId(ActDetailActivity.this);
										int state = MainKsoapRequest
												.AddAppActivityApplicants(
														userid, hdId);
										Message msg = new Message();
										msg.what = 3;
										msg.obj = state;
										handler.sendMessage(msg);
									} catch (IOException e) {
										e.printStackTrace();
										handler.sendEmptyMessage(8);
									} catch (XmlPullParserException e) {
										e.printStackTrace();
										handler.sendEmptyMessage(8);
									}
								}
							}).start();
						} else {
							showToast("请先登陆！");
							Intent intent = new Intent(ActDetailActivity.this,
									LoginActivity.class);
							startActivity(intent);
						}
					} else {
						// 交付金额加载到了才去支付
						if (TAG != 0 && getPropertyInfoMoneyVO != null) {
							Intent intent = new Intent(ActDetailActivity.this,
									LifePayActivity.class);
							intent.putExtra("type", 6);
							intent.putExtra("chargemoney",
									getPropertyInfoMoneyVO.getPayMoney());
							intent.putExtra("hdid", hdId);
							startActivity(intent);
						}

					}

				}

			}

		});

	}




	// 参与人
	public void getAppartLouPan(final int AppPublishActivityId) {

		// The parameter shadows the field of the same name; the page sent comes from refreshVO,
		// and the result is posted as code 2 or, on error, code 7.
		new Thread(new Runnable() {

			@Override
			public void run() {

				try {
					listBuild = MainKsoapRequest.GetActivityApplicantsList(
							AppPublishActivityId, refreshVO);
					Message msg = new Message();
					msg.what = 2;
					msg.obj = listBuild;
					handler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(7);
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(7);
				}
			}
		}).start();

	}

	// 活动中，查楼盘名字
	public void getLouPanName(final int hdId) {
		// The parameter shadows the hdId field; errors are only logged, so a failed lookup leaves
		// the tap without any visible effect.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					getNewPropertyInfoVO = FwKsoapRequest.GetNewPropertyInfo(hdId);
					Message msg = new Message();
					msg.what = 6;
					msg.obj = getNewPropertyInfoVO;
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
