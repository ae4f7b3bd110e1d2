/*
 * Binds CityVO entries to rows of the city layout, writing each entry's city name into the row's
 * single text view.
 */
package com.meldano.UI.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.VO.CityVO;

import java.util.List;

/**
 * 搜索到的小区列表
 */
public class BuildingAdapter extends BaseAdapter {
	private List<CityVO> list;
	private Context context;

	public BuildingAdapter(List<CityVO> list, Context context) {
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
		// A recycled row is reused; a new row is inflated only when none is passed in.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.city, null);
		}
		TextView cityTextView = (TextView) convertView.findViewById(R.id.cityTextView);
		cityTextView.setText(list.get(position).getCityName());
		return convertView;
	}

	//修改集合
	public void changeList(List<CityVO> list) {
		// Only the reference is swapped; the list view redraws only after notifyDataSetChanged is
		// called.
		this.list = list;
	}
}
