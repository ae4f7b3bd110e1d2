/*
 * Splits Alipay's raw result text on semicolons and keeps the resultStatus and result values; memo
 * and any other part is ignored, and a null input leaves both fields null.
 */
package com.meldano.alipay;

/**
 * 解析支付宝返回的支付结果：resultStatus={..};result={..};memo={..}
 */
public class PayResult {
	private String resultStatus;
	private String result;

	public PayResult(String rawResult) {
		if (rawResult == null)
			return;
		for (String resultParam : rawResult.split(";")) {
			if (resultParam.startsWith("resultStatus={"))
				resultStatus = getValue(resultParam, "resultStatus");
			else if (resultParam.startsWith("result={"))
				result = getValue(resultParam, "result");
		}
	}

	private String getValue(String content, String key) {
		// Takes the text after key={ up to the last closing brace, e.g. resultStatus={9000} gives
		// 9000 and result={} gives an empty string.
		return content.substring(key.length() + 2, content.lastIndexOf("}"));
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
