package com.meldano.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AbMathUtilTest {

	@Test
	public void gps2mGivesMetresBetweenLatitudeLongitudePoints() {
		// 赤道上经度差 1 度约 111319 米；北纬 60 度上约一半
		assertEquals(111319.5, AbMathUtil.gps2m(0f, 0f, 0f, 1f), 1);
		assertEquals(55659.4, AbMathUtil.gps2m(60f, 0f, 60f, 1f), 1);
	}
}
