/*
 * Feeds a Gallery with images loaded through AbImageDownloader, each built from
 * JgyxApp.URL_SERVICE plus a path from the list. Each cell is 40% of the screen wide and shows a
 * placeholder until its image arrives.
 */
package com.meldano.UI.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.example.com.jgyx.android.social.R;
import com.meldano.global.JgyxApp;
import com.meldano.util.httputil.AbImageDownloader;

import java.util.List;

/**
 * 物业平台图片画廊（图片地址列表）
 */
public class ImageAdapter1 extends BaseAdapter {
	private List<String> list;
	private Context context;
	private AbImageDownloader mAbImageDownloader = null;

	public ImageAdapter1(List<String> list, Context context) {
		// One downloader serves every cell and is configured once here, before any view is bound.
		mAbImageDownloader = new AbImageDownloader(context);
		mAbImageDownloader.setType(2);
		mAbImageDownloader.setLoadingImage(R.drawable.default_back2);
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
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_images1, null);
			int width = context.getResources().getDisplayMetrics().widthPixels;
			// The width is set only when a cell is inflated, for example 432 px on a 1080 px wide
			// screen; recycled cells keep it.
			view.setLayoutParams(new Gallery.LayoutParams((int) (width * 0.4), ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		ImageView imageView = (ImageView) view.findViewById(R.id.gallery_image);
		// Each bind requests the image again for the reused ImageView, so a recycled cell is
		// repointed at its new path.
		mAbImageDownloader.display(imageView, JgyxApp.URL_SERVICE + list.get(position));
		return view;
	}
}
