/*
 * Supplies full-size image cells for a Gallery, loading each picture from JgyxApp.URL_SERVICE
 * joined with a path from the list. A single AbImageDownloader is set up in the constructor with
 * setType(2) and shared by every cell. changeList replaces the path list used by later calls.
 */
package com.meldano.UI.Fw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.example.com.jgyx.android.social.R;
import com.meldano.util.httputil.AbImageDownloader;

import java.util.List;
import com.meldano.global.JgyxApp;

public class PicViewAdapter extends BaseAdapter {

	
	private List<String> list;
	private Context context;
	/**
	 * Shared by every getView call, so all cells load through one downloader instance.
	 */
	private AbImageDownloader mAbImageDownloader = null;

	public PicViewAdapter(List<String> list,Context context) {
		super();
		// 初始化图片下载器
		mAbImageDownloader = new AbImageDownloader(context);
		mAbImageDownloader.setType(2);
		this.context = context;
		this.list = list;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater layou = LayoutInflater.from(context);
		// A fresh view is inflated on every call; the recycled convertView is not reused.
		convertView = layou.inflate(R.layout.item_picadapter, null);
		
		ImageView pic_adapter = (ImageView) convertView.findViewById(R.id.pic_adapter);
		// The URL is plain concatenation, so a base B and the path img/a.jpg give Bimg/a.jpg.
		mAbImageDownloader.display(pic_adapter, JgyxApp.URL_SERVICE + list.get(position));
		
		// A Gallery expects Gallery.LayoutParams on its children; FILL_PARENT makes each cell fill
		// the gallery in both directions.
		convertView.setLayoutParams(new Gallery.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		return convertView;
	}
	
	//更新图片数据
		public void changeList(List<String> list_ads){
			this.list = list_ads;
		}
}
