/*
 * Fills item_carlist rows from ViolationsInfoVO records, showing area, act, date, money and fen,
 * with a fixed unit suffix appended to the last two. Rows are reused when the list view passes a
 * recycled view. changeList replaces the list that getCount and getView read.
 */
package com.meldano.UI.Fw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.VO.ViolationsInfoVO;

import java.util.List;

public class CarDetailsAdapter extends BaseAdapter {

	private List<ViolationsInfoVO> infoVOs;
	private Context context;

	public CarDetailsAdapter(List<ViolationsInfoVO> infoVOs, Context context) {
		super();
		this.infoVOs = infoVOs;
		this.context = context;
	}

	@Override
	public int getCount() {
		return infoVOs.size();
	}

	@Override
	public Object getItem(int position) {
		return infoVOs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The record is fetched before any inflation, so an out-of-range position throws before a
		// view is built.
		ViolationsInfoVO infoVO = infoVOs.get(position);
		LayoutInflater layou = LayoutInflater.from(context);
		if (convertView == null) {
			convertView = layou.inflate(R.layout.item_carlist, null);
		}
		TextView caraddress = (TextView) convertView.findViewById(R.id.caraddress);
		TextView content = (TextView) convertView.findViewById(R.id.content);
		TextView cartime = (TextView) convertView.findViewById(R.id.cartime);
		TextView carprice = (TextView) convertView.findViewById(R.id.carprice);
		TextView fen = (TextView) convertView.findViewById(R.id.fen);
		caraddress.setText(infoVO.getArea());
		content.setText(infoVO.getAct());
		cartime.setText(infoVO.getDate());
		// String concatenation turns the value into text whatever its type, so a money value of
		// 200 shows as 200 followed by the suffix.
		carprice.setText(infoVO.getMoney() + "元");
		fen.setText(infoVO.getFen() + "分");

		return convertView;
	}

	/**
	 * Swaps only the list reference. The attached view shows the new records after its owner asks
	 * it to refresh.
	 */
	public void changeList(List<ViolationsInfoVO> infoVOs) {
		this.infoVOs = infoVOs;
	}

}
