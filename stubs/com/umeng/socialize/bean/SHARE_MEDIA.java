// Stand-in for the Umeng social SDK 4.x (com.umeng.socialize.bean.SHARE_MEDIA): the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	SINA, TENCENT, QQ, WEIXIN, WEIXIN_CIRCLE
}
