// Stand-in for AndEngine GLES1, which no registry here serves: written from this game's calls. See README.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * An entity with a size. Scaling is about the scale centre, by default the middle; its bounds are
 * the scaled, unrotated rectangle, which collisions and touches use.
 */
public abstract class Shape extends Entity implements Scene.ITouchArea {
	protected float mWidth;
	protected float mHeight;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mScaleCenterX;
	private float mScaleCenterY;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mScaleCenterX = pWidth / 2;
		this.mScaleCenterY = pHeight / 2;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public float getWidthScaled() {
		return this.mWidth * this.mScaleX;
	}

	public float getHeightScaled() {
		return this.mHeight * this.mScaleY;
	}

	/**
	 * This stub always gives half the width, unlike AndEngine, where setRotationCenter can move
	 * the rotation centre.
	 */
	public float getRotationCenterX() {
		return this.mWidth / 2;
	}

	public void setScale(final float pScale) {
		this.setScale(pScale, pScale);
	}

	public void setScale(final float pScaleX, final float pScaleY) {
		this.mScaleX = pScaleX;
		this.mScaleY = pScaleY;
	}

	public void setScaleX(final float pScaleX) {
		this.mScaleX = pScaleX;
	}

	public void setScaleY(final float pScaleY) {
		this.mScaleY = pScaleY;
	}

	public void setScaleCenter(final float pScaleCenterX, final float pScaleCenterY) {
		this.mScaleCenterX = pScaleCenterX;
		this.mScaleCenterY = pScaleCenterY;
	}

	/**
	 * This stub uses the shape's own position with no parent offset, unlike AndEngine, which maps
	 * the bounds through the parents' transformations into scene coordinates.
	 */
	private float getLeft() {
		return this.mX + this.mScaleCenterX * (1 - this.mScaleX);
	}

	private float getTop() {
		return this.mY + this.mScaleCenterY * (1 - this.mScaleY);
	}

	public boolean collidesWith(final Shape pOtherShape) {
		return this.getLeft() < pOtherShape.getLeft() + pOtherShape.getWidthScaled() && pOtherShape.getLeft() < this.getLeft() + this.getWidthScaled()
				&& this.getTop() < pOtherShape.getTop() + pOtherShape.getHeightScaled() && pOtherShape.getTop() < this.getTop() + this.getHeightScaled();
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		return pX >= this.getLeft() && pX <= this.getLeft() + this.getWidthScaled() && pY >= this.getTop() && pY <= this.getTop() + this.getHeightScaled();
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
