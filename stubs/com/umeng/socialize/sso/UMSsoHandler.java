// Stand-in for the Umeng social SDK 4.x (com.umeng.socialize.sso.UMSsoHandler): a platform's SSO authorisation.
package com.umeng.socialize.sso;

import android.content.Intent;

public abstract class UMSsoHandler {

	public abstract void authorizeCallBack(int requestCode, int resultCode, Intent data);
}
