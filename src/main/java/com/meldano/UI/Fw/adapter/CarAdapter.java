/*
 * Shows ViolationsForCityVO entries as rows of a city name and its abbreviation, inflating
 * item_city only when no recycled row is given. getCount and getView both read the current list,
 * so setCityVOs changes what later rows show.
 */
package com.meldano.UI.Fw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.VO.ViolationsForCityVO;

import java.util.List;

public class CarAdapter extends BaseAdapter {

	private List<ViolationsForCityVO> cityVOs;
	private Context context;
	
	public CarAdapter(List<ViolationsForCityVO> cityVOs, Context context) {
		super();
		this.cityVOs = cityVOs;
		this.context = context;
	}

	@Override
	public int getCount() {
		// An empty list gives no rows; a null list makes this throw NullPointerException.
		return cityVOs.size();
	}

	@Override
	public Object getItem(int position) {
		return cityVOs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids are not stable when the list is swapped or
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViolationsForCityVO cityVO = cityVOs.get(position);
		LayoutInflater layou = LayoutInflater.from(context);
		if (convertView == null) {
			convertView = layou.inflate(R.layout.item_city, null);
		}
		TextView city = (TextView) convertView.findViewById(R.id.city);
		TextView jx = (TextView) convertView.findViewById(R.id.jx);
		
		String city_name = cityVO.getCity_name();
		String city_abbr = cityVO.getCity_abbr();
		
		city.setText(city_name);
		jx.setText(city_abbr);
		
		return convertView;
	}

	/**
	 * Only replaces the reference and notifies no observers, so rows change after the owner
	 * triggers a refresh.
	 */
	public void setCityVOs(List<ViolationsForCityVO> cityVOs) {
		this.cityVOs = cityVOs;
	}

	
}
