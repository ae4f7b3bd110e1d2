/*
 * A popup panel of share buttons for five social platforms plus cancel. The caller fills the text
 * parts through the setters and shows the popup. A tap on a platform button maps its view id to
 * the share SDK's platform, sets the combined text on the SDK controller, posts the share, closes
 * the panel and later shows a toast from the completion code. Any other tap only closes the panel.
 */
package com.meldano.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.example.com.jgyx.android.social.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

/**
 * 底部弹出的分享面板：新浪微博、微信、朋友圈、腾讯微博、QQ
 */
public class ShareUtil extends PopupWindow implements View.OnClickListener {

	private Context context;
	/**
	 * Empty defaults keep the combined share text free of the string "null" when a setter is never
	 * called.
	 */
	private String shareCode = "";
	private String shareUrl = "";
	private String shareContent = "";
	/**
	 * One controller per panel; the share text set on it is replaced on every tap.
	 */
	private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

	public ShareUtil(Context context) {
		super(context);
		this.context = context;
		View view = LayoutInflater.from(context).inflate(R.layout.sharelay, null);
		view.findViewById(R.id.sina).setOnClickListener(this);
		view.findViewById(R.id.wechat).setOnClickListener(this);
		view.findViewById(R.id.wxcircle).setOnClickListener(this);
		view.findViewById(R.id.tx).setOnClickListener(this);
		view.findViewById(R.id.qq).setOnClickListener(this);
		view.findViewById(R.id.cancle).setOnClickListener(this);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public void setShareCode(String shareCode) {
		this.shareCode = shareCode;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	@Override
	public void onClick(View v) {
		SHARE_MEDIA platform;
		switch (v.getId()) {
		case R.id.sina:
			platform = SHARE_MEDIA.SINA;
			break;
		case R.id.wechat:
			platform = SHARE_MEDIA.WEIXIN;
			break;
		case R.id.wxcircle:
			platform = SHARE_MEDIA.WEIXIN_CIRCLE;
			break;
		case R.id.tx:
			platform = SHARE_MEDIA.TENCENT;
			break;
		case R.id.qq:
			platform = SHARE_MEDIA.QQ;
			break;
		default:
			// Covers the cancel button and any other id: the panel closes without sharing.
			dismiss();
			return;
		}
		// 分享时才读取内容：调用方在弹出之后才设置
		mController.setShareContent(shareContent + shareCode + shareUrl);
		// The text is content, then code, then link, joined with no separator, so any spacing has
		// to be in the parts themselves.
		mController.postShare(context, platform, new SnsPostListener() {
			@Override
			public void onStart() {
			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
				// Only a completion code of 200 counts as success; every other code shows the
				// failure toast.
				Toast.makeText(context, eCode == 200 ? "分享成功" : "分享失败", Toast.LENGTH_SHORT).show();
			}
		});
		// The panel closes right after posting, without waiting for the share to finish; the toast
		// uses the saved context.
		dismiss();
	}
}
