/*
 * Shows CanPayCityVO entries as rows holding only a city name, reusing the item_city layout.
 * getView reuses a recycled row when given one and sets just the city text. setCanPayCityVOs swaps
 * the list that getCount and getView read.
 */
package com.meldano.UI.Fw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.VO.CanPayCityVO;

import java.util.List;

public class ProvinceAdapter extends BaseAdapter {

    private List<CanPayCityVO> CanPayCityVOs;
    private Context context;
    private String CityName;

    public ProvinceAdapter(List<CanPayCityVO> CanPayCityVOs, Context context) {
        super();
        this.CanPayCityVOs = CanPayCityVOs;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list makes this throw NullPointerException; an empty list gives no rows.
        return CanPayCityVOs.size();
    }

    @Override
    public Object getItem(int position) {
        return CanPayCityVOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CanPayCityVO ProvinceVO = CanPayCityVOs.get(position);
        LayoutInflater layou = LayoutInflater.from(context);
        if (convertView == null) {
            // item_city also holds the jx view that CarAdapter fills. It is never set here, so it
            // keeps the layout's own text.
            convertView = layou.inflate(R.layout.item_city, null);
        }
        TextView city = (TextView) convertView.findViewById(R.id.city);

        String CityName = ProvinceVO.getCityName();

        city.setText(CityName);
        return convertView;
    }

    /**
     * Only the reference changes; the view shows new cities once its owner refreshes it.
     */
    public void setCanPayCityVOs(List<CanPayCityVO> CanPayCityVOs) {
        this.CanPayCityVOs = CanPayCityVOs;
    }

}
