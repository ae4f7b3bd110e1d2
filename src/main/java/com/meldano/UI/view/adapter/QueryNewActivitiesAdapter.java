/*
 * Binds a list of activity records to rows that show a picture, name, start time, location and
 * participant count. The constructor sets up one image downloader that all rows share. getView
 * fills a new or recycled row on each call, and changeList swaps the backing list without
 * redrawing anything.
 */
package com.meldano.UI.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.VO.QueryNewActivitiesVO;
import com.meldano.util.httputil.AbImageDownloader;

import java.util.List;
import com.meldano.global.JgyxApp;

/**
 * 最新活动
 */
public class QueryNewActivitiesAdapter extends BaseAdapter {
	private Context context;
	private List<QueryNewActivitiesVO> list;
	private AbImageDownloader mAbImageDownloader = null;// 下载图片

	public QueryNewActivitiesAdapter(List<QueryNewActivitiesVO> list, Context context) {
		mAbImageDownloader = new AbImageDownloader(context);
		mAbImageDownloader.setType(2);
		mAbImageDownloader.setLoadingImage(R.drawable.default_back);
		this.context = context;
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		if (convertView == null) {
			// A recycled row is filled again below, and every field is overwritten, so no text
			// from a previous item stays on screen.
			convertView = inflater.inflate(R.layout.item_zxhd, null);
		}
		// 活动图片
		ImageView img_hdtp = (ImageView) convertView.findViewById(R.id.img_hdtp);
		mAbImageDownloader.display(img_hdtp, JgyxApp.URL_SERVICE + list.get(position).getActivityLogo());
		// 活动简介
		TextView txt_hdjj = (TextView) convertView.findViewById(R.id.txt_hdjj);
		txt_hdjj.setText(list.get(position).getActivityName());
		// 开始时间
		TextView txt_time = (TextView) convertView.findViewById(R.id.txt_time);
		// Only the first 16 characters of the start time are shown; a 19-character timestamp loses
		// its last 3. A value shorter than 16 characters makes substring throw, as does a null
		// value.
		txt_time.setText(list.get(position).getActivityBeginDate().substring(0, 16));
		// 地址
		TextView txt_address = (TextView) convertView.findViewById(R.id.txt_address);
		txt_address.setText(list.get(position).getActivityLocation());
		// 报名人数
		TextView txt_bmlps = (TextView) convertView.findViewById(R.id.txt_bmlps);
		// The count is turned into text by string concatenation, so a count of 3 shows as 3
		// followed by the suffix.
		txt_bmlps.setText(list.get(position).getNumber() + "人参与");

		return convertView;
	}

	public void changeList(List<QueryNewActivitiesVO> allactivitybyBuildIdvo) {
		// Only the reference is replaced. getCount sees the new list at once, but visible rows
		// redraw only after notifyDataSetChanged is called on this adapter.
		list = allactivitybyBuildIdvo;
	}
}
