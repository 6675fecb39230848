package com.caldenix.tankwar;

import java.util.Arrays;

/**
 * Frame durations for AnimatedSprite.animate.
 */
public class Duration {
	/**
	 * count frames of duration milliseconds each.
	 */
	public static long[] get(long duration, int count) {
		long[] durations = new long[count];
		Arrays.fill(durations, duration);
		return durations;
	}
}
