/*
 * Displays a screen built only from the activity_handhousing layout resource, with no logic of its
 * own.
 */
package com.meldano.UI.Fw;

import android.os.Bundle;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.BaseActivity;

//掌上找房
public class HandHousingActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Chains to BaseActivity's onCreate before the layout is inflated.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_handhousing);
	}
}
