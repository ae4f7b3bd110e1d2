package com.meldano.UI.Fw;

import android.os.Bundle;

import com.meldano.UI.view.BaseActivity;

/**
 * 查看大图
 */
public class ShowBigImg extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
