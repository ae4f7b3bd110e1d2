// 替代 ksoap2-android 的 HttpTransportSE（replaces ksoap2）：把 SOAP 1.2 请求 POST 到服务地址并解析回复
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Posts the envelope and parses the reply; unlike ksoap2, it ignores soapAction and sends the SOAP
 * 1.2 content type for any envelope version.
 */
public class HttpTransportSE {
	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws HttpResponseException, IOException, XmlPullParserException {
		SoapSerializationEnvelope soap = (SoapSerializationEnvelope) envelope;
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/soap+xml;charset=utf-8");
			OutputStream out = conn.getOutputStream();
			out.write(soap.write().getBytes("UTF-8"));
			out.close();
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new HttpResponseException("HTTP request failed, HTTP status: " + code, code);
			}
			InputStream in = conn.getInputStream();
			soap.parse(in);
			in.close();
		} finally {
			conn.disconnect();
		}
	}
}
