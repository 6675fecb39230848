package com.caldenix.tankwar.scenes;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * Reaches the engine of the activity given to init: loads textures and fonts, and switches the
 * scene it shows.
 */
public class SceneManager {
	private static LayoutGameActivity activity;

	public static void init(LayoutGameActivity pActivity) {
		activity = pActivity;
	}

	public static void loadTexture(BitmapTextureAtlas pTexture) {
		activity.getEngine().getTextureManager().loadTextures(pTexture);
	}

	public static void loadFont(Font pFont) {
		activity.getEngine().getFontManager().loadFont(pFont);
	}

	public static void setScene(Scene pScene) {
		activity.getEngine().setScene(pScene);
	}
}
