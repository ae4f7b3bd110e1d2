/*
 * Static string helpers: a mobile-number check against a fixed prefix pattern, and random digit
 * strings, with the six-digit SMS code built from them.
 */
package com.meldano.util;

import java.util.Random;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class AbStrUtil {

	/** 手机号：13x、14[5-9]、15x（154 除外）、16[2567]、17[0-8]、18x、19x 开头的 11 位 */
	private static final Pattern MOBILE = Pattern.compile("^((13[0-9])|(14[5-9])|(15[^4\\D])|(16[2567])|(17[0-8])|(18[0-9])|(19[0-9]))\\d{8}$");

	/**
	 * Created once when the class loads and shared by every call.
	 */
	private static final Random RANDOM = new Random();

	/**
	 * 是否是手机号
	 */
	public static boolean isMobileNo(String str) {
		// matches() needs the whole string to fit, so surrounding spaces or a leading +86 fail.
		return MOBILE.matcher(str).matches();
	}

	/**
	 * n 位随机数字
	 */
	public static String random(int n) {
		StringBuilder sb = new StringBuilder();
		// Each digit is drawn on its own, so leading zeros are kept; an n of zero or less gives an
		// empty string.
		for (int i = 0; i < n; i++) {
			sb.append(RANDOM.nextInt(10));
		}
		return sb.toString();
	}

	/**
	 * 6 位短信验证码
	 */
	public static String getYzm() {
		return random(6);
	}
}
