/*
 * Shows OtherMarketVO offers as item_product rows of a price and a shop name, each with a fixed
 * text prefix and the price with a unit suffix. The list view pulls rows through getCount and
 * getView, which reuses a recycled row when given one. setOtherMarketVOs replaces the list for
 * later calls.
 */
package com.meldano.UI.Fw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.VO.OtherMarketVO;

import java.util.List;

public class ZxingProductAdapter extends BaseAdapter {

	private Context context;
	private List<OtherMarketVO> otherMarketVOs;
	
	public ZxingProductAdapter(Context context, List<OtherMarketVO> otherMarketVOs) {
		super();
		this.context = context;
		this.otherMarketVOs = otherMarketVOs;
	}

	@Override
	public int getCount() {
		// Zero offers give an empty list; a null list throws NullPointerException here.
		return otherMarketVOs.size();
	}

	@Override
	public Object getItem(int position) {
		return otherMarketVOs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OtherMarketVO otherMarketVO= otherMarketVOs.get(position);
		LayoutInflater layou = LayoutInflater.from(context);
		
		if (convertView==null) {
			convertView = layou.inflate(R.layout.item_product, null);
		}
		TextView  Productprice = (TextView) convertView.findViewById(R.id.Productprice);
		TextView  shopname = (TextView) convertView.findViewById(R.id.shopname);
		// Built by concatenation, so a price of 12.5 shows the prefix, then 12.5, then the suffix.
		Productprice.setText("价格："+otherMarketVO.getPrice()+"元");
		shopname.setText("商店名字："+otherMarketVO.getShopname());
		
		return convertView;
	}

	/**
	 * Swaps the reference without notifying observers; rows update after the owner triggers a
	 * refresh.
	 */
	public void setOtherMarketVOs(List<OtherMarketVO> otherMarketVOs) {
		this.otherMarketVOs = otherMarketVOs;
	}

}
