package com.meldano.UI.main;

import android.os.Bundle;

import com.meldano.UI.view.BaseActivity;

/**
 * 选择城市
 */
public class GetCityListActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
