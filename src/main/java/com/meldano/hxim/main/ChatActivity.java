package com.meldano.hxim.main;

import android.os.Bundle;

import com.meldano.UI.view.BaseActivity;

/**
 * 聊天
 */
public class ChatActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
