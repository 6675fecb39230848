/*
 * Starts the game to its menu before each test, under an 800 by 480 dp landscape configuration. It
 * then taps the menu's buttons and checks the scene name, whether the activity finishes, whether
 * the war music loops play, and which icon of each on/off pair is visible.
 */
package com.caldenix.tankwar;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.caldenix.tankwar.customs.MySprite;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class MenuTest {
	@Rule
	public GameRule game = new GameRule();

	@Before
	public void start() {
		game.startToMenu();
	}

	/**
	 * Finds the first MySprite child holding this exact region object, compared by identity, and
	 * reports its visibility. A region that no child holds fails the test.
	 */
	private boolean shows(TextureRegion icon) {
		for (MySprite sprite : GameRule.children(game.scene(), MySprite.class)) {
			if (sprite.getTextureRegion() == icon) {
				return sprite.isVisible();
			}
		}
		throw new AssertionError("no such icon");
	}

	@Test
	public void playOpensAGameOnlyForAPressThatBeganOnIt() {
		// A press that begins at y 140, off the Play button, and ends on it must not start a game.
		// The full tap at y 193 that follows must.
		game.touch(ACTION_DOWN, 400, 140);
		game.touch(ACTION_UP, 400, 193);
		assertEquals("Menu", WarMain.sceneName);
		game.tap(400, 193);
		assertEquals("Game", WarMain.sceneName);
		// Playing hides the banner view.
		assertEquals(View.GONE, game.activity.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void quitFinishesTheActivity() {
		game.tap(400, 289);
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void backOnTheMenuFinishesTheActivity() {
		game.activity.onBackPressed();
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void theMusicIconTogglesTheWarLoopsAndAGameStartsSilentWhenOff() {
		// The music icon sits at 200,240. The first tap turns the loops off and the second turns
		// them back on. A third tap leaves music off before Play.
		game.tap(200, 240);
		assertFalse(WarMain.mWarMusic.isPlaying() || WarMain.mWarMusic2.isPlaying());
		assertTrue(shows(WarMain.btnMusicOffRegion));
		assertFalse(shows(WarMain.btnMusicOnRegion));
		game.tap(200, 240);
		assertTrue(WarMain.mWarMusic.isPlaying() && WarMain.mWarMusic2.isPlaying());
		assertTrue(shows(WarMain.btnMusicOnRegion));
		assertFalse(shows(WarMain.btnMusicOffRegion));

		game.tap(200, 240);
		game.tap(400, 193);
		assertEquals("Game", WarMain.sceneName);
		// With music off, the game scene starts with neither the war loops nor the rain playing.
		assertFalse(WarMain.mWarMusic.isPlaying() || WarMain.mWarMusic2.isPlaying() || WarMain.mRain.isPlaying());
	}

	@Test
	public void theSoundIconTogglesSoundOn() {
		game.tap(600, 240);
		assertFalse(WarMain.soundOn);
		assertTrue(shows(WarMain.btnSoundOffRegion));
		assertFalse(shows(WarMain.btnSoundOnRegion));
		game.tap(600, 240);
		assertTrue(WarMain.soundOn);
		assertTrue(shows(WarMain.btnSoundOnRegion));
	}
}
