package com.caldenix.tankwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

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
		long start = android.os.SystemClock.uptimeMillis();
		WarMain activity = game.startToMenu();
		assertTrue(android.os.SystemClock.uptimeMillis() - start >= 1500);
		System.out.println("WarMain reached the scene: " + WarMain.sceneName);
		assertEquals("Menu", WarMain.sceneName);
		assertTrue(WarMain.mWarMusic.isPlaying());
		assertTrue(WarMain.mWarMusic2.isPlaying());
		assertFalse(WarMain.mRain.isPlaying());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
	}
}
