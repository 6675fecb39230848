/*
 * Builds the title menu as a new AndEngine scene each time run is called: a widened background, a
 * city and a two-piece road, static tank and soldier art, and four touch buttons. setBackground
 * and setForeground fill the static bg1, fg1 and fg2 fields, and run must call them before placing
 * the ground sprites, because those read fg1's height. Play hands control to SceneManager with a
 * new GameScene, and Quit finishes the activity. The music and sound toggles flip the shared flags
 * in WarMain and swap which of two stacked images is shown.
 */
package com.caldenix.tankwar.scenes;

import com.caldenix.tankwar.GC;
import com.caldenix.tankwar.WarMain;
import com.caldenix.tankwar.customs.MySprite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public class MenuScene {
	/**
	 * Reassigned on each run; setBackground and setForeground attach their sprites to whichever
	 * scene is current.
	 */
	private static Scene scene;
	private static MySprite bg1, fg1, fg2;

	public static Scene run() {
		scene = new Scene();

		// Must come before any fg1.getHeight() call below, since fg1 is null until setForeground
		// assigns it; attaching first also draws these layers beneath everything else.
		setBackground();
		setForeground();
		WarMain.showAdmobBanner();

		// set scene name
		WarMain.sceneName = "Menu";
		
		// Resumes both music tracks only when the shared music flag is on, and silences rain if it
		// is still playing from an earlier scene.
		if (WarMain.musicOn) {
		WarMain.mWarMusic.play();
		WarMain.mWarMusic2.play();
		}
		if (WarMain.mRain.isPlaying()) {
			WarMain.mRain.pause();
		}

		MySprite title = new MySprite(0, 0, WarMain.titleMainRegion);
		// Centres the title on x = 400, so a 300-wide title lands at x = 250.
		title.setPosition(400 - title.getWidth() / 2, 20);
		scene.attachChild(title);

		MySprite aircraft = new MySprite(0, 0, WarMain.aircraftRegion);
		// Places the aircraft left of the title with a 10-pixel gap.
		aircraft.setPosition(title.getX() - aircraft.getWidth() - 10, 80);
		scene.attachChild(aircraft);

		MySprite tankBase = new MySprite(0, 0, WarMain.tankBaseRegion);
		// Stands the sprite on the road at the bottom of the screen, and +30 sinks it into the road.
		// A road 60 high and a base 100 high give y = 350.
		tankBase.setPosition(400 - tankBase.getWidth() - 80, GC.CAMERA_HEIGHT - fg1.getHeight()
				- tankBase.getHeight() + 30);
		scene.attachChild(tankBase);
		
		MySprite tankKnob = new MySprite(0, 0, WarMain.tankKnobRegion);
		// Centres the knob horizontally over the base, 8 pixels below its top.
		tankKnob.setPosition(tankBase.getX() + tankBase.getWidth() / 2 - tankKnob.getWidth() / 2,
				tankBase.getY() + 8);
		scene.attachChild(tankKnob);

		MySprite enemyTank = new MySprite(0, 0, WarMain.tankEnemyRegion);
		enemyTank.setPosition(420, GC.CAMERA_HEIGHT - fg1.getHeight() - WarMain.tankEnemyRegion.getHeight()
				+ 30);
		scene.attachChild(enemyTank);

		MySprite soldier1 = new MySprite(0, 0, WarMain.soldier1Region);
		soldier1.setPosition(enemyTank.getX() + enemyTank.getWidth() + 10, GC.CAMERA_HEIGHT - fg1.getHeight() - soldier1.getHeight()
				+ 30);
		scene.attachChild(soldier1);

		MySprite soldier2 = new MySprite(0, 0, WarMain.soldier2Region);
		soldier2.setPosition(soldier1.getX() + soldier1.getWidth() + 20, 
				             GC.CAMERA_HEIGHT - fg1.getHeight() - soldier2.getHeight() + 32);
		scene.attachChild(soldier2);
		
		// To play
		MySprite btnPlay = new MySprite(0, 0, WarMain.btnPlayRegion) {
			// Set on press so that a release acts only if the press began on this button.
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
		btnPlay.setPosition(400 - btnPlay.getWidth() / 2, 165);
		scene.attachChild(btnPlay);
		scene.registerTouchArea(btnPlay);

		// Quit
		MySprite btnQuit = new MySprite(0, 0, WarMain.btnQuitRegion) {
			private boolean down = false;

			@Override
			public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (event.isActionDown()) {
					setColor(.7f, .7f, .7f);
					down = true;
				} else if (down && event.isActionUp()) {
					setColor(1f, 1f, 1f);
					down = false;
					WarMain.context.finish();
				}
				return true;
			}
		};

		// Stacks Quit 40 pixels below the bottom edge of Play.
		btnQuit.setPosition(400 - btnQuit.getWidth() / 2, btnPlay.getY() + btnPlay.getHeight() + 40);
		scene.attachChild(btnQuit);
		scene.registerTouchArea(btnQuit);

		// Music off
		final MySprite btnMusicOff = new MySprite(0, 0, WarMain.btnMusicOffRegion);
		// Centred on (200, 240) and never registered as a touch area; it only shows the off state
		// beneath btnMusicOn.
		btnMusicOff.setPosition(200 - btnMusicOff.getWidth() / 2, 240 - btnMusicOff.getHeight() / 2);

		// Music on
		MySprite btnMusicOn = new MySprite(0, 0, WarMain.btnMusicOnRegion) {
			boolean down = false;

			@Override
			public boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
				if (event.isActionDown()) {
					down = true;
					setColor(.7f, .7f, .7f);
				} else if (event.isActionUp() && down) {
					down = false;
					setColor(1, 1, 1);
					// The touch area stays registered while this sprite is hidden, and this else
					// branch is the path that turns music back on.
					if (WarMain.musicOn) {
						WarMain.musicOn = false;
						setVisible(false);
						btnMusicOff.setVisible(true);
						WarMain.mWarMusic.pause();
						WarMain.mWarMusic2.pause();
					} else {
						WarMain.musicOn = true;
						setVisible(true);
						btnMusicOff.setVisible(false);
						WarMain.mWarMusic.play();
						WarMain.mWarMusic2.play();
					}
				}
				return true;
			}
		};
		// Copies btnMusicOff's position so the two images coincide exactly.
		btnMusicOn.setPosition(btnMusicOff);

		// Initial visibility follows the shared flag, so the menu shows the state left by earlier
		// scenes.
		if (WarMain.musicOn) {
			btnMusicOn.setVisible(true);
			btnMusicOff.setVisible(false);
		} else {
			btnMusicOn.setVisible(false);
			btnMusicOff.setVisible(true);
		}

		scene.attachChild(btnMusicOff);
		// Attached after the off image so it draws on top of it.
		scene.attachChild(btnMusicOn);
		scene.registerTouchArea(btnMusicOn);

		// Sound off
		final MySprite btnSoundOff = new MySprite(0, 0, WarMain.btnSoundOffRegion);
		btnSoundOff.setPosition(600 - btnSoundOff.getWidth() / 2, 240 - btnSoundOff.getHeight() / 2);

		// Sound on
		MySprite btnSoundOn = new MySprite(0, 0, WarMain.btnSoundOnRegion) {
			boolean down = false;

			@Override
			public boolean onAreaTouched(TouchEvent event, float touchX, float touchY) {
				if (event.isActionDown()) {
					down = true;
					setColor(.7f, .7f, .7f);
				} else if (event.isActionUp() && down) {
					down = false;
					setColor(1, 1, 1);
					// Only flips WarMain.soundOn and swaps the images; no sound is started or
					// stopped here.
					if (WarMain.soundOn) {
						WarMain.soundOn = false;
						setVisible(false);
						btnSoundOff.setVisible(true);
					} else {
						WarMain.soundOn = true;
						setVisible(true);
						btnSoundOff.setVisible(false);
					}
				}
				return true;
			}
		};

		btnSoundOn.setPosition(btnSoundOff);
		if (WarMain.soundOn) {
			btnSoundOn.setVisible(true);
			btnSoundOff.setVisible(false);
		} else {
			btnSoundOn.setVisible(false);
			btnSoundOff.setVisible(true);
		}

		scene.attachChild(btnSoundOff);
		scene.attachChild(btnSoundOn);
		scene.registerTouchArea(btnSoundOn);

		// Routes move and up events to the area that received the down, which the down flags in
		// each button rely on.
		scene.setTouchAreaBindingEnabled(true);

		return scene;
		
	}

	private static void setBackground() {
		bg1 = new MySprite(0, 0, WarMain.bgRegion);
		// Scales by 1.2 along x from the left edge, so a 700-wide image spans 840 pixels while its
		// height is unchanged.
		bg1.setScaleCenter(0, 0);
		bg1.setScaleX(1.2f);
		scene.attachChild(bg1);
	}

	private static void setForeground() {

		MySprite city = new MySprite(180, 305, WarMain.cityRegion);
		// Each road gets its own copy of the region, so flipping fg2 cannot alter what fg1 draws.
		fg1 = new MySprite(0, 420, WarMain.roadRegion.deepCopy());
		// Starts fg2 5 pixels before fg1's right edge so the two overlap; a road 500 wide puts fg2
		// at x = 495.
		fg2 = new MySprite(fg1.getX() + fg1.getWidth() - 5, 420,
				WarMain.roadRegion.deepCopy());
		fg2.setFlippedHorizontal(true);

		scene.attachChild(city);
		scene.attachChild(fg1);
		scene.attachChild(fg2);
	}
}
