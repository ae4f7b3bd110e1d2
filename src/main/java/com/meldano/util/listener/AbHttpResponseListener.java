/*
 * Base for HTTP response callbacks: onStart, onFinish and the text onSuccess do nothing unless
 * overridden, onFailure must be implemented, and sendSuccess is the hook subclasses override to
 * change how the body is delivered.
 */
package com.meldano.util.listener;

import java.io.IOException;

/**
 * Http 请求的监听：返回文本（在主线程回调）
 */
public abstract class AbHttpResponseListener {

	public void onStart() {
	}

	public void onFinish() {
	}

	public void onSuccess(int statusCode, String content) {
	}

	public abstract void onFailure(int statusCode, String content, Throwable error);

	/** 收到内容，交给对应的 onSuccess */
	public void sendSuccess(int statusCode, byte[] content) throws IOException {
		// The body is decoded as UTF-8 before the text callback sees it.
		onSuccess(statusCode, new String(content, "UTF-8"));
	}
}
