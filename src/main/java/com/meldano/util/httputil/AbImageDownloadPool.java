/*
 * Runs image downloads on a shared pool of five threads and reports each result on the main
 * thread. Each task checks AbImageCache first, downloads only on a miss, caches any bitmap it gets
 * and then posts the listener call.
 */
package com.meldano.util.httputil;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.meldano.util.AbImageCache;
import com.meldano.util.AbImageUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片下载线程池：子线程下载并缓存，主线程回调
 */
public class AbImageDownloadPool {

	private static AbImageDownloadPool instance;
	private ExecutorService executor = Executors.newFixedThreadPool(5);
	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Created on first use under the class lock, so every caller shares one pool and one
	 * main-thread handler.
	 */
	public static synchronized AbImageDownloadPool getInstance() {
		if (instance == null) {
			instance = new AbImageDownloadPool();
		}
		return instance;
	}

	public void download(final AbImageDownloadItem item) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// AbImageDownloader leaves width and height at 0, so its cache lookups and these
				// stores use the same key.
				String key = AbImageCache.getCacheKey(item.imageUrl, item.width, item.height, item.type);
				Bitmap bitmap = AbImageCache.getBitmapFromCache(key);
				if (bitmap == null) {
					// Failed downloads are not cached, so the same URL is tried again on the next
					// request.
					bitmap = AbImageUtil.GetLocalOrNetBitmap(item.imageUrl);
					if (bitmap != null) {
						AbImageCache.addBitmapToCache(key, bitmap);
					}
				}
				// Stored on the item before posting, so the main-thread callback reads this same
				// result.
				item.bitmap = bitmap;
				// 监听可能在下载开始后才设置，回调时再读取
				handler.post(new Runnable() {
					@Override
					public void run() {
						// With no listener the result is only cached.
						if (item.listener != null) {
							item.listener.update(item.bitmap, item.imageUrl);
						}
					}
				});
			}
		});
	}
}
