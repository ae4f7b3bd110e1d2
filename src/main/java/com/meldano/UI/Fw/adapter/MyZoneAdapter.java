/*
 * Shows CityVO entries exactly as BuildingAdapter does, adding only setCityVOs as another way to
 * swap in a new list.
 */
package com.meldano.UI.Fw.adapter;

import android.content.Context;

import com.meldano.UI.view.adapter.BuildingAdapter;
import com.meldano.VO.CityVO;

import java.util.List;

/**
 * 当前区域的小区列表
 */
public class MyZoneAdapter extends BuildingAdapter {

	public MyZoneAdapter(List<CityVO> list, Context context) {
		super(list, context);
	}

	//修改集合
	public void setCityVOs(List<CityVO> list) {
		changeList(list);
	}
}
