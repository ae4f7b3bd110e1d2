/*
 * Lists activities a user takes part in: each row shows the activity logo in a circular image
 * view, the name, the location and a status label chosen from the numeric activity state. The logo
 * is loaded through the image downloader from the server base URL plus the logo path. Rows are
 * inflated only when no recycled view is passed in, and changeList swaps the backing list without
 * notifying the view.
 */
package com.meldano.UI.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.CircleImageView;
import com.meldano.VO.LookActivityVO;
import com.meldano.util.httputil.AbImageDownloader;

import java.util.List;
import com.meldano.global.JgyxApp;

public class LookActivityAdapter extends BaseAdapter {

    private Context context;
    private List<LookActivityVO> list;
    private AbImageDownloader mAbImageDownloader = null;
    public LookActivityAdapter(List<LookActivityVO> list,Context context){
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
    public View getView(int position, View v, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (v == null) {
            v = inflater.inflate(R.layout.item_participant, null);
        }
        // The cast requires the layout's logo view to be a CircleImageView.
        CircleImageView logo = (CircleImageView) v.findViewById(R.id.logo);
        mAbImageDownloader.display(logo,JgyxApp.URL_SERVICE+list.get(position).getActivityLogo());
        TextView txt_actname = (TextView) v.findViewById(R.id.txt_actname);
        txt_actname.setText(list.get(position).getActivityName());
        TextView txt_address = (TextView) v.findViewById(R.id.txt_address);
        txt_address.setText(list.get(position).getActivityLocation());
        TextView txt_time = (TextView) v.findViewById(R.id.txt_time);
        // State 1 shows not started, 2 registration open, 3 in progress and 4 ended; any other
        // value sets no text. The label goes into the view named txt_time.
        int state = list.get(position).getActivityState();
        //活动状态
        if(1 == state){
            txt_time.setText("未开始");
        }else if(2 == state){
            txt_time.setText("报名中");
        }else if(3 == state){
            txt_time.setText("进行中");
        }else if(4 == state){
            txt_time.setText("已结束");
        }
        return v;
    }
    /**
     * Stored by reference; the caller must notify the view afterwards.
     */
    public void changeList(List<LookActivityVO> list){
        this.list = list;
    }
}
