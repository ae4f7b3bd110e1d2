/*
 * Shows the appointments a user has published, one row each, with no images downloaded. Each row's
 * category code picks an icon background, a second tag background and a category name, then the
 * position, the publish time cut to 16 characters and the counts of sign-ups and views are filled
 * in. Rows are inflated only when no recycled view is given, and changeList replaces the backing
 * list.
 */
package com.meldano.UI.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.VO.MyPublishAppointmentVO;

import java.util.List;

public class MyPublishAppointmentAdapter extends BaseAdapter {

    private Context context;
    private List<MyPublishAppointmentVO> list;

    public MyPublishAppointmentAdapter(List<MyPublishAppointmentVO> list,Context context){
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
    public View getView(int position, View v, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (v == null) {
            v = inflater.inflate(R.layout.item_wfbd, null);
        }
        // This view gets only a background, chosen together with the category below.
        TextView txt_ys = (TextView) v.findViewById(R.id.txt_ys);

        TextView detail = (TextView) v.findViewById(R.id.detail);
        detail.setText(list.get(position).getProjectDetail());

        TextView txt_catname = (TextView) v.findViewById(R.id.txt_catname);

        TextView icon_catgory = (TextView) v.findViewById(R.id.icon_catgory);
        // Codes 1 to 5 map to self-drive trip, cycling, square dance, board games and dog walking;
        // codes 1 and 3 share one second tag drawable, as do 2 and 5. Any other code changes none
        // of the three category views.
        int catgory = list.get(position).getProjectType();

        if(catgory == 1){
            icon_catgory.setBackgroundResource(R.drawable.tag_zjy);
            txt_ys.setBackgroundResource(R.drawable.tag_gcw11);
            txt_catname.setText("自驾游");
        }else if(catgory == 2){
            icon_catgory.setBackgroundResource(R.drawable.tag_zxc);
            txt_ys.setBackgroundResource(R.drawable.tag_zxc11);
            txt_catname.setText("骑自行车");
        }else if(catgory == 3){
            icon_catgory.setBackgroundResource(R.drawable.tag_gcw);
            txt_ys.setBackgroundResource(R.drawable.tag_gcw11);
            txt_catname.setText("广场舞");
        }else if(catgory == 4){
            icon_catgory.setBackgroundResource(R.drawable.tag_qp);
            txt_ys.setBackgroundResource(R.drawable.tag_qp11);
            txt_catname.setText("棋盘");
        }else if(catgory == 5){
            icon_catgory.setBackgroundResource(R.drawable.tag_lg);
            txt_ys.setBackgroundResource(R.drawable.tag_zxc11);
            txt_catname.setText("遛狗");
        }
        TextView txt_address = (TextView) v.findViewById(R.id.txt_address);
        txt_address.setText(list.get(position).getPosition());

        TextView txt_time = (TextView)v.findViewById(R.id.txt_time);
        // Keeps the first 16 characters, which for a "yyyy-MM-dd HH:mm:ss" string ends at the
        // minutes; a shorter or null time makes this call throw.
        txt_time.setText(list.get(position).getPublishTime().substring(0,16));

        TextView txt_bmrs = (TextView) v.findViewById(R.id.txt_bmrs);
        // The sign-up count gets the "people signed up" suffix, so 8 shows as "8人报名".
        txt_bmrs.setText(list.get(position).getAppartNum()+"人报名");

        TextView txt_liulan = (TextView) v.findViewById(R.id.txt_liulan);
        // The view count gets the "people viewed" suffix in the same way, so 30 shows as "30人浏览".
        txt_liulan.setText(list.get(position).getViewNum()+"人浏览");

        return v;
    }
    /**
     * Replaces the list by reference; the caller must call notifyDataSetChanged for the rows to
     * refresh.
     */
    public void changeList(List<MyPublishAppointmentVO> list){
        this.list = list;
    }
}
