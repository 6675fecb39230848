package com.caldenix.tankwar.customs;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * The project's sprite. Flipping changes the sprite's own region, so a sprite that is flipped
 * must be given its own deepCopy of a shared region.
 */
public class MySprite extends Sprite {
	public MySprite(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	public void setFlippedHorizontal(boolean pFlippedHorizontal) {
		getTextureRegion().setFlippedHorizontal(pFlippedHorizontal);
	}
}
