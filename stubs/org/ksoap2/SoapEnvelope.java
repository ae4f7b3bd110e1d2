// 替代 ksoap2-android 的 SoapEnvelope（replaces ksoap2）：请求类用到的成员
package org.ksoap2;

public class SoapEnvelope {
	public static final int VER12 = 120;
	public static final String ENV = "http://www.w3.org/2003/05/soap-envelope";

	public Object bodyOut;

	/**
	 * The version is ignored here; ksoap2 stores it and picks its namespaces by it.
	 */
	public SoapEnvelope(int version) {
	}
}
