/*
 * Checks that gps2m returns kilometres for two points given as latitude and longitude pairs. One
 * degree of longitude spans about half as much at latitude 60 as at the equator.
 */
package com.meldano.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AbMathUtilTest {

	@Test
	public void gps2mGivesKilometresBetweenLatitudeLongitudePoints() {
		// 赤道上经度差 1 度约 111.3 千米；北纬 60 度上约一半
		assertEquals(111.3195, AbMathUtil.gps2m(0f, 0f, 0f, 1f), 0.001);
		assertEquals(55.6594, AbMathUtil.gps2m(60f, 0f, 60f, 1f), 0.001);
	}
}
