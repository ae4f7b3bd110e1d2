/*
 * One image request: URL, type and size form the pool's cache key, while bitmap and listener carry
 * the result back.
 */
package com.meldano.util.httputil;

import android.graphics.Bitmap;

import com.meldano.util.listener.AbImageDownloadListener;

/**
 * 一次图片下载
 */
public class AbImageDownloadItem {

	public String imageUrl;
	public int type;
	public int width;
	public int height;
	public Bitmap bitmap;
	public AbImageDownloadListener listener;
}
