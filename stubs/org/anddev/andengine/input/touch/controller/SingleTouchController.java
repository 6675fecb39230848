// Stand-in for AndEngine GLES1, which no registry here serves: written from this game's calls. See README.
package org.anddev.andengine.input.touch.controller;

import android.view.MotionEvent;

/** The engine's default: the first pointer only. */
public class SingleTouchController implements ITouchController {
	@Override
	public void onHandleMotionEvent(final MotionEvent pMotionEvent, final ITouchEventCallback pTouchEventCallback) {
		final int action = pMotionEvent.getActionMasked();
		if(action <= MotionEvent.ACTION_CANCEL) {
			pTouchEventCallback.onTouchEvent(action, pMotionEvent.getX(), pMotionEvent.getY(), pMotionEvent.getPointerId(0));
		}
	}
}
