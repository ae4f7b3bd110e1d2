/*
 * Shows a URL's image in an ImageView: straight from AbImageCache when cached, otherwise after a
 * pool download, with an optional placeholder meanwhile. display must run on the main thread,
 * because a cache hit sets the view directly.
 */
package com.meldano.util.httputil;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.meldano.util.AbImageCache;
import com.meldano.util.listener.AbImageDownloadListener;

/**
 * 网络图片显示：先显示加载图，子线程下载后在主线程显示
 */
public class AbImageDownloader {

	/** 显示类型，2 为原图 */
	private int type = 0;
	/**
	 * 0 means no placeholder resource is set.
	 */
	private int loadingImage = 0;

	public AbImageDownloader(Context context) {
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setLoadingImage(int loadingImage) {
		this.loadingImage = loadingImage;
	}

	public void display(final ImageView imageView, final String url) {
		// Looks up with width and height 0, matching the key the pool builds for these items.
		Bitmap bitmap = AbImageCache.getBitmapFromCache(AbImageCache.getCacheKey(url, 0, 0, type));
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		if (loadingImage != 0) {
			imageView.setImageResource(loadingImage);
		}
		// 列表复用时只显示最后一次要求的图片
		imageView.setTag(url);
		AbImageDownloadItem item = new AbImageDownloadItem();
		item.imageUrl = url;
		item.type = type;
		item.listener = new AbImageDownloadListener() {
			@Override
			public void update(Bitmap bitmap, String imageUrl) {
				// A null bitmap from a failed download leaves the placeholder or previous image in
				// place.
				if (bitmap != null && imageUrl.equals(imageView.getTag())) {
					imageView.setImageBitmap(bitmap);
				}
			}
		};
		AbImageDownloadPool.getInstance().download(item);
	}
}
