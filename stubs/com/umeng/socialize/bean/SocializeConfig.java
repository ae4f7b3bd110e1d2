// Stand-in for the Umeng social SDK 4.x (com.umeng.socialize.bean.SocializeConfig): no SSO handler is registered here.
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

	public UMSsoHandler getSsoHandler(int requestCode) {
		return null;
	}
}
