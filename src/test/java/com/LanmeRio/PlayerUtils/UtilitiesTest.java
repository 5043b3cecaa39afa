/*
 * Checks the timer text and the conversions between a position and a percentage.
 */
package com.LanmeRio.PlayerUtils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilitiesTest {

	private final Utilities utilities = new Utilities();

	@Test
	public void timerShowsHoursOnlyWhenNonzeroAndPadsSeconds() {
		// 3723000 ms is 1 h 2 min 3 s; hours appear only when nonzero.
		assertEquals("1:2:03", utilities.milliSecondsToTimer(3723000));
		assertEquals("1:05", utilities.milliSecondsToTimer(65000));
	}

	@Test
	public void percentageAndSeekPositionWorkInWholeSeconds() {
		// 30 of 120 whole seconds is 25%, and 50% of 120 s is 60000 ms.
		assertEquals(25, utilities.getProgressPercentage(30500, 120900));
		assertEquals(60000, utilities.progressToTimer(50, 120900));
	}
}
