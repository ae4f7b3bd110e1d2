/*
 * Home tab listing the latest invitations in a pull-to-refresh list, paged through a RefreshVO.
 * Request() fetches one page on a worker thread and posts it as message 0. It uses the filter
 * criteria from the fragment arguments when TAGG is 11, and the unfiltered list otherwise. The
 * handler ends the refresh or load-more spinner according to TAG_IS, then either replaces the
 * accumulated rows (refresh) or appends to them (load more). A header row links to friend, notice
 * and group-chat screens. Opening the chat may first query the group id on another thread, which
 * comes back as message 1.
 */
package com.meldano.UI.main;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.my.MyLinFriendActivity;
import com.meldano.UI.my.PersonDetailActivity;
import com.meldano.UI.view.AbRefresh.AbOnListViewListener;
import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.UI.view.adapter.GetAllAppointmentInfoAdapter;
import com.meldano.VO.GetAllAppointmentInfoVO;
import com.meldano.VO.RefreshVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 首页：最新邀约
 */
@SuppressLint("NewApi")
public class FragmentHome extends Fragment {
	private View view;
	private AbPullListView lv;
	private TextView txt_title_left, txt_title_center, txt_title_right;
	/**
	 * Holds only the last page received. listAppointment2 accumulates all pages and is the list
	 * the adapter shows.
	 */
	private List<GetAllAppointmentInfoVO> listAppointment;
	private List<GetAllAppointmentInfoVO> listAppointment2;
	private GetAllAppointmentInfoAdapter gAdapter;
	// 分页
	private RefreshVO refreshVO;
	// 请求标记：0 下拉刷新，1 加载更多
	private int TAG_IS = 0;
	// 11：按 MainActivity 传来的条件筛选
	private int TAGG = 0;
	/**
	 * Only read when TAGG is 11. They stay 0 or null when the fragment has no arguments.
	 */
	private int type_act, type_obj, type_sex;
	private String str_time;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// The spinner is stopped before the data is checked, so it also stops for an empty
				// or null page.
				if (TAG_IS == 0) {
					lv.stopRefresh();
				} else if (TAG_IS == 1) {
					lv.stopLoadMore();
				}
				listAppointment = (List<GetAllAppointmentInfoVO>) msg.obj;
				// An empty or null page changes nothing: a refresh keeps the old rows, and a
				// load-more appends none. For example, a refresh returning 10 rows clears the list
				// and adds 10, and a following load-more with 10 rows brings it to 20.
				if (listAppointment != null && listAppointment.size() > 0) {
					if (TAG_IS == 0) {
						listAppointment2.clear();
					}
					listAppointment2.addAll(listAppointment);
					gAdapter.changeList(listAppointment2);
					gAdapter.notifyDataSetChanged();
				}
				break;
			case 1:// 小区群：有群加入后聊天，还没有群先选小区
				String groupid = (String) msg.obj;
				// The server answers "0" when the building has no group, so the user is sent to
				// pick a community instead.
				if ("0".equals(groupid)) {
					startActivity(new Intent(getActivity(), SelectXiaoquActivity.class));
				} else {
					openGroup(1, groupid);
				}
				break;
			default:
				break;
			}
		}
	};

	// 点击邀约进详情
	OnItemClickListener click = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			GetAllAppointmentInfoVO vo = (GetAllAppointmentInfoVO) arg0.getItemAtPosition(arg2);
			Intent intent = new Intent(getActivity(), DataDetailActivity.class);
			// The invitation id is passed to the detail screen under the key yhId.
			intent.putExtra("yhId", vo.getAppointmentInfoId());
			startActivity(intent);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_main, null);
		refreshVO = new RefreshVO();
		Bundle bundle = getArguments();
		if (bundle != null) {
			TAGG = bundle.getInt("TAGG", 0);
			type_act = bundle.getInt("type_act", 0);
			type_obj = bundle.getInt("type_obj", 0);
			str_time = bundle.getString("str_time");
			type_sex = bundle.getInt("type_sex", 0);
		}
		txt_title_left = (TextView) view.findViewById(R.id.txt_title_left);
		txt_title_left.setVisibility(View.GONE);
		txt_title_center = (TextView) view.findViewById(R.id.txt_title_center);
		txt_title_center.setText("最新邀约");
		txt_title_right = (TextView) view.findViewById(R.id.txt_title_right);
		txt_title_right.setText("筛选");
		txt_title_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(getActivity(), ShaiXuanActivity.class));
			}
		});

		lv = (AbPullListView) view.findViewById(R.id.lv);
		listAppointment = new ArrayList<GetAllAppointmentInfoVO>();
		listAppointment2 = new ArrayList<GetAllAppointmentInfoVO>();
		// 点击发布人头像：自己进个人资料，别人进邻友信息
		gAdapter = new GetAllAppointmentInfoAdapter(listAppointment2, getActivity(),
				new GetAllAppointmentInfoAdapter.DetailInterface() {
					@Override
					public void clickIcon(int appUserId) {
						Intent intent;
						// Compares the tapped publisher with the logged-in user id.
						if (JgyxApp.takeAppUserId(getActivity()) == appUserId) {
							intent = new Intent(getActivity(), PersonDetailActivity.class);
						} else {
							intent = new Intent(getActivity(), LinYouMsgActivity.class);
							intent.putExtra("thisUserId", appUserId);
						}
						startActivity(intent);
					}
				});
		// 列表头：添加邻友、我的邻友、群聊、通知；点头不算点邀约
		View head = inflater.inflate(R.layout.head_main, null);
		head.findViewById(R.id.ll_addlinyou).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(getActivity(), AddLinYouActivity.class));
			}
		});
		head.findViewById(R.id.ll_melinyou).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(getActivity(), MyLinFriendActivity.class));
			}
		});
		head.findViewById(R.id.ll_qunliao).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int AppBuildingId = JgyxApp.takeAppBuildingId(getActivity());
				String groupid = JgyxApp.takeGroupId(getActivity());
				// Checks run in order: with no building the user picks one first; a locally stored
				// group id opens the chat at once with tag 0; otherwise the id is fetched from the
				// server.
				if (AppBuildingId == 0) {
					startActivity(new Intent(getActivity(), SelectXiaoquActivity.class));
				} else if (!"".equals(groupid)) {
					openGroup(0, groupid);
				} else {
					requestGroup(AppBuildingId);
				}
			}
		});
		head.findViewById(R.id.ll_notify).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(getActivity(), NoticeActivity.class));
			}
		});
		// isSelectable is false, so taps on the header row do not reach the item click listener.
		lv.addHeaderView(head, null, false);
		lv.setAdapter(gAdapter);
		// The first load runs with TAG_IS at 0 and the page state of a fresh RefreshVO.
		Request();
		lv.setAbOnListViewListener(new AbOnListViewListener() {

			@Override
			public void onRefresh() {
				TAG_IS = 0;
				// The page is reset or advanced before Request() so that the worker thread reads
				// the page number meant for this request.
				refreshVO.resetPage();
				Request();
			}

			@Override
			public void onLoadMore() {
				TAG_IS = 1;
				refreshVO.nextPage();
				Request();
			}
		});
		lv.setOnItemClickListener(click);
		return view;
	}

	// 邻居群聊：TASG 0 已在群里，1 先加入小区群
	private void openGroup(int tag, String groupid) {
		Intent intent = new Intent(getActivity(), LinJuChatActivity.class);
		intent.putExtra("TASG", tag);
		intent.putExtra("groupid", groupid);
		startActivity(intent);
	}

	// 查小区的环信群
	private void requestGroup(final int AppBuildingId) {
		new Thread(new Runnable() {
			public void run() {
				try {
					Message msg = new Message();
					msg.what = 1;
					// Element 1 of the returned array is used as the group id. Errors are only
					// logged and no message is posted.
					msg.obj = MainKsoapRequest.GetHXIdByBuildingId(AppBuildingId)[1];
					handler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	// 请求数据
	public void Request() {
		new Thread(new Runnable() {
			public void run() {
				try {
					List<GetAllAppointmentInfoVO> list;
					// 11 means that filter criteria were passed in the arguments.
					if (TAGG == 11) {
						list = MainKsoapRequest.SearchAppointmentInfo(type_act, type_obj, str_time, type_sex, refreshVO);
					} else {
						list = MainKsoapRequest.GetAllAppointmentInfo(refreshVO);
					}
					Message msg = new Message();
					msg.what = 0;
					msg.obj = list;
					handler.sendMessage(msg);
				} catch (IOException e) {
					// Errors are logged and no message is sent, so the list keeps its current
					// rows.
					e.printStackTrace();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
