/*
 * Checks that isMobileNo accepts eleven-digit numbers starting 13, 15, 18 and 17. It also checks
 * that ten or twelve digits, a 12 prefix, 154, a trailing letter and the empty string are refused.
 */
package com.meldano.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AbStrUtilTest {

	@Test
	public void isMobileNoAcceptsElevenDigitMobileNumbers() {
		assertTrue(AbStrUtil.isMobileNo("13812345678"));
		assertTrue(AbStrUtil.isMobileNo("15912345678"));
		assertTrue(AbStrUtil.isMobileNo("18612345678"));
		assertTrue(AbStrUtil.isMobileNo("17712345678"));
	}

	@Test
	public void isMobileNoRefusesOtherNumbers() {
		assertFalse(AbStrUtil.isMobileNo("1381234567"));
		assertFalse(AbStrUtil.isMobileNo("138123456789"));
		assertFalse(AbStrUtil.isMobileNo("12345678901"));
		// This number has eleven digits and a 15 prefix yet is refused, so the check looks at more
		// than the first two digits.
		assertFalse(AbStrUtil.isMobileNo("15412345678"));
		assertFalse(AbStrUtil.isMobileNo("1381234567a"));
		assertFalse(AbStrUtil.isMobileNo(""));
	}
}
