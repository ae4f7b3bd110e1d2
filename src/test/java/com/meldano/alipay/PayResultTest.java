/*
 * Checks that PayResult reads the resultStatus and result values out of a result string, taking
 * the text between each key's braces, including any quotes and ampersands inside them.
 */
package com.meldano.alipay;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PayResultTest {
	@Test
	public void readsStatusAndResult() {
		PayResult payResult = new PayResult("resultStatus={9000};memo={};result={partner=\"2088\"&success=\"true\"}");
		assertEquals("9000", payResult.getResultStatus());
		assertEquals("partner=\"2088\"&success=\"true\"", payResult.getResult());
	}
}
