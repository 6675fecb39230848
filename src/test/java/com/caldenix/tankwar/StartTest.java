/*
 * Follows a cold start. Right after setup the scene name is still null and the scene's first child
 * is a splash shape as wide as the camera. Once the menu shows, at least 1.5 seconds of uptime
 * must have passed, both war loops must play and the rain must not, and the banner must be
 * visible.
 */
package com.caldenix.tankwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.View;

import org.anddev.andengine.entity.shape.Shape;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class StartTest {
	@Rule
	public GameRule game = new GameRule();

	@Test
	public void showsTheSplashThenTheMenuWithWarLoopsAndBanner() {
		// Uptime is read before start, so the 1.5 second minimum counts from setup.
		long start = SystemClock.uptimeMillis();
		WarMain activity = game.start();
		assertNull(WarMain.sceneName);
		Shape splash = (Shape) game.scene().getChild(0);
		assertEquals(GC.CAMERA_WIDTH, splash.getWidth(), 0);
		game.untilMenu();
		assertTrue(SystemClock.uptimeMillis() - start >= 1500);
		System.out.println("WarMain reached the scene: " + WarMain.sceneName);
		assertEquals("Menu", WarMain.sceneName);
		assertTrue(WarMain.mWarMusic.isPlaying());
		assertTrue(WarMain.mWarMusic2.isPlaying());
		assertFalse(WarMain.mRain.isPlaying());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
	}
}
