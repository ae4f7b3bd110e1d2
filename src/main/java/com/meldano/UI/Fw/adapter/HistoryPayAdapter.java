/*
 * Lists QueryUserRechargeRecordVO records as item_history_pay rows with a pay date and an amount.
 * The list view asks getCount for the row total and getView for each row, which reuses a recycled
 * view when one is passed. setRecordVOs replaces the backing list for all later calls.
 */
package com.meldano.UI.Fw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.VO.QueryUserRechargeRecordVO;

import java.util.List;

public class HistoryPayAdapter extends BaseAdapter {

	private List<QueryUserRechargeRecordVO> recordVOs;
	private Context context;
	
	

	public HistoryPayAdapter(List<QueryUserRechargeRecordVO> recordVOs,Context context) {
		super();
		this.recordVOs = recordVOs;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list passed to the constructor or setter makes this throw NullPointerException;
		// an empty one gives zero rows.
		return recordVOs.size();
	}

	@Override
	public Object getItem(int position) {
		return recordVOs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater layou = LayoutInflater.from(context);
		if (convertView == null) {
			// Only reached for a new row; a recycled row keeps its views and just gets new text
			// below.
			convertView = layou.inflate(R.layout.item_history_pay, null);
		}
		QueryUserRechargeRecordVO queryUserRechargeRecordVO = recordVOs.get(position);
		TextView history_AppPayDate = (TextView) convertView.findViewById(R.id.history_AppPayDate);
		TextView history_AppMoney = (TextView) convertView.findViewById(R.id.history_AppMoney);
		
		history_AppPayDate.setText(queryUserRechargeRecordVO.getAppPayDate());
		// Both values go straight to setText with no formatting, so the record supplies the exact
		// text shown.
		history_AppMoney.setText(queryUserRechargeRecordVO.getAppMoney());
		
		return convertView;
	}

	/**
	 * Replaces the list without notifying observers; the owner refreshes the view afterwards.
	 */
	public void setRecordVOs(List<QueryUserRechargeRecordVO> recordVOs) {
		this.recordVOs = recordVOs;
	}

	

}
