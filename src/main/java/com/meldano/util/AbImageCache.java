/*
 * Keeps decoded bitmaps in one process-wide LRU memory cache, shared by every caller through
 * static methods.
 */
package com.meldano.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 图片内存缓存
 */
public class AbImageCache {

	/**
	 * The limit is an eighth of the maximum heap in bytes, because sizeOf counts each bitmap by
	 * its byte count, e.g. a 64 MB heap gives 8 MB.
	 */
	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			return bitmap.getByteCount();
		}
	};

	public static String getCacheKey(String url, int width, int height, int type) {
		// Size and type are in the key, so one URL can be cached several ways, e.g. url u with 0,
		// 0, 2 gives #W0#H0#T2u.
		return "#W" + width + "#H" + height + "#T" + type + url;
	}

	public static Bitmap getBitmapFromCache(String key) {
		return cache.get(key);
	}

	public static void addBitmapToCache(String key, Bitmap bitmap) {
		cache.put(key, bitmap);
	}

	public static void clear() {
		cache.evictAll();
	}
}
