/*
 * Shows two lists of services, the added ones and the not-added ones, each in its own ListView
 * with its own adapter. Tapping an item's icon moves it to the end of the other list and refreshes
 * both views. The title's right button toggles both adapters between normal and edit mode and
 * saves one of the lists into JgyxApp. The lists start from what JgyxApp holds, with three default
 * not-added entries when nothing is stored.
 */
package com.meldano.UI.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.BaseActivity;
import com.meldano.UI.view.adapter.MoreFwAdapter;
import com.meldano.UI.view.adapter.MoreFwVO;
import com.meldano.global.JgyxApp;

import java.util.ArrayList;
import java.util.List;

public class MoreFwActivity extends BaseActivity{

	private TextView txt_title_left,txt_title_center,txt_title_right;
	
	private List<MoreFwVO> listSelect;
	private List<MoreFwVO> listnoSelect;
	private ListView lv_add,lv_noadd;
	
	private MoreFwAdapter adapterSelect;
	private MoreFwAdapter adapternoSelect;
	private MoreFwVO fwVO;
	/**
	 * 0 is normal mode and 1 is edit mode; the right title button flips it and passes the same
	 * value to both adapters through isXianshi.
	 */
	private int TAG = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_morefw);
		JgyxApp.addActivity(this);
		
		txt_title_left = (TextView) findViewById(R.id.txt_title_left);
		txt_title_left.setBackgroundResource(R.drawable.img_back);
		txt_title_left.setText("返回");
		txt_title_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				MoreFwActivity.this.finish();
			}
		});
		txt_title_center = (TextView) findViewById(R.id.txt_title_center);
		txt_title_center.setText("更多服务");
		txt_title_right = (TextView)findViewById(R.id.txt_title_right);
		txt_title_right.setText("编辑");
		txt_title_right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if (TAG == 0) {
					txt_title_right.setText("完成");
					adapterSelect.isXianshi(1);
					adapterSelect.notifyDataSetChanged();
					adapternoSelect.isXianshi(1);
					adapternoSelect.notifyDataSetChanged();
					TAG = 1;
					// Entering edit mode saves the not-added list to JgyxApp.list2, and leaving it
					// saves the added list to JgyxApp.list.
					JgyxApp.list2 = listnoSelect;
				}else {
					txt_title_right.setText("编辑");
					adapterSelect.isXianshi(0);
					adapterSelect.notifyDataSetChanged();
					adapternoSelect.isXianshi(0);
					adapternoSelect.notifyDataSetChanged();
					TAG = 0;
					JgyxApp.list = listSelect;
				}
			}
		});
		
		lv_add = (ListView)findViewById(R.id.lv_add);
		lv_noadd = (ListView)findViewById(R.id.lv_noadd);
		
		// getListData must run before the adapters are built, since it creates the two lists they
		// are given.
		getListData();
		
		adapterSelect = new MoreFwAdapter(listSelect, getApplicationContext(), new MoreFwAdapter.Interface() {
			
			@Override
			public void clickIcon(MoreFwVO mVO, int position) {
				// The item is removed by its position in the added list, appended to the not-added
				// list, and given addordel 2, the same value the default not-added entries carry.
				listSelect.remove(position);
				listnoSelect.add(mVO);
				mVO.setAddordel(2);
				adapterSelect.notifyDataSetChanged();
				adapternoSelect.notifyDataSetChanged();
				
			}
		});
		
		
		adapternoSelect = new MoreFwAdapter(listnoSelect, getApplicationContext(), new MoreFwAdapter.Interface() {
			
			@Override
			public void clickIcon(MoreFwVO mVO, int position) {
				listnoSelect.remove(position);
				mVO.setAddordel(1);
				listSelect.add(mVO);
				adapterSelect.notifyDataSetChanged();
				adapternoSelect.notifyDataSetChanged();
				
			}
		});
		
		lv_add.setAdapter(adapterSelect);
		lv_noadd.setAdapter(adapternoSelect);
		
	}
	
	
	/**
	 * Builds both lists from JgyxApp: each one is filled from its stored list when that list is
	 * non-null and non-empty, and left empty otherwise.
	 */
	public void getListData(){
		listSelect = new ArrayList<MoreFwVO>();
		listnoSelect = new ArrayList<MoreFwVO>();
		
		if (JgyxApp.getList() != null && JgyxApp.getList().size()> 0) {
			listSelect.clear();
			listSelect.addAll(JgyxApp.getList());
		}else {
			listSelect.clear();
		}
		
		if (JgyxApp.getList2() != null && JgyxApp.getList2().size()> 0) {
			listnoSelect.clear();
			listnoSelect.addAll(JgyxApp.getList2());
		}else {
			// The three defaults are added only when both stored lists are empty; if only the
			// added list has items, the not-added list stays empty.
			if (listSelect.size() <= 0) {
				
				listnoSelect.clear();
				fwVO = new MoreFwVO(R.drawable.icon_wuye, "物业中心", 2);
				listnoSelect.add(fwVO);
				fwVO = new MoreFwVO(R.drawable.icon_shfw, "生活服务", 2);
				listnoSelect.add(fwVO);
				fwVO = new MoreFwVO(R.drawable.icon_ershoufang, "二手房", 2);
				listnoSelect.add(fwVO);
			}
		}
	}
}
