/*
 * Bitmap helpers: fetching one over HTTP, scaling one, and drawing an icon in the centre of
 * another.
 */
package com.meldano.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片工具类
 */
public class AbImageUtil {

	/**
	 * 下载网络图片（在子线程里调用），失败返回 null
	 */
	public static Bitmap GetLocalOrNetBitmap(String url) {
		try {
			// Both timeouts are 10 seconds; a bad URL or any I/O error is logged and gives null.
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			InputStream in = conn.getInputStream();
			// decodeStream returns null for data that is not an image, so a null result covers
			// decode failures as well as network ones.
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			conn.disconnect();
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 缩放图片，图片为 null 时返回 null
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
		if (bitmap == null) {
			return null;
		}
		// filter true smooths the scaled result; a zero or negative size makes createScaledBitmap
		// throw.
		return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
	}

	/**
	 * 把图标画在图片正中间（二维码中间的头像），没有图标时返回原图
	 */
	public static Bitmap mergeBitmap(Bitmap bitmap, Bitmap iconBitmap) {
		if (bitmap == null || iconBitmap == null) {
			return bitmap;
		}
		// Draws onto a new ARGB_8888 bitmap of the base's size, so neither input is changed.
		Bitmap newbm = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas cv = new Canvas(newbm);
		cv.drawBitmap(bitmap, 0, 0, null);
		// Centre offsets, e.g. (400 - 80) / 2 = 160 for a 400-pixel base and an 80-pixel icon; an
		// icon larger than the base gives negative offsets and is clipped.
		cv.drawBitmap(iconBitmap, (bitmap.getWidth() - iconBitmap.getWidth()) / 2,
				(bitmap.getHeight() - iconBitmap.getHeight()) / 2, null);
		return newbm;
	}
}
