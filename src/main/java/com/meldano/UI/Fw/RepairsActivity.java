package com.meldano.UI.Fw;

import android.os.Bundle;

import com.meldano.UI.view.BaseActivity;

/**
 * 物业报修
 */
public class RepairsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
