/*
 * Covers GameScene's pause and game-over child scenes. Back during play opens the pause scene,
 * which freezes the tank, silences all music, shows the banner and shows one interstitial. Its
 * buttons at y 198 and 294 resume play or return to the menu. Game over, forced by setting lifeNum
 * to 0, shows the score and the best kept in the DataFile preferences.
 */
package com.caldenix.tankwar.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.caldenix.tankwar.GameRule;
import com.caldenix.tankwar.R;
import com.caldenix.tankwar.WarMain;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class PauseOverTest {
	@Rule
	public GameRule game = new GameRule();

	private int banner() {
		return game.activity.findViewById(R.id.adView).getVisibility();
	}

	private void play() {
		game.startToMenu();
		game.tap(400, 193);
	}

	/** Ends the game with this score, as the HUD sees life reach 0. */
	private Scene gameOver(int score) {
		GameRule.set(GameScene.class, "scoreNum", score);
		GameRule.set(GameScene.class, "lifeNum", 0);
		game.advance(0.05f);
		// One frame lets the game see life 0, after which the game-over scene is GameScene's child
		// scene.
		return GameScene.scene.getChildScene();
	}

	/** The score and the best that the game-over scene shows. */
	private List<String> shown(Scene over) {
		List<String> texts = new ArrayList<String>();
		// Texts come in attach order; the asserts take the first as the score and the second as
		// the best.
		for (Text text : GameRule.children(over, Text.class)) {
			texts.add(text.getText());
		}
		return texts;
	}

	@Test
	public void backPausesTheGameAndResumeOrBackGoesOn() {
		play();
		final int[] shows = new int[1];
		// show only counts here. The explicit loadAd below leaves the ad loaded before Back is
		// pressed.
		WarMain.interstitial = new InterstitialAd(game.activity) {
			@Override
			public void show() {
				shows[0]++;
			}
		};
		WarMain.interstitial.setAdUnitId(game.activity.getString(R.string.admob_interstitial_id));
		WarMain.interstitial.loadAd(new AdRequest.Builder().build());
		game.advance(1);
		game.activity.onBackPressed();
		game.advance(0.05f);
		assertNotNull(GameScene.scene.getChildScene());
		float tankX = GameScene.tankBase.getX();
		// Six paused seconds must not move the tank, which is still driving in after 1 second of
		// play.
		game.advance(6);
		assertEquals(tankX, GameScene.tankBase.getX(), 0.01);
		assertTrue(GameRule.<Entity>get(GameScene.class, "info").isVisible());
		assertFalse(WarMain.mRain.isPlaying() || WarMain.mWarMusic.isPlaying() || WarMain.mWarMusic2.isPlaying());
		assertEquals(View.VISIBLE, banner());
		assertEquals(1, shows[0]);

		// 400,198 resumes play: the child scene closes, the rain and both war loops play again,
		// the banner hides, and the tank moves again.
		game.tap(400, 198);
		assertNull(GameScene.scene.getChildScene());
		assertTrue(WarMain.mRain.isPlaying() && WarMain.mWarMusic.isPlaying() && WarMain.mWarMusic2.isPlaying());
		assertEquals(View.GONE, banner());
		game.advance(1);
		assertTrue(GameScene.tankBase.getX() > tankX);

		// The second Back closes the pause scene that the first one opened.
		game.activity.onBackPressed();
		game.activity.onBackPressed();
		assertNull(GameScene.scene.getChildScene());
	}

	@Test
	public void menuOnThePauseScreenOpensTheMenu() {
		play();
		game.activity.onBackPressed();
		game.tap(400, 294);
		assertEquals("Menu", WarMain.sceneName);
	}

	@Test
	public void gameOverShowsTheScoreAndKeepsTheHigherBest() {
		play();
		Scene over = gameOver(7);
		assertEquals(View.VISIBLE, banner());
		assertEquals(List.of("7", "7"), shown(over));
		game.advance(1);
		// The game-over scene stays through a second of play and through Back, and the best of 7
		// is saved under best in DataFile.
		assertSame(over, GameScene.scene.getChildScene());
		game.activity.onBackPressed();
		assertSame(over, GameScene.scene.getChildScene());
		assertEquals(7, game.activity.getSharedPreferences("DataFile", Context.MODE_PRIVATE).getInt("best", 0));

		// The same button restarts the game: score 0 and life shown as 100. A lower score of 3
		// leaves the best at 7.
		game.tap(400, 198);
		assertEquals(0, (int) GameRule.get(GameScene.class, "scoreNum"));
		assertEquals("100", GameRule.children(game.scene(), ChangeableText.class).get(1).getText());
		assertEquals(List.of("3", "7"), shown(gameOver(3)));
		assertEquals(7, game.activity.getSharedPreferences("DataFile", Context.MODE_PRIVATE).getInt("best", 0));

		// 400,294 leads from game over to the menu, as it does from the pause scene.
		game.tap(400, 294);
		assertEquals("Menu", WarMain.sceneName);
	}

	@Test
	public void theBestIsShownAgainAfterARestart() {
		play();
		gameOver(5);
		// Destroying the activity and playing again must still show the earlier best of 5.
		game.controller.pause().stop().destroy();
		play();
		assertEquals(List.of("0", "5"), shown(gameOver(0)));
	}
}
