/*
 * Collects request parameters in insertion order and turns them into a URL-encoded query string.
 */
package com.meldano.util.httputil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Http 请求参数
 */
public class AbRequestParams {

	/**
	 * LinkedHashMap keeps insertion order; putting an existing key again replaces its value but
	 * keeps its first position.
	 */
	private Map<String, String> urlParams = new LinkedHashMap<String, String>();

	public void put(String key, String value) {
		urlParams.put(key, value);
	}

	/** key1=value1&key2=value2（UTF-8 编码） */
	public String getParamString() throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : urlParams.entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			// Key and value are encoded as UTF-8, so a space becomes +, e.g. a = "x y", b = "1"
			// gives a=x+y&b=1; a null key or value makes encode throw.
			sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		return sb.toString();
	}
}
