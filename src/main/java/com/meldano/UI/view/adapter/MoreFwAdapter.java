/*
 * Binds service entries to rows inflated from item_fw, showing each entry's icon resource and
 * title. A shared state flag, set through isXianshi, decides whether the rows show an
 * add-or-delete label. When the flag is 1 the label is visible and styled from the entry's
 * addordel value; otherwise it is hidden. Clicks on that label are forwarded to the Interface
 * callback with the entry and its position.
 */
package com.meldano.UI.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;

import java.util.List;

public class MoreFwAdapter extends BaseAdapter {
    private Context context;
    private List<MoreFwVO> list;
    private Interface event;
    /**
     * Starts at 0, so the add/delete labels stay hidden until isXianshi(1) is called.
     */
    private int state = 0;

    public MoreFwAdapter(List<MoreFwVO> list, Context context, Interface event) {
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
        if (v == null) {
            v = inflater.inflate(R.layout.item_fw, null);
        }
        TextView addordel = (TextView) v.findViewById(R.id.addordel);
        TextView icon = (TextView) v.findViewById(R.id.icon);
        TextView fwname = (TextView) v.findViewById(R.id.fwname);
        TextView view = (TextView) v.findViewById(R.id.icon_right);
        int tag = list.get(position).getAddordel();


        if (state == 1) {
            addordel.setVisibility(View.VISIBLE);

            // Tag 1 gets the yesorno_07 background with the 删除 text, and tag 2 gets yesorno_03
            // with 添加; any other tag keeps the recycled row's previous look.
            if (tag == 1) {
                addordel.setBackgroundResource(R.drawable.yesorno_07);
                addordel.setText("删除");
            } else if (tag == 2) {
                addordel.setBackgroundResource(R.drawable.yesorno_03);
                addordel.setText("添加");
            }
        } else{
            addordel.setVisibility(View.GONE);
        }


        // The listener is attached even when the label is GONE, but a GONE view receives no taps,
        // so clicks arrive only in state 1.
        addordel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The entry is read at click time, so it reflects the list held when the tap
                // happens.
                event.clickIcon(list.get(position),position);
            }
        });
        icon.setBackgroundResource(list.get(position).getIcon());
        fwname.setText(list.get(position).getTitle());
        return v;
    }

    public interface Interface {
        public void clickIcon(MoreFwVO entity, int position);
    }

    /**
     * Any value other than 1 hides the labels, and the new value applies to rows drawn after this
     * call.
     */
    public void isXianshi(int state) {
        this.state = state;
    }

    /**
     * Replaces the reference only; nothing here requests a redraw.
     */
    public void changeList(List<MoreFwVO> list) {
        this.list = list;
    }
}
