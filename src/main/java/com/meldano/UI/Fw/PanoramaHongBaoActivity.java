package com.meldano.UI.Fw;

import android.os.Bundle;

import com.meldano.UI.view.BaseActivity;

/**
 * 抢红包
 */
public class PanoramaHongBaoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
