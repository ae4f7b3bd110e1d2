package com.meldano.UI.my;

import android.os.Bundle;

import com.meldano.UI.view.BaseActivity;

/**
 * 个人资料
 */
public class PersonDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
