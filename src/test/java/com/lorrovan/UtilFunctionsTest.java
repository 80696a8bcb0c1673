/*
 * Checks getDuration's formatting of milliseconds: 3723000 ms is 3723 s, shown as 1:02:03, and 100
 * hours stays 100:00:00.
 */
package com.lorrovan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilFunctionsTest {

	@Test
	public void durationPadsMinutesAndSecondsAndShowsHoursOnlyWhenThereAreAny() {
		assertEquals("00:05", UtilFunctions.getDuration(5000));
		assertEquals("10:07", UtilFunctions.getDuration(607000));
		assertEquals("1:02:03", UtilFunctions.getDuration(3723000));
		assertEquals("100:00:00", UtilFunctions.getDuration(360000000L));
	}
}
