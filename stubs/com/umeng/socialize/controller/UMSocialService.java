// Stand-in for the Umeng social SDK 4.x (com.umeng.socialize.controller.UMSocialService): a share is recorded in `shared`
// ("PLATFORM:content") and reported back as done (200); nothing is sent.
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

import java.util.ArrayList;
import java.util.List;

public class UMSocialService {

	public final List<String> shared = new ArrayList<String>();
	private final SocializeConfig config = new SocializeConfig();
	private String shareContent;

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareContent(String content) {
		shareContent = content;
	}

	public void postShare(Context context, SHARE_MEDIA platform, SnsPostListener listener) {
		listener.onStart();
		shared.add(platform + ":" + shareContent);
		listener.onComplete(platform, 200, new SocializeEntity());
	}
}
