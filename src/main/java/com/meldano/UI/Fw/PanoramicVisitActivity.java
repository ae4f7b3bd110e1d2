/*
 * Shows a paged, pull-to-refresh list of properties fetched through FwKsoapRequest, with a region
 * picker, category buttons and a search box choosing which query runs. Each of the three request
 * methods does its call on a new background thread and posts the result or a failure code to
 * handler, which updates the list on the main thread. They share refreshVO for paging,
 * PropertyType for the category, province for the region and TAG_IS for the load mode. Callers
 * must set TAG_IS and reset or advance refreshVO before starting a request, because handler reads
 * TAG_IS only when the reply arrives. Tapping a row opens PanoramicDetailActivity for that
 * property.
 */
package com.meldano.UI.Fw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.AbRefresh.AbOnListViewListener;
import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.UI.view.BaseActivity;
import com.meldano.UI.view.adapter.GetAllPropertyAdapter;
import com.meldano.VO.GetAllPropertyVO;
import com.meldano.VO.RefreshVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.ActionSheetDialog;
import com.meldano.util.ActionSheetDialog.OnSheetItemClickListener;
import com.meldano.util.ActionSheetDialog.SheetItemColor;
import com.meldano.util.ksoaprequest.FwKsoapRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class PanoramicVisitActivity extends BaseActivity {

	private ActionSheetDialog dialog;

	private TextView txt_title_left;
	private TextView txt_title_center;
	private TextView txt_title_right;
	private TextView tiaozhuan;

	private TextView all;
	private TextView hotsell;
	private TextView lowprice;
	private TextView newpan;
	private EditText txt_search;
	private AbPullListView lv;

	private List<GetAllPropertyVO> list;
	private List<GetAllPropertyVO> list2;
	private GetAllPropertyAdapter adapter;

	private RefreshVO refreshVO;

	/**
	 * Load mode read by handler: 0 means the reply replaces the shown list and ends a refresh, 1
	 * means it is appended and ends a load-more.
	 */
	private int TAG_IS = 0;

	// 1热销 2低价 3新盘 0全部
	private int PropertyType = 0;
	private int tag_request = 0;

	private String SearchContent = "";
	private String province = "";

	/**
	 * Entries offered by the region picker; the chosen entry is stored in province and sent as-is
	 * to GetAllProperty.
	 */
	private String[] strCityNames = new String[] { "重庆", "四川", "陕西", "湖南",
			"福建", "广西", "上海", "贵州", "云南" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xptj);
		// 选择地区的时候转化一下
		province = JgyxApp.takeUserProvince(getApplicationContext());
		// Takes only the last character of the stored province; if it is the province or city
		// suffix, every occurrence of that character is removed, so the title and the request use
		// the bare name.
		String tag = province.substring(province.length() - 1, province.length());
		if (tag.equals("省")) {
			province = JgyxApp.takeUserProvince(getApplicationContext()).replace("省", "");
		} else if (tag.equals("市")) {
			province = JgyxApp.takeUserProvince(getApplicationContext()).replace("市", "");
		}

		tiaozhuan = (TextView) findViewById(R.id.tiaozhuan);
		tiaozhuan.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
			}
		});

		refreshVO = new RefreshVO();

		txt_title_left = (TextView) findViewById(R.id.txt_title_left);
		txt_title_left.setBackgroundResource(R.drawable.img_back);
		txt_title_left.setText("返回");
		txt_title_left.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		txt_title_center = (TextView) findViewById(R.id.txt_title_center);
		txt_title_center.setText("新盘推荐");

		txt_title_right = (TextView) findViewById(R.id.txt_title_right);
		txt_title_right.setText(province);
		txt_title_right.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog = new ActionSheetDialog(PanoramicVisitActivity.this);
				// A new dialog is built on every tap; each item's listener captures its own index
				// through the final copy ii.
				dialog.builder().setTitle("请选择").setCancelable(false)
						.setCanceledOnTouchOutside(false);

				for (int i = 0; i < strCityNames.length; i++) {
					final int ii = i;
					dialog.addSheetItem(strCityNames[i],
							SheetItemColor.Blue,
							new OnSheetItemClickListener() {
								@Override
								public void onClick(int which) {
									txt_title_right.setText(strCityNames[ii]);
									province = strCityNames[ii];
									// Picking a region restarts at the first page and always runs
									// allRequest, whatever category is selected.
									TAG_IS = 0;
									refreshVO.resetPage();
									allRequest();
								}
							});
				}

				dialog.show();

			}
		});

		all = (TextView) findViewById(R.id.all);
		all.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				refreshVO.resetPage();
				PropertyType = 0;
				// TAG_IS is not changed here; since list2 is emptied first, even an append in
				// handler shows only the new page.
				list2.clear();
				startProgressDialog();
				allRequest();
			}
		});

		hotsell = (TextView) findViewById(R.id.hotsell);
		hotsell.setEnabled(false);
		hotsell.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				refreshVO.resetPage();
				PropertyType = 1;
				list2.clear();
				startProgressDialog();
				selectRequest();
			}
		});
		lowprice = (TextView) findViewById(R.id.lowprice);
		lowprice.setEnabled(false);
		lowprice.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				refreshVO.resetPage();
				PropertyType = 2;
				list2.clear();
				startProgressDialog();
				selectRequest();
			}
		});

		newpan = (TextView) findViewById(R.id.newpan);
		newpan.setEnabled(false);
		newpan.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				refreshVO.resetPage();
				PropertyType = 3;
				list2.clear();
				startProgressDialog();
				selectRequest();
			}
		});

		lv = (AbPullListView) findViewById(R.id.lv);
		list = new ArrayList<GetAllPropertyVO>();
		list2 = new ArrayList<GetAllPropertyVO>();
		// The adapter is bound to list2, which accumulates pages; list holds only the page most
		// recently returned.
		adapter = new GetAllPropertyAdapter(list2, this);
		startProgressDialog();
		lv.setAdapter(adapter);
		lv.setAbOnListViewListener(new AbOnListViewListener() {
			@Override
			public void onRefresh() {
				// Pull-down restarts at the first page in replace mode; categories 1, 2 and 3 use
				// the type query, any other value uses the region query.
				TAG_IS = 0;
				refreshVO.resetPage();
				// 0全部 1热销 2低价 3新盘
				if (PropertyType == 1 || PropertyType == 2 || PropertyType == 3) {
					selectRequest();
				} else {
					allRequest();
				}
			}

			@Override
			public void onLoadMore() {
				// Load-more advances refreshVO one page and appends, so the request must be made
				// after nextPage.
				TAG_IS = 1;
				refreshVO.nextPage();
				// 0全部 1热销 2低价 3新盘
				if (PropertyType == 1 || PropertyType == 2 || PropertyType == 3) {
					selectRequest();
				} else {
					allRequest();
				}
			}
		});

		lv.setOnItemClickListener(click);
		startProgressDialog();
		allRequest();

		txt_search = (EditText) findViewById(R.id.txt_search);
		txt_search.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search action is consumed; returning false for other actions
				// leaves them to default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					InputMethodManager imm = (InputMethodManager) txt_search
							.getContext().getSystemService(
									Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

					// Search keeps the current PropertyType and restarts paging in replace mode.
					SearchContent = txt_search.getText().toString().trim();
					TAG_IS = 0;
					refreshVO.resetPage();
					startProgressDialog();
					searchRequest();

					return true;
				}
				return false;
			}
		});

	}

	AdapterView.OnItemClickListener click = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			GetAllPropertyVO getAllPropertyVO = (GetAllPropertyVO) parent.getItemAtPosition(position);
			// The detail screen receives the property's id and name as the extras "visitId" and
			// "Pname".
			int visitId = getAllPropertyVO.getAppNewPropertyId();
			String Pname = getAllPropertyVO.getPropertyName();

			Intent intent = new Intent(PanoramicVisitActivity.this,
					PanoramicDetailActivity.class);
			intent.putExtra("visitId", visitId);
			intent.putExtra("Pname", Pname);
			startActivity(intent);

		}

	};

	public void allRequest() {
		// Each call starts its own thread, so overlapping calls can finish in any order; province
		// is read when the thread runs. IO and XML parse failures both post code 1.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.i("全部请求", province);
					list = FwKsoapRequest.GetAllProperty(refreshVO, province);
					Message msg = new Message();
					msg.what = 0;
					msg.obj = list;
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

	public void selectRequest() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// This query filters by category and page only; province is not passed.
					list = FwKsoapRequest.GetPropertyByPropertyType(refreshVO,
							PropertyType);
					Message msg = new Message();
					msg.what = 0;
					msg.obj = list;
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

	public void searchRequest() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The search text is read again from the field on the background thread and
					// sent untrimmed with the current category.
					SearchContent = txt_search.getText().toString();
					list = FwKsoapRequest.GetPropertyBySearchContent(refreshVO,
							PropertyType, SearchContent);
					Message msg = new Message();
					msg.what = 0;
					msg.obj = list;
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
	 * Created while the activity is constructed on the main thread, so messages posted from the
	 * request threads are handled there and may touch views.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// 结束刷新
				if (TAG_IS == 0) {
					lv.stopRefresh();
				} else if (TAG_IS == 1) {
					lv.stopLoadMore();
				}
				// 关闭加载中提示框
				stopProgressDialog();

				list = (List<GetAllPropertyVO>) msg.obj;

				// A null result changes nothing; an empty page changes nothing in append mode but
				// empties the list in replace mode. For example, a load-more returning 0 items
				// leaves list2 as is, while a refresh returning 0 items clears it.
				if (list != null && (list.size() > 0 || TAG_IS == 0)) {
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
			case 1:
				// 加载失败：结束刷新，关闭加载中提示框
				if (TAG_IS == 0) {
					lv.stopRefresh();
				} else if (TAG_IS == 1) {
					lv.stopLoadMore();
				}
				stopProgressDialog();
				showToast("加载失败，请检查网络！");
				break;
			default:
				break;
			}
		}
	};

}
