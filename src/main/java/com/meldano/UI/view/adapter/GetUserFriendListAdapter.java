/*
 * Feeds a list view with a user's friends, one row per item: the avatar is fetched through the
 * image downloader from the server base URL plus the item's logo path, then the nickname, a sex
 * label and an age label are filled in. Rows come straight from the list passed in, and changeList
 * swaps that list.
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
import com.meldano.VO.GetUserFriendListVO;
import com.meldano.util.httputil.AbImageDownloader;

import java.util.List;
import com.meldano.global.JgyxApp;

public class GetUserFriendListAdapter extends BaseAdapter {
    private AbImageDownloader mAbImageDownloader = null;
    private Context context;
    private List<GetUserFriendListVO> list;

    public GetUserFriendListAdapter(List<GetUserFriendListVO> list, Context context){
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
        // A recycled row is reused as it is, so each widget below is rebound for the new position.
        if (v == null) {
            v = inflater.inflate(R.layout.item_mylinyou1, null);
        }
        ImageView icon = (ImageView) v.findViewById(R.id.icon);
        mAbImageDownloader.display(icon,JgyxApp.URL_SERVICE+list.get(position).getUserLogo());
        TextView nick = (TextView) v.findViewById(R.id.nick);
        nick.setText(list.get(position).getNickName());
        TextView sex = (TextView) v.findViewById(R.id.sex);
        // Sex code 0 shows "保密" (kept private), 1 shows male and 2 shows female; any other code
        // sets no text here.
        if(list.get(position).getUserSex()==0){
            sex.setText("保密");
        }else if(list.get(position).getUserSex()==1){
            sex.setText("男");
        }else if(list.get(position).getUserSex()==2){
            sex.setText("女");
        }
        TextView age = (TextView) v.findViewById(R.id.age);
        // The age gets the years suffix, so 25 is shown as "25岁".
        age.setText(list.get(position).getUserAge()+"岁");
        return v;
    }
    /**
     * Takes the new list by reference; nothing here notifies the attached view, so the caller must
     * call notifyDataSetChanged for rows to redraw.
     */
    public void changeList(List<GetUserFriendListVO> list){
        this.list = list;
    }
}
