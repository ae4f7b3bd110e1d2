/*
 * Receives a finished image download: the bitmap, which is null on failure, and its URL.
 */
package com.meldano.util.listener;

import android.graphics.Bitmap;

/**
 * 图片下载完成的监听（在主线程回调）
 */
public interface AbImageDownloadListener {

	void update(Bitmap bitmap, String imageUrl);
}
