package com.meldano.zxing.main;

import android.os.Bundle;

import com.meldano.UI.view.BaseActivity;

/**
 * 扫一扫
 */
public class CaptureActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
