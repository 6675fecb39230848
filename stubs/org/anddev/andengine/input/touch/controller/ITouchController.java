// Stand-in for AndEngine GLES1, which no registry here serves: written from this game's calls. See README.
package org.anddev.andengine.input.touch.controller;

import android.view.MotionEvent;

/** Turns a view's MotionEvent into the pointer actions it stands for. */
public interface ITouchController {
	public void onHandleMotionEvent(final MotionEvent pMotionEvent, final ITouchEventCallback pTouchEventCallback);

	public static interface ITouchEventCallback {
		/** pAction is a TouchEvent action; the position is in view pixels. */
		public void onTouchEvent(final int pAction, final float pX, final float pY, final int pPointerID);
	}
}
