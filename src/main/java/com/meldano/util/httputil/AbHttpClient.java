/*
 * An HTTP client that runs each GET or POST on a new background thread with HttpURLConnection and
 * reports back through the listener on the main thread. request() calls onStart on the caller's
 * thread, builds the address and body from the params and reads the whole response into memory.
 * deliver() then posts either sendSuccess or onFailure, followed by onFinish, to the main looper.
 * Timeout and debug logging belong to the instance and are read when each request runs.
 */
package com.meldano.util.httputil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meldano.util.listener.AbHttpResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Http 客户端：子线程里 GET/POST，主线程回调监听
 */
public class AbHttpClient {

	private static final String TAG = "AbHttpClient";
	/**
	 * Milliseconds, applied separately to connecting and to each read.
	 */
	private int timeout = 10000;
	private boolean isDebug = false;
	/**
	 * Bound to the main looper, so callbacks land on the UI thread whichever thread called get or
	 * post.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	public AbHttpClient(Context context) {
	}

	public void get(String url, AbHttpResponseListener responseListener) {
		get(url, null, responseListener);
	}

	public void get(String url, AbRequestParams params, AbHttpResponseListener responseListener) {
		request(false, url, params, responseListener);
	}

	public void post(String url, AbHttpResponseListener responseListener) {
		post(url, null, responseListener);
	}

	public void post(String url, AbRequestParams params, AbHttpResponseListener responseListener) {
		request(true, url, params, responseListener);
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public void setDebug(boolean isDebug) {
		this.isDebug = isDebug;
	}

	private void request(final boolean post, final String url, final AbRequestParams params,
			final AbHttpResponseListener listener) {
		// Runs synchronously on the calling thread, before the worker starts.
		listener.onStart();
		new Thread(new Runnable() {
			@Override
			public void run() {
				int statusCode = 0;
				byte[] content = null;
				Throwable error = null;
				HttpURLConnection conn = null;
				try {
					String query = params == null ? "" : params.getParamString();
					// GET appends the query, joining with & when the address already has a ?: an
					// address ending in ?a=1 with query b=2 becomes ?a=1&b=2. POST keeps the
					// address and sends the query as the body.
					String target = !post && query.length() > 0 ? url + (url.contains("?") ? "&" : "?") + query : url;
					if (isDebug) {
						Log.d(TAG, (post ? "POST " : "GET ") + target + (post ? " " + query : ""));
					}
					conn = (HttpURLConnection) new URL(target).openConnection();
					conn.setConnectTimeout(timeout);
					conn.setReadTimeout(timeout);
					if (post) {
						// setDoOutput turns the request into a POST carrying the form-encoded
						// UTF-8 body written below.
						conn.setDoOutput(true);
						conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
						OutputStream out = conn.getOutputStream();
						out.write(query.getBytes("UTF-8"));
						out.close();
					}
					statusCode = conn.getResponseCode();
					// Codes of 400 and above carry their body on the error stream, which can be
					// null when there is none; the loop then leaves content empty.
					InputStream in = statusCode < 400 ? conn.getInputStream() : conn.getErrorStream();
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					int n;
					while (in != null && (n = in.read(buffer)) != -1) {
						bytes.write(buffer, 0, n);
					}
					if (in != null) {
						in.close();
					}
					conn.disconnect();
					content = bytes.toByteArray();
				} catch (Exception e) {
					// Any failure, including one before a response arrives, leaves statusCode at 0
					// and content null.
					error = e;
					if (conn != null) {
						conn.disconnect();
					}
				}
				// Reached on both paths, so every request produces exactly one delivery.
				deliver(listener, statusCode, content, error);
			}
		}).start();
	}

	private void deliver(final AbHttpResponseListener listener, final int statusCode, final byte[] content,
			final Throwable error) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					// A redirect or other code below 400 with no exception counts as success; only
					// exceptions or codes of 400 and above go to onFailure.
					if (error == null && statusCode < 400) {
						listener.sendSuccess(statusCode, content);
					} else {
						listener.onFailure(statusCode, content == null ? null : new String(content, "UTF-8"), error);
					}
				} catch (Exception e) {
					// If sendSuccess itself throws, its exception goes to onFailure with no body,
					// so a failure can follow a success callback that had already started.
					listener.onFailure(statusCode, null, e);
				}
				// Runs after whichever result callback returned.
				listener.onFinish();
			}
		});
	}
}
