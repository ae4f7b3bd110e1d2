/*
 * Computes the great-circle distance in kilometres between two latitude and longitude points.
 */
package com.meldano.util;

/**
 * 数学计算工具类
 */
public class AbMathUtil {

	/** 地球半径（千米） */
	private static final double EARTH_RADIUS = 6378.137;

	/**
	 * 两个经纬度坐标之间的距离（千米）
	 */
	public static float gps2m(float lat_a, float lng_a, float lat_b, float lng_b) {
		double radLat1 = Math.toRadians(lat_a);
		double radLat2 = Math.toRadians(lat_b);
		double a = radLat1 - radLat2;
		double b = Math.toRadians(lng_a) - Math.toRadians(lng_b);
		// Haversine central angle in radians from the latitude and longitude differences; times
		// the radius it gives km, e.g. (0,0) to (0,1) is about 111.3.
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
		return (float) (s * EARTH_RADIUS);
	}
}
