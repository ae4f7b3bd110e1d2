/*
 * Builds a service screen: a list whose header holds fixed shortcut entries and whose rows come
 * from the shared list in JgyxApp.getList(). onCreateView builds the header, a fresh backing list
 * and the adapter, and onResume then refills that list from the shared list and refreshes the
 * adapter, so onCreateView must run first. A tap on a header entry or on a row starts an activity,
 * and rows are matched by their title text. The right title button opens MoreFwActivity.
 */
package com.meldano.UI.main;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.Fw.ChargeThreeActivity;
import com.meldano.UI.Fw.JTFKActivity;
import com.meldano.UI.Fw.LandlineChargeActivity;
import com.meldano.UI.Fw.MobileChargeActivity;
import com.meldano.UI.Fw.PanoramicVisitActivity;
import com.meldano.UI.Fw.PropertyCentreActivity;
import com.meldano.UI.Fw.mall.LifeMallActivity;
import com.meldano.UI.HandHousingWebActivity;
import com.meldano.UI.view.adapter.MoreFwAdapter;
import com.meldano.UI.view.adapter.MoreFwVO;
import com.meldano.global.JgyxApp;
import com.meldano.zxing.main.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: FragmentFw
 * @Description: 全部服务模块
 */
@SuppressLint("NewApi")
public class FragmentFw extends Fragment {
	private View view;
	private ListView lv;
	private MoreFwAdapter mAdapter;
	/**
	 * Backing list owned by this fragment and passed to the adapter; getDataList changes its
	 * contents in place and never replaces the object.
	 */
	private List<MoreFwVO> list;
	private MoreFwVO fwVO;
	private TextView txt_title_center;
	private TextView txt_title_right;
	private LinearLayout ll_dianfei;
	private LinearLayout ll_qifei;
	private LinearLayout ll_guhua;
	private LinearLayout ll_chongzhi;
	private LinearLayout ll_erweima;
	private LinearLayout ll_tiaoxingma;
	private LinearLayout ll_xptj;
	private LinearLayout ll_jtfk;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only passes the call to the base class; no request code is handled here.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so rows reflect the current shared list, for example after
		// returning from MoreFwActivity.
		getDataList();
		mAdapter.changeList(list);
		mAdapter.notifyDataSetChanged();

	}

	/**
	 * Copies the shared list into the local list. Example: a shared list of 3 items leaves 3 local
	 * items, while a null or empty shared list leaves the local list empty.
	 */
	public void getDataList() {
		if (JgyxApp.getList() != null && JgyxApp.getList().size() > 0) {
			list.clear();
			list.addAll(JgyxApp.getList());
		} else {
			list.clear();
		}
	}

	private LinearLayout ll_shfu;
	private LinearLayout ll_shuifei;
	private View headView;
	public LayoutInflater mInflater;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_service1, null);
		txt_title_center = (TextView) view.findViewById(R.id.txt_title_center);
		txt_title_center.setText("服务");
		txt_title_right = (TextView) view.findViewById(R.id.txt_title_right);
		txt_title_right.setText("更多");
		txt_title_right.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(getActivity(), MoreFwActivity.class);
				startActivity(intent);
			}
		});
		lv = (ListView) view.findViewById(R.id.lv);
		lv.setHeaderDividersEnabled(false);
		LayoutInflater inflater2 = LayoutInflater.from(getActivity());
		// The header is built only while headView is null, so a recreated view reuses the same
		// header and its listeners are attached once per fragment instance.
		if (headView == null) {
			headView = inflater2.inflate(R.layout.headler_fw, null);
			ll_shuifei = (LinearLayout) headView.findViewById(R.id.ll_shuifei);
			ll_shuifei.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), ChargeThreeActivity.class);
					// Header entries pass "item" 0, 1 or 2 to ChargeThreeActivity, the same values
					// the row handler uses for the titles "水费", "电费" and "气费".
					intent.putExtra("item", 0);
					startActivity(intent);
				}
			});
			ll_dianfei = (LinearLayout) headView.findViewById(R.id.ll_dianfei);
			ll_dianfei.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), ChargeThreeActivity.class);
					intent.putExtra("item", 1);
					startActivity(intent);
				}
			});
			ll_qifei = (LinearLayout) headView.findViewById(R.id.ll_qifei);
			ll_qifei.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), ChargeThreeActivity.class);
					intent.putExtra("item", 2);
					startActivity(intent);
				}
			});
			ll_guhua = (LinearLayout) headView.findViewById(R.id.ll_guhua);
			ll_guhua.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(getActivity(),
							LandlineChargeActivity.class);
					startActivity(intent);

				}
			});
			ll_chongzhi = (LinearLayout) headView.findViewById(R.id.ll_chongzhi);
			ll_chongzhi.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), MobileChargeActivity.class);
					startActivity(intent);
				}

			});
			ll_xptj = (LinearLayout) headView.findViewById(R.id.ll_xptj);
			ll_xptj.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(getActivity(),
							PanoramicVisitActivity.class);
					startActivity(intent);

				}

			});
			ll_jtfk = (LinearLayout) headView.findViewById(R.id.ll_jtfk);
			ll_jtfk.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), JTFKActivity.class);
					startActivity(intent);
				}
			});
			ll_erweima = (LinearLayout) headView.findViewById(R.id.ll_erweima);
			ll_tiaoxingma = (LinearLayout) headView
					.findViewById(R.id.ll_tiaoxingma);
			// The ll_erweima and ll_tiaoxingma entries both start CaptureActivity with no extras,
			// so the two launches are identical.
			ll_erweima.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(getActivity(),
							CaptureActivity.class);
					startActivity(intent);
				}
			});
			ll_tiaoxingma.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(getActivity(),
							CaptureActivity.class);
					startActivity(intent);
				}
			});

			LinearLayout headview = (LinearLayout) headView
					.findViewById(R.id.headview);
			// An empty listener makes the container clickable, so taps on the header outside its
			// entries are consumed and do nothing.
			headview.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
				}
			});
		}
		// The header is added before setAdapter, and the list and adapter are created fresh on
		// each onCreateView, starting empty until onResume fills them.
		lv.addHeaderView(headView);
		list = new ArrayList<MoreFwVO>();
		mAdapter = new MoreFwAdapter(list, getActivity(), null);
		lv.setAdapter(mAdapter);
		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Positions count the header row, and getItemAtPosition resolves them through the
				// list's header-aware adapter. Example: arg2 of 1 returns the first element of
				// list.
				MoreFwVO wVO = (MoreFwVO) arg0.getItemAtPosition(arg2);
				Intent intent = new Intent();
				String title = wVO.getTitle();
				// Titles are compared with exact string equality; a title that matches no branch,
				// including a null one, starts nothing and leaves the empty intent unused.
				if ("水费".equals(title)) {
					intent.setClass(getActivity(), ChargeThreeActivity.class);
					intent.putExtra("item", 0);
					startActivity(intent);
				} else if ("电费".equals(title)) {
					intent.setClass(getActivity(), ChargeThreeActivity.class);
					intent.putExtra("item", 1);
					startActivity(intent);
				} else if ("气费".equals(title)) {
					intent.setClass(getActivity(), ChargeThreeActivity.class);
					intent.putExtra("item", 2);
					startActivity(intent);
				} else if ("固话".equals(title)) {
					intent.setClass(getActivity(),
							LandlineChargeActivity.class);
					startActivity(intent);
				} else if ("手机充值".equals(title)) {
					intent.setClass(getActivity(), MobileChargeActivity.class);
					startActivity(intent);
				} else if ("物业中心".equals(title)) {
					intent.setClass(getActivity(),
							PropertyCentreActivity.class);
					startActivity(intent);
				} else if ("新盘推荐".equals(title)) {
					intent.setClass(getActivity(),
							PanoramicVisitActivity.class);
					startActivity(intent);
				} else if ("交通罚款".equals(title)) {
					intent.setClass(getActivity(), JTFKActivity.class);
					startActivity(intent);
				} else if ("二手房".equals(title)) {
					intent.setClass(getActivity(),
							HandHousingWebActivity.class);
					startActivity(intent);
				} else if ("生活服务".equals(title)) {
					intent.setClass(getActivity(),
							LifeMallActivity.class);
					startActivity(intent);
				}
			}
		});
		return view;
	}
}
