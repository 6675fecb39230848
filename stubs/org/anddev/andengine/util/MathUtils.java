// Stand-in for AndEngine GLES1, which no registry here serves: written from this game's calls. See README.
package org.anddev.andengine.util;

import java.util.Random;

public class MathUtils {
	public static final Random RANDOM = new Random(System.nanoTime());

	/** A whole number from pMin to pMax, both included. */
	public static int random(final int pMin, final int pMax) {
		return pMin + MathUtils.RANDOM.nextInt(pMax - pMin + 1);
	}

	public static float random(final float pMin, final float pMax) {
		return pMin + MathUtils.RANDOM.nextFloat() * (pMax - pMin);
	}
}
