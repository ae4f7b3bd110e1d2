/*
 * Shows the people signed up for an item in item_ybm rows: avatar through the shared downloader,
 * nickname, distance from the device, sex, age and sign-up time. Each getView call reads one
 * record by position and overwrites the fields of a possibly recycled row. changeList swaps the
 * list without refreshing the view.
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
import com.meldano.VO.GetAppartakeInfoVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.AbMathUtil;
import com.meldano.util.httputil.AbImageDownloader;

import java.util.List;

public class GetAppartakeInfoAdapter extends BaseAdapter {
	private Context context;
	private List<GetAppartakeInfoVO> list;
	private AbImageDownloader mAbImageDownloader = null;

	public GetAppartakeInfoAdapter(List<GetAppartakeInfoVO> list, Context context) {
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
	public View getView(int position, View convertview, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		if (convertview == null) {
			convertview = inflater.inflate(R.layout.item_ybm, null);

		}
		//用户头像
		ImageView icon_photo=(ImageView) convertview.findViewById(R.id.icon_photo);
		mAbImageDownloader.display(icon_photo, JgyxApp.URL_SERVICE+list.get(position).getUserLogo());
		//用户昵称
		TextView txt_username=(TextView) convertview.findViewById(R.id.txt_username);
		txt_username.setText(list.get(position).getNickName());
		//距离
		TextView txt_position=(TextView) convertview.findViewById(R.id.txt_position);
		float []location = JgyxApp.getLocation(context);
		// Stays 0 when no device location is available, so the row then shows 0.0km.
		float jul=0;
		if (location!=null) {
			// A "0" is appended to each coordinate string before parsing, so an empty coordinate
			// parses as 0 instead of throwing.
			jul = AbMathUtil.gps2m(location[0], location[1], Float.parseFloat(list.get(position).getCoordinateX()+"0"),
					Float.parseFloat(list.get(position).getCoordinateY()+"0"));
		}
		txt_position.setText(jul+"km");
		//性别
		TextView sex=(TextView) convertview.findViewById(R.id.sex);
		 int userSex=list.get(position).getUserSex();
		// Codes 0, 1 and 2 map to undisclosed, male and female.
		if (userSex==0) {
			sex.setText("保密");
		}else if (userSex==1) {
			sex.setText("男");
		}else if (userSex==2) {
			sex.setText("女");
		}
		//年龄
		TextView age=(TextView) convertview.findViewById(R.id.age);
		age.setText(list.get(position).getUserAge()+"岁");
		//时间
		TextView txt_time=(TextView) convertview.findViewById(R.id.txt_time);
		// Keeps the first 16 characters of the sign-up time string.
		txt_time.setText(list.get(position).getAppartakeTime().substring(0, 16));
		return convertview;
	}
/**
 * Replaces the backing list only; the caller must call notifyDataSetChanged.
 */
public void changeList(List<GetAppartakeInfoVO> list){
	this.list=list;
}
}
