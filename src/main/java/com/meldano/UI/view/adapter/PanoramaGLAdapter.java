/*
 * Feeds a list widget with one picture row per entry of a list, loading each picture from the
 * service. The constructor sets up a single image downloader that every row then reuses. getView
 * inflates a row layout only when no recycled row is given, hides its caption, and passes the
 * image view and the full image address to that downloader.
 */
package com.meldano.UI.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.VO.GetLouPanXqByPropertyIdVO;
import com.meldano.util.httputil.AbImageDownloader;

import java.util.List;
import com.meldano.global.JgyxApp;

/**
 * 全景适配
 */
public class PanoramaGLAdapter extends BaseAdapter {
	/**
	 * The list is public and stored without copying, so any other code holding it sees the same
	 * entries; getCount and getView read it on every call.
	 */
	public List<GetLouPanXqByPropertyIdVO> list;
	private Context context;
	private AbImageDownloader mAbImageDownloader = null;

	public PanoramaGLAdapter(List<GetLouPanXqByPropertyIdVO> list, Context context) {
		this.context = context;
		this.list = list;
		mAbImageDownloader = new AbImageDownloader(context);
		mAbImageDownloader.setType(2);
		mAbImageDownloader.setLoadingImage(R.drawable.default_image);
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
		// The row position doubles as the id, so an id stays tied to an entry only while the list
		// order is unchanged.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A new row is inflated only when the widget passes no recycled one; the caption and
			// image below are still set again on every call.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_images1, null);
		}
		TextView gallery_text = (TextView) convertView.findViewById(R.id.gallery_text);
		gallery_text.setVisibility(View.GONE);
		ImageView gallery_image = (ImageView) convertView.findViewById(R.id.gallery_image);
		Log.i("全景適配", list.get(position).getImageUrl());
		// The item's image path is joined to the service base address with no separator added, so
		// the path must carry any needed slash itself.
		mAbImageDownloader.display(gallery_image, JgyxApp.URL_SERVICE + list.get(position).getImageUrl());
		return convertView;
	}

}
