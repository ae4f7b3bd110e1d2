/*
 * Binds a list of LifeListVO entries to list rows. Each row gets five text views filled with the
 * entry's name, address, phone, tags and recommended dishes.
 */
package com.meldano.UI.Fw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.VO.LifeListVO;

import java.util.List;

/**
 * 周边商家列表
 */
public class LifeMainListAdapter extends BaseAdapter {
	private List<LifeListVO> list;
	private Context context;

	public LifeMainListAdapter(List<LifeListVO> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is. A new row is inflated only when the list passes in no
		// view.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_main_list, null);
		}
		// Every text field is rewritten on each call, so a recycled row never keeps an earlier
		// entry's values.
		LifeListVO vo = list.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(vo.getName());
		((TextView) convertView.findViewById(R.id.address)).setText(vo.getAddress());
		((TextView) convertView.findViewById(R.id.phone)).setText(vo.getPhone());
		((TextView) convertView.findViewById(R.id.tags)).setText(vo.getTags());
		((TextView) convertView.findViewById(R.id.recommended_dishes)).setText(vo.getRecommended_dishes());
		return convertView;
	}

	//修改集合
	public void changeList(List<LifeListVO> list) {
		// Only the reference is swapped; nothing here notifies the list view, so it redraws only
		// after notifyDataSetChanged is called.
		this.list = list;
	}
}
