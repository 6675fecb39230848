/*
 * Builds the pause overlay: a translucent white rectangle over the camera area with Resume and
 * Menu buttons, plus an interstitial request each time it is built. Resume calls GameScene.back,
 * and Menu replaces the current scene with a fresh MenuScene.
 */
package com.caldenix.tankwar.scenes;

import com.caldenix.tankwar.GC;
import com.caldenix.tankwar.WarMain;
import com.caldenix.tankwar.customs.MySprite;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public class PausedScene {
	public static Scene run() {
		Scene oScene = new Scene();
		// No background of its own, so only the 60%-opaque white layer is drawn behind the
		// buttons.
		oScene.setBackgroundEnabled(false);
		WarMain.showAdmobInterstitial();

		Rectangle blurr = new Rectangle(0, 0, GC.CAMERA_WIDTH, GC.CAMERA_HEIGHT);
		blurr.setColor(1, 1, 1, .6f);
		oScene.attachChild(blurr);	

		// Resume
		MySprite btnResume = new MySprite(0, 0, WarMain.btnResumeRegion) {
			private boolean down = false;

			@Override
			public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Press tints the button grey; only a release that follows a press on it acts, and
				// touch area binding keeps those later events on this area.
				if (event.isActionDown()) {
					setColor(.7f, .7f, .7f);
					down = true;
				} else if (down && event.isActionUp()) {
					setColor(1f, 1f, 1f);
					down = false;
					GameScene.back();
				}
				return true;
			}
		};

		btnResume.setPosition(400 - btnResume.getWidth() / 2, 170);
		oScene.attachChild(btnResume);
		oScene.registerTouchArea(btnResume);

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

		// Menu sits 40 pixels below Resume's bottom edge, both centred on x = 400.
		btnMenu.setPosition(400 - btnMenu.getWidth() / 2, btnResume.getY() + btnResume.getHeight() + 40);
		oScene.attachChild(btnMenu);
		oScene.registerTouchArea(btnMenu);

		oScene.setTouchAreaBindingEnabled(true);

		return oScene;
	}

}
