// 替代 ksoap2-android 的 SoapSerializationEnvelope（replaces ksoap2）：写出 SOAP 1.2 请求，读出 XResult 的文本
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class SoapSerializationEnvelope extends SoapEnvelope {
	/**
	 * Ignored here; in ksoap2 it changes how parameters are namespaced when written.
	 */
	public boolean dotNet;
	private String response;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	/** 结果元素（XResult）的文本；没有结果元素时为 null */
	public Object getResponse() throws IOException {
		return response;
	}

	public String write() {
		SoapObject body = (SoapObject) bodyOut;
		StringBuilder sb = new StringBuilder("<v:Envelope xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:d=\"http://www.w3.org/2001/XMLSchema\" xmlns:c=\"http://www.w3.org/2003/05/soap-encoding\" xmlns:v=\"" + ENV + "\"><v:Header /><v:Body>");
		sb.append("<").append(body.name).append(" xmlns=\"").append(body.namespace).append("\" id=\"o0\" c:root=\"1\">");
		for (Map.Entry<String, Object> p : body.properties.entrySet()) {
			Object v = p.getValue();
			if (v == null) {
				sb.append("<").append(p.getKey()).append(" i:nil=\"true\" />");
			} else {
				String text = v.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
				sb.append("<").append(p.getKey()).append(" i:type=\"d:").append(v instanceof Integer ? "int" : "string").append("\">")
						.append(text).append("</").append(p.getKey()).append(">");
			}
		}
		return sb.append("</").append(body.name).append("></v:Body></v:Envelope>").toString();
	}

	public void parse(InputStream in) throws IOException, XmlPullParserException {
		XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		parser.setInput(in, "utf-8");
		parser.nextTag();
		parser.require(XmlPullParser.START_TAG, ENV, "Envelope");
		while (parser.next() != XmlPullParser.START_TAG || !"Body".equals(parser.getName())) {
			if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("no Body");
			}
		}
		parser.nextTag();
		if ("Fault".equals(parser.getName())) {
			throw new IOException("SoapFault");
		}
		response = parser.nextTag() == XmlPullParser.START_TAG ? parser.nextText() : null;
	}
}
