/*
 * Binds a list of system notification records to rows inflated from item_notify, filling a type
 * label, the content and the date for each. Rows of type 3 also show agree and refuse buttons.
 * Their clicks are passed, with the record and its position, to the SystemNotifiInterface given to
 * the constructor. The adapter always reads the list it currently holds, which changeList
 * replaces.
 */
package com.meldano.UI.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.VO.GetSystemNotificationsVO;

import java.util.List;

/**
 * 系统消息适配器
 */
public class GetSystemNotificationsAdapter extends BaseAdapter {
    private Context context;
    List<GetSystemNotificationsVO> list;
    private SystemNotifiInterface event;

    public GetSystemNotificationsAdapter(List<GetSystemNotificationsVO> list, Context context, SystemNotifiInterface event){
        this.context = context;
        this.list = list;
        this.event = event;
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
    public View getView(final int position, View v, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Reuses the recycled row when one is given, so every field below must be set on each
        // call, not only on first inflation.
        if (v == null) {
            v = inflater.inflate(R.layout.item_notify, null);
        }
        Log.i("天津市大返利卡","jilu fdsfsd k");
        TextView leixingh = (TextView) v.findViewById(R.id.leixingh);
        TextView neirong = (TextView) v.findViewById(R.id.neirong);
        TextView time = (TextView) v.findViewById(R.id.time);
        TextView refuse = (TextView) v.findViewById(R.id.refuse);
        TextView agree = (TextView) v.findViewById(R.id.agree);
        int type = list.get(position).getNotificationsType();

        // Both buttons are hidden first because a recycled row may have come from a type 3 item;
        // only type 3 shows them again.
        refuse.setVisibility(View.GONE);
        agree.setVisibility(View.GONE);
        // Type values other than 1, 2 or 3 leave the label with whatever text the recycled row
        // last had.
        if(type == 1){
            leixingh.setText("邻妹妹");
        }else if(type == 2){
            leixingh.setText("系统推送");
        }else if(type == 3){//好友验证
            leixingh.setText("好友验证");
            refuse.setVisibility(View.VISIBLE);
            agree.setVisibility(View.VISIBLE);
            agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Reads the record at click time, so after changeList it hands over the entry
                    // now at that position.
                    event.clickAgree(list.get(position),position);
                }
            });
            refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    event.clickRefuse(list.get(position),position);
                }
            });
        }
        time.setText(list.get(position).getNotificationsDate());
        neirong.setText(list.get(position).getNotificationsContent());

        return v;
    }
    /**
     * Both methods receive the clicked record and its row index.
     */
    public interface SystemNotifiInterface {
        public void clickAgree(GetSystemNotificationsVO getSystemNotificationsVO, int position);
        public void clickRefuse(GetSystemNotificationsVO getSystemNotificationsVO, int position);
    }
    /**
     * Only swaps the list reference; getCount and getView use the new list from their next call,
     * and nothing here asks the view to redraw.
     */
    public void changeList(List<GetSystemNotificationsVO> list){
        this.list = list;
    }
}
