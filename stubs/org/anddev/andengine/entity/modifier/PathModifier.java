// Stand-in for AndEngine GLES1, which no registry here serves: written from this game's calls. See README.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;

/**
 * Moves its entity along the path's points at an even speed, so that it reaches the last point
 * when the duration has passed, and leaves it there.
 */
public class PathModifier implements IEntityModifier {
	private final float mDuration;
	private final Path mPath;
	private float mSecondsElapsed;

	public PathModifier(final float pDuration, final Path pPath) {
		this.mDuration = pDuration;
		this.mPath = pPath;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		if(!this.isFinished()) {
			this.mSecondsElapsed = Math.min(this.mSecondsElapsed + pSecondsElapsed, this.mDuration);
			this.mPath.setAt(this.mSecondsElapsed / this.mDuration, pEntity);
		}
	}

	@Override
	public boolean isFinished() {
		return this.mSecondsElapsed >= this.mDuration;
	}

	public static class Path {
		private final float[] mCoordinatesX;
		private final float[] mCoordinatesY;
		private int mCount;

		public Path(final int pLength) {
			this.mCoordinatesX = new float[pLength];
			this.mCoordinatesY = new float[pLength];
		}

		public Path to(final float pX, final float pY) {
			this.mCoordinatesX[this.mCount] = pX;
			this.mCoordinatesY[this.mCount] = pY;
			this.mCount++;
			return this;
		}

		private float segmentLength(final int pIndex) {
			return (float) Math.hypot(this.mCoordinatesX[pIndex + 1] - this.mCoordinatesX[pIndex], this.mCoordinatesY[pIndex + 1] - this.mCoordinatesY[pIndex]);
		}

		/** Puts the entity at the given share (0..1) of the path's whole length. */
		void setAt(final float pShare, final Entity pEntity) {
			float total = 0;
			for(int i = 0; i < this.mCount - 1; i++) {
				total += this.segmentLength(i);
			}
			float left = pShare * total;
			for(int i = 0; i < this.mCount - 1; i++) {
				final float length = this.segmentLength(i);
				if(left <= length && length > 0) {
					final float t = left / length;
					pEntity.setPosition(this.mCoordinatesX[i] + t * (this.mCoordinatesX[i + 1] - this.mCoordinatesX[i]), this.mCoordinatesY[i] + t * (this.mCoordinatesY[i + 1] - this.mCoordinatesY[i]));
					return;
				}
				left -= length;
			}
			pEntity.setPosition(this.mCoordinatesX[this.mCount - 1], this.mCoordinatesY[this.mCount - 1]);
		}
	}
}
