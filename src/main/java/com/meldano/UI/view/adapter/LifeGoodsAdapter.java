/*
 * Binds life-goods items to list rows: each row loads the item's picture from the server base URL
 * plus its image path, then shows the name, a sales-volume line and a price with a dollar prefix.
 * Rows are inflated once and rebound on reuse, and changeList swaps the backing list.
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
import com.meldano.VO.LifeGoodsVO;
import com.meldano.util.httputil.AbImageDownloader;

import java.util.List;
import com.meldano.global.JgyxApp;

public class LifeGoodsAdapter extends BaseAdapter {
    private List<LifeGoodsVO> list;
    private AbImageDownloader mAbImageDownloader = null;
    private Context context;

    public LifeGoodsAdapter(List<LifeGoodsVO> list, Context context){
        mAbImageDownloader = new AbImageDownloader(context);
        mAbImageDownloader.setType(2);
        this.list = list;
        this.context = context;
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
        // Only a null view is inflated; a recycled row is rebound below.
        if (v == null) {
            v = inflater.inflate(R.layout.item_goods, null);
        }
        ImageView img = (ImageView) v.findViewById(R.id.goods_img);
        mAbImageDownloader.display(img,JgyxApp.URL_SERVICE+list.get(position).getLifeimgURL());
        TextView LifeName = (TextView) v.findViewById(R.id.LifeName);
        TextView volume = (TextView) v.findViewById(R.id.volume);
        TextView Price = (TextView) v.findViewById(R.id.Price);
        // "销量" means sales volume, so a volume of 120 reads "销量 : 120".
        volume.setText("销量 : "+list.get(position).getVolume());
        LifeName.setText(list.get(position).getLifeName());
        // The price is concatenated without formatting, so a value of 9.5 shows as "$9.5".
        Price.setText("$"+list.get(position).getPrice());
        return v;
    }

    /**
     * Replaces the list by reference; the view redraws only after the caller notifies it.
     */
    public void changeList(List<LifeGoodsVO> list){
        this.list = list;
    }
}
