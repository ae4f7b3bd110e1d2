/*
 * Adapts a list of appointment-viewer records into rows of the item_detailybm layout. getView
 * fills each row with the user's icon, loaded through the image downloader this adapter creates,
 * plus nickname, sex, time and age. It also shows a distance that AbMathUtil.gps2m computes from
 * the location JgyxApp.getLocation returns to the record's coordinates.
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
import com.meldano.VO.GetAppointmentViewNumVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.AbMathUtil;
import com.meldano.util.httputil.AbImageDownloader;

import java.util.List;

public class GetAppointmentViewNumAdapter extends BaseAdapter {
	private Context context;
	private List<GetAppointmentViewNumVO> list;
	private AbImageDownloader mAbImageDownloader = null;

	public GetAppointmentViewNumAdapter(Context context,
			List<GetAppointmentViewNumVO> list) {
		// Each adapter builds its own downloader, and setType is applied before any display call.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		if (convertView == null) {
			// A recycled row keeps its old content, but every view below is overwritten, so no
			// stale data shows.
			convertView = inflater.inflate(R.layout.item_detailybm, null);
		}
		ImageView img_personicon = (ImageView) convertView.findViewById(R.id.img_personicon);
		mAbImageDownloader.display(img_personicon, JgyxApp.URL_SERVICE+list.get(position).getUserLogo());
		TextView txt_username = (TextView) convertView.findViewById(R.id.txt_username);
		txt_username.setText(list.get(position).getNickName());
		TextView txt_sex = (TextView) convertView.findViewById(R.id.txt_sex);
		// Sex and age are appended to an empty string to make text, because setText with a bare
		// int is read as a resource id.
		txt_sex.setText(list.get(position).getUserSex()+"");
		TextView txt_time = (TextView) convertView.findViewById(R.id.txt_time);
		txt_time.setText(list.get(position).getAPPtime());
		TextView txt_age = (TextView) convertView.findViewById(R.id.txt_age);
		txt_age.setText(list.get(position).getUserAge()+"");
		float [] location=JgyxApp.getLocation(context);
		// The device's location[0] and location[1] go before the record's X and Y.
		// Float.parseFloat throws NumberFormatException if a coordinate is null or not numeric,
		// which stops this row from being built.
		float jul = AbMathUtil.gps2m(location[0], location[1], Float.parseFloat(list.get(position).getCoordinateX()), Float.parseFloat(list.get(position).getCoordinateY()));
		TextView txt_juli = (TextView) convertView.findViewById(R.id.txt_juli);
		txt_juli.setText(jul+"");
		return convertView;
	}

}
