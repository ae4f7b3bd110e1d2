// 替代 ksoap2-android 的 HttpResponseException（replaces ksoap2）：HTTP 状态不是 200
package org.ksoap2.transport;

import java.io.IOException;

/**
 * Holds a failed reply's status.
 */
public class HttpResponseException extends IOException {
	public final int statusCode;

	public HttpResponseException(String message, int statusCode) {
		super(message);
		this.statusCode = statusCode;
	}
}
