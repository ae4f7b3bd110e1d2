/*
 * Fills item_xptj rows with property listings. Each row gets a cover image loaded through the
 * shared downloader with a loading placeholder, a fixed hot badge, the price range per square
 * meter, the browse count, the name and the address. It also gets a row of label boxes built at
 * runtime from the record's comma-separated label string. Because the list view recycles rows,
 * getView rebuilds the label boxes on every call. changeList replaces the backing list and leaves
 * the refresh to the caller.
 */
package com.meldano.UI.view.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.VO.GetAllPropertyVO;
import com.meldano.util.httputil.AbImageDownloader;

import java.util.List;
import com.meldano.global.JgyxApp;

public class GetAllPropertyAdapter extends BaseAdapter {
	private Context context;
	private List<GetAllPropertyVO> list;
	private AbImageDownloader mAbImageDownloader = null;

	public GetAllPropertyAdapter(List<GetAllPropertyVO> list, Context context) {
		mAbImageDownloader = new AbImageDownloader(context);
		mAbImageDownloader.setType(2);
		// Shown in each image view while its cover image is still loading.
		mAbImageDownloader.setLoadingImage(R.drawable.default_back);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_xptj, null);

		}
		ImageView img = (ImageView) convertView.findViewById(R.id.img);

		mAbImageDownloader.display(img, JgyxApp.URL_SERVICE + list.get(position).getCoverImage());

		TextView hot = (TextView) convertView.findViewById(R.id.hot);
		hot.setBackgroundResource(R.drawable.icohot_14);

		TextView price = (TextView) convertView.findViewById(R.id.price);
		// Shows the low and the high price, each followed by the per-square-meter unit and joined
		// by a dash pair.
		price.setText(list.get(position).getLowPrice() + "/平米--" + list.get(position).getHighPrice() + "/平米");

		TextView number = (TextView) convertView.findViewById(R.id.number);
		// Appending "" turns the value into a String, so setText gets text rather than treating an
		// int as a string resource id.
		number.setText(list.get(position).getBrowseNum() + "");

		TextView name = (TextView) convertView.findViewById(R.id.name);
		name.setText(list.get(position).getPropertyName());

		TextView address = (TextView) convertView.findViewById(R.id.address);
		address.setText(list.get(position).getPropertyAddress());

		LinearLayout ll_label = (LinearLayout) convertView.findViewById(R.id.ll_label);
		// Cleared first because a recycled row still holds the previous record's label boxes;
		// without this they would pile up.
		ll_label.removeAllViews();
		TextView view = (TextView) convertView.findViewById(R.id.label);
		String label = list.get(position).getLabel();
		// Makes one box per comma-separated piece, e.g. "a,b,c" gives three; an empty label still
		// yields one empty box, because split returns a single empty string.
		String[] split = label.split(",");
		for (int i = 0; i < split.length; i++) {
			LinearLayout phone_LayoutAccount = new LinearLayout(context);
			TextView tv_using = new TextView(context);
			tv_using.setText(split[i]);
			tv_using.setBackgroundResource(R.color.addtextview);
			int baise = context.getResources().getColor(R.color.baise);
			tv_using.setTextColor(baise);
			phone_LayoutAccount.setGravity(Gravity.CENTER);
			tv_using.setGravity(Gravity.CENTER);
			phone_LayoutAccount.setBackgroundResource(R.color.addtextview);
			// Each box is 180 pixels wide and as tall as its text, with a 10-pixel left margin
			// that separates it from the previous box.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(180, LinearLayout.LayoutParams.WRAP_CONTENT);
			phone_LayoutAccount.addView(tv_using);
			params.setMargins(10, 0, 0, 0);
			phone_LayoutAccount.setLayoutParams(params);
			ll_label.addView(phone_LayoutAccount);
		}
		return convertView;
	}

	/**
	 * Only swaps the reference; call notifyDataSetChanged afterward to redraw.
	 */
	public void changeList(List<GetAllPropertyVO> list) {
		this.list = list;
	}
}
