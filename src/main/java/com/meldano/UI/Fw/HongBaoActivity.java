/*
 * Displays a screen built only from the activity_hongbao layout resource, with no logic of its
 * own.
 */
package com.meldano.UI.Fw;

import android.os.Bundle;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.BaseActivity;

//先令红包
public class HongBaoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Chains to BaseActivity's onCreate before the layout is inflated.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hongbao);
	}
}
