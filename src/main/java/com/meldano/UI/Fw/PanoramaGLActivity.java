package com.meldano.UI.Fw;

import android.os.Bundle;

import com.meldano.UI.view.BaseActivity;

/**
 * 全景看房
 */
public class PanoramaGLActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
