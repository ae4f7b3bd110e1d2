// 替代 ksoap2-android 的 SoapObject（replaces ksoap2）：方法名、命名空间与按序的参数
package org.ksoap2.serialization;

import java.util.LinkedHashMap;
import java.util.Map;

public class SoapObject {
	public final String namespace;
	public final String name;
	public final Map<String, Object> properties = new LinkedHashMap<String, Object>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	/**
	 * A repeated name replaces the value here, whereas ksoap2 adds a second property.
	 */
	public SoapObject addProperty(String name, Object value) {
		properties.put(name, value);
		return this;
	}
}
