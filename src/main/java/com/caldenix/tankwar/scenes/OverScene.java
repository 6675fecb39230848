/*
 * Builds the game-over overlay for a given score: it pauses all three audio tracks, lays a
 * translucent white rectangle over the camera area, and shows the score beside the stored best.
 * The best is read from shared preferences under the key "best" and written back only when the new
 * score is higher. Replay starts a new GameScene, and Menu rebuilds MenuScene, which restarts
 * music if it is enabled.
 */
package com.caldenix.tankwar.scenes;

import android.content.Context;

import com.caldenix.tankwar.GC;
import com.caldenix.tankwar.WarMain;
import com.caldenix.tankwar.customs.MySprite;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

public class OverScene {
	/**
	 * Rewritten on every run from preferences, so it holds only the latest game's best.
	 */
	private static int bestNum;

	public static Scene run(int scoreNum) {
		Scene oScene = new Scene();
		// Draws no background of its own, leaving the 60%-opaque white rectangle as the only
		// backdrop.
		oScene.setBackgroundEnabled(false);
		WarMain.showAdmobBanner();
		WarMain.showAdmobInterstitial();
		// Pause music
		WarMain.mRain.pause();
		WarMain.mWarMusic.pause();
		WarMain.mWarMusic2.pause();

		Rectangle blurr = new Rectangle(0, 0, GC.CAMERA_WIDTH, GC.CAMERA_HEIGHT);
		blurr.setColor(1, 1, 1, .6f);
		oScene.attachChild(blurr);

		// Score and best
		WarMain.settings = WarMain.context.getSharedPreferences(GC.PREFS_NAME, Context.MODE_PRIVATE);
		// Defaults to 0 when nothing is stored, so any positive first score becomes the best.
		bestNum = WarMain.settings.getInt("best", 0);

		// Strictly greater, so a tie writes nothing; with a stored best of 9, a score of 12 sets
		// bestNum to 12 and commits it before the text below is built.
		if (scoreNum > bestNum) {
			bestNum = scoreNum;

			WarMain.settings = WarMain.context.getSharedPreferences(GC.PREFS_NAME, Context.MODE_PRIVATE);
			WarMain.editor = WarMain.settings.edit();
			WarMain.editor.putInt("best", scoreNum);
			WarMain.editor.commit();
		}

		// Titles
		MySprite scoreTitle = new MySprite(250, 80, WarMain.titleScoreRegion);
		// Overwrites the constructor's (250, 80); the score title is centred on x = 200 and the
		// best title on x = 600.
		scoreTitle.setPosition(200 - scoreTitle.getWidth() / 2, 210);
		oScene.attachChild(scoreTitle);

		Text score = new Text(0, 0, WarMain.textFont, "" + scoreNum);
		// Centres the number under its title, shifted 3 pixels left and 15 pixels below the
		// title's bottom.
		score.setPosition(scoreTitle.getX() + scoreTitle.getWidth() / 2 - score.getWidth() / 2 - 3,
				scoreTitle.getY() + scoreTitle.getHeight() + 15);
		score.setColor(.2f, .2f, .2f);
		oScene.attachChild(score);

		MySprite titleBest = new MySprite(500, 80, WarMain.titleBestRegion);
		titleBest.setPosition(600 - titleBest.getWidth() / 2, 210);
		oScene.attachChild(titleBest);

		Text best = new Text(0, 0, WarMain.textFont, "" + bestNum);
		best.setPosition(titleBest.getX() + titleBest.getWidth() / 2 - best.getWidth() / 2 - 3,
				titleBest.getY() + titleBest.getHeight() + 15);
		best.setColor(.2f, .2f, .2f);
		oScene.attachChild(best);

		// Replay
		MySprite btnRestart = new MySprite(0, 0, WarMain.btnReplayRegion) {
			private boolean down = false;

			@Override
			public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					setColor(.7f, .7f, .7f);
					down = true;
				} else if (down && event.isActionUp()) {
					setColor(1f, 1f, 1f);
					down = false;
					SceneManager.setScene(GameScene.run());
				}
				return true;
			}
		};

		// Centred on x = 400, with Menu stacked 40 pixels below it.
		btnRestart.setPosition(400 - btnRestart.getWidth() / 2, 170);
		oScene.attachChild(btnRestart);
		oScene.registerTouchArea(btnRestart);

		// Menu
		MySprite btnMenu = new MySprite(0, 0, WarMain.btnMenuRegion) {
			private boolean down = false;

			@Override
			public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					setColor(.7f, .7f, .7f);
					down = true;
				} else if (down && event.isActionUp()) {
					setColor(1f, 1f, 1f);
					down = false;
					SceneManager.setScene(MenuScene.run());
				}
				return true;
			}
		};

		btnMenu.setPosition(400 - btnMenu.getWidth() / 2, btnRestart.getY() + btnRestart.getHeight() + 40);
		oScene.attachChild(btnMenu);
		oScene.registerTouchArea(btnMenu);

		oScene.setTouchAreaBindingEnabled(true);

		return oScene;
	}

}
