/*
 * Binds a list of appointment records to rows of the item_zxyy layout, one record per row. getView
 * reuses a recycled row when it gets one and fills every field from the record at that position.
 * The fields are the category icon and label from the project type, the distance from the device
 * location to the record's coordinates, the invite scope, counts, an avatar through the shared
 * image downloader, and a trimmed time. A tap on the creator area passes the record's user id to
 * the DetailInterface given at construction. changeList only swaps the backing list, so the caller
 * must call notifyDataSetChanged afterward.
 */
package com.meldano.UI.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.VO.GetAllAppointmentInfoVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.AbMathUtil;
import com.meldano.util.httputil.AbImageDownloader;

import java.util.List;

public class GetAllAppointmentInfoAdapter extends BaseAdapter{
	private Context context;
	private List<GetAllAppointmentInfoVO> list;
	/**
	 * One downloader shared by all rows, built in the constructor from the given context.
	 */
	private AbImageDownloader mAbImageDownloader = null;
	/**
	 * Receives creator taps; each row's click listener calls it.
	 */
	private DetailInterface event;
	
	public GetAllAppointmentInfoAdapter(List<GetAllAppointmentInfoVO> list,Context context,DetailInterface event) {
		mAbImageDownloader = new AbImageDownloader(context);
		mAbImageDownloader.setType(2);
		this.context=context;
		this.list=list;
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
		// The row id is just the position, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater=LayoutInflater.from(context);
		if (convertView==null) {
			// A new row is inflated only when the list view has no recycled one to offer;
			// otherwise the steps below overwrite the old row's values.
			convertView=inflater.inflate(R.layout.item_zxyy, null);
		}
		//活动图标
		ImageView user_toux=(ImageView) convertView.findViewById(R.id.user_toux);
		//活动分类
		TextView txt_category=(TextView) convertView.findViewById(R.id.txt_category);
		//透明活动分类类型图标
		TextView yy_logoys=(TextView)convertView.findViewById(R.id.yy_logoys);
		 // Project types 1 to 6 each pick an icon, a label and a small badge background; types 1
		 // and 3 share a badge, as do 5 and 6.
		 int cat=list.get(position).getProjectType();
		if ( cat==1) {
			user_toux.setBackgroundResource(R.drawable.icon_hd_zjy);
			txt_category.setText("出行");
			yy_logoys.setBackgroundResource(R.drawable.dot_cx);
		}else if (cat==2) {
			user_toux.setBackgroundResource(R.drawable.icon_hd_zxc);
			txt_category.setText("骑车");
			yy_logoys.setBackgroundResource(R.drawable.dot_qx);
		}else if (cat==3) {
			user_toux.setBackgroundResource(R.drawable.icon_hd_gcw);
			txt_category.setText("广场舞");
			yy_logoys.setBackgroundResource(R.drawable.dot_cx);
		}else if(cat==4){
			user_toux.setBackgroundResource(R.drawable.icon_hd_qp);
			txt_category.setText("棋盘");
			yy_logoys.setBackgroundResource(R.drawable.dot_qp);
		}else if (cat==5) {
			user_toux.setBackgroundResource(R.drawable.icon_hd_lg);
			txt_category.setText("遛狗");
			yy_logoys.setBackgroundResource(R.drawable.dot_lg);
			
		}else if(cat==6){
			user_toux.setBackgroundResource(R.drawable.icon_clock2);
			txt_category.setText("其他");
			yy_logoys.setBackgroundResource(R.drawable.dot_lg);
			
			}
		//活动描述
	    TextView txt_descript=(TextView) convertView.findViewById(R.id.txt_descript);
		txt_descript.setText(list.get(position).getProjectDetail());
		
		//主题
		TextView txt_name=(TextView) convertView.findViewById(R.id.txt_name);
		txt_name.setText(list.get(position).getInvitationMessage());
		//地点
		TextView txt_1=(TextView) convertView.findViewById(R.id.txt_1);
		txt_1.setText(list.get(position).getBuildingName());
		//距离
		TextView txt_juli=(TextView) convertView.findViewById(R.id.txt_juli);
		float []location = JgyxApp.getLocation(context);
		// Blank coordinates are written back into the record as "0" so the float parse below does
		// not fail; the record keeps this change for later calls.
		if (list.get(position).getCoordinateX().equals("")||list.get(position).getCoordinateY().equals("")) {
			list.get(position).setCoordinateX("0");
			list.get(position).setCoordinateY("0");
		}
		// The device location is the first pair and the record's coordinates the second; the
		// result is shown as it stands with a km suffix.
		float jul = AbMathUtil.gps2m(location[0], location[1], Float.parseFloat(list.get(position).getCoordinateX()),
				Float.parseFloat(list.get(position).getCoordinateY()));
		txt_juli.setText(jul+"km");
		//邀约对象
		TextView txt_yydx=(TextView) convertView.findViewById(R.id.txt_yydx);
		 int type=list.get(position).getInviteObjectType();
		// Only types 1 and 2 set text here.
		if (1==type) {
			txt_yydx.setText("不限");
		}else if (2==type) {
			txt_yydx.setText("本小区");
		}
		//浏览次数
		TextView txt_liulan=(TextView) convertView.findViewById(R.id.txt_liulan);
		txt_liulan.setText(list.get(position).getViewNum()+"人浏览");
		//报名
		TextView txt_baom=(TextView) convertView.findViewById(R.id.txt_baom);
		txt_baom.setText(list.get(position).getAppartNum()+"人报名");
		//用户图标
		ImageView icon_toux=(ImageView) convertView.findViewById(R.id.icon_toux);
		mAbImageDownloader.display(icon_toux, JgyxApp.URL_SERVICE+list.get(position).getUserLogo());
		//昵称
		TextView nick_name=(TextView) convertView.findViewById(R.id.nick_name);
		nick_name.setText(list.get(position).getNickName());
		//时间
		TextView txt_time=(TextView) convertView.findViewById(R.id.txt_time);
		// Keeps characters 2 through 15 of the stored time string, 14 characters in all.
		txt_time.setText(list.get(position).getAppointmentTime().substring(2, 16));
		//创建人
		LinearLayout ll_person=(LinearLayout) convertView.findViewById(R.id.ll_person);
		// A new listener is set on each bind and replaces the one from the row's earlier use, so a
		// tap reports the user of the record now shown.
		ll_person.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				event.clickIcon(list.get(position).getAppUserId());
			}
		});
		return convertView;
	}
	/**
	 * Only replaces the reference; the list view shows the new data only after
	 * notifyDataSetChanged.
	 */
	public void changeList(List<GetAllAppointmentInfoVO> list){
		this.list=list;
	}
	/**
	 * Implemented by the owner of the list to react to a tap on a row's creator area.
	 */
	public interface DetailInterface{
		void clickIcon(int appUserId);
	}
}
