// Stand-in for the Umeng social SDK 4.x (com.umeng.socialize.weixin.view.WXCallbackActivity): the WeChat callback
// screen; there is no WeChat here, so it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
