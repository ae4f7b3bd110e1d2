package com.meldano.UI.my;

import android.os.Bundle;

import com.meldano.UI.view.BaseActivity;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
