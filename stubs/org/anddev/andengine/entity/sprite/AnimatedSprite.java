// Stand-in for AndEngine GLES1, which no registry here serves: written from this game's calls. See README.
package org.anddev.andengine.entity.sprite;

import java.util.Arrays;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** A sprite of one tile that steps through the tiles by their frame durations, in milliseconds. */
public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private boolean mLoop;
	private boolean mAnimationRunning;
	private float mAnimationMilliseconds;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
		this.mTileCount = pTiledTextureRegion.getTileCount();
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.mCurrentTileIndex = pTileIndex;
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		final long[] frameDurations = new long[this.mTileCount];
		Arrays.fill(frameDurations, pFrameDurationEach);
		this.animate(frameDurations, 0, this.mTileCount - 1, pLoop);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		// Arrays.copyOf pads with zero durations or cuts the array to the range's length, while
		// AndEngine throws when the durations don't match the number of frames.
		this.mFrameDurations = Arrays.copyOf(pFrameDurations, pLastTileIndex - pFirstTileIndex + 1);
		this.mFirstTileIndex = pFirstTileIndex;
		this.mLoop = pLoop;
		this.mAnimationMilliseconds = 0;
		this.mCurrentTileIndex = pFirstTileIndex;
		this.mAnimationRunning = true;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if(this.mAnimationRunning) {
			long total = 0;
			for(final long frameDuration : this.mFrameDurations) {
				total += frameDuration;
			}
			this.mAnimationMilliseconds += pSecondsElapsed * 1000;
			if(!this.mLoop && this.mAnimationMilliseconds >= total) {
				this.mCurrentTileIndex = this.mFirstTileIndex + this.mFrameDurations.length - 1;
				this.mAnimationRunning = false;
			} else {
				long left = (long) this.mAnimationMilliseconds % total;
				int frame = 0;
				while(left >= this.mFrameDurations[frame]) {
					left -= this.mFrameDurations[frame++];
				}
				this.mCurrentTileIndex = this.mFirstTileIndex + frame;
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
