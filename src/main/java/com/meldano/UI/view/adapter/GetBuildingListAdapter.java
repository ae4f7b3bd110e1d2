/*
 * Adapts a list of building applicants into item_activity_person rows that show icon, nickname,
 * age and sex. A tap on a row is reported to a GetBuildingList callback with that applicant's app
 * user id. The caller supplies the image downloader and the callback, so the owning screen can
 * share them, and changeList swaps the data the adapter reads.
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
import com.meldano.VO.QueryBuildingApplicantsVO;
import com.meldano.util.httputil.AbImageDownloader;

import java.util.List;
import com.meldano.global.JgyxApp;

public class GetBuildingListAdapter extends BaseAdapter {
	private Context context;
	private List<QueryBuildingApplicantsVO> list;
	private AbImageDownloader mAbImageDownloader = null;
	private GetBuildingList event;
	
	public GetBuildingListAdapter(AbImageDownloader mAbImageDownloader,
			Context context, List<QueryBuildingApplicantsVO> list,GetBuildingList event) {
		
		this.mAbImageDownloader = mAbImageDownloader;
		this.context = context;
		this.list = list;
		this.event=event;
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
		LayoutInflater inflater=LayoutInflater.from(context);
		if (convertView==null) {
			convertView=inflater.inflate(R.layout.item_activity_person, null);
		}
		//头像;
		ImageView img_affiliated_person = (ImageView) convertView
				.findViewById(R.id.img_affiliated_person);
		mAbImageDownloader.display(img_affiliated_person,
				JgyxApp.URL_SERVICE+list.get(position).getUserLogo());
		//昵称
		TextView affiliated_person_name = (TextView) convertView
				.findViewById(R.id.affiliated_person_name);
		affiliated_person_name.setText("昵称 : "+list.get(position).getNickName());
		//年龄
		TextView person_UserAge = (TextView) convertView
				.findViewById(R.id.person_UserAge);
		person_UserAge.setText(list.get(position).getUserAge()+" 岁");
		//性别
		TextView affiliated_person_UserSex = (TextView) convertView
				.findViewById(R.id.affiliated_person_UserSex);
		// Sex code 1 and code 2 each pick a named label. Any other value, including 0, shows the
		// undisclosed label.
		if (list.get(position).getUserSex()==1) {
			affiliated_person_UserSex.setText("性别 : 男");
		}else if (list.get(position).getUserSex()==2) {
			affiliated_person_UserSex.setText("性别 : 女"); 
		}else {
			affiliated_person_UserSex.setText("性别 : 保密");
		}
		// A new listener is set on each call, so a recycled row reports the position it now shows,
		// not the one it was first built for.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				event.clickIcon(list.get(position).getAppUserId());
			}
		});
		return convertView;
	}
/**
 * Only replaces the list that getCount, getItem and getView read; no change notification is sent
 * from here.
 */
public void changeList(List<QueryBuildingApplicantsVO> list){
	this.list=list;
}
/**
 * Implemented by the owner to act on a tapped row, given that row's appUserId.
 */
public interface GetBuildingList{
	void clickIcon(int appUserId);
}
}
