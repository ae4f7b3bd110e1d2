/*
 * A response listener that hands the raw body bytes to onSuccess, skipping the UTF-8 text decoding
 * done by the base class.
 */
package com.meldano.util.listener;

/**
 * Http 请求的监听：返回字节
 */
public abstract class AbBinaryHttpResponseListener extends AbHttpResponseListener {

	public abstract void onSuccess(int statusCode, byte[] content);

	@Override
	public void sendSuccess(int statusCode, byte[] content) {
		onSuccess(statusCode, content);
	}
}
