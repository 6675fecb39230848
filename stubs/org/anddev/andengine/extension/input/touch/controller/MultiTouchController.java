// Stand-in for AndEngine GLES1, which no registry here serves: written from this game's calls. See README.
package org.anddev.andengine.extension.input.touch.controller;

import android.os.Build;
import android.view.MotionEvent;

import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.input.touch.controller.ITouchController;

/** Every pointer: a second finger's down and up come as that pointer's own DOWN and UP. */
public class MultiTouchController implements ITouchController {
	public MultiTouchController() throws MultiTouchException {
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
			throw new MultiTouchException();
		}
	}

	@Override
	public void onHandleMotionEvent(final MotionEvent pMotionEvent, final ITouchEventCallback pTouchEventCallback) {
		final int action = pMotionEvent.getActionMasked();
		final int index = pMotionEvent.getActionIndex();
		switch(action) {
			case MotionEvent.ACTION_MOVE:
				for(int i = 0; i < pMotionEvent.getPointerCount(); i++) {
					pTouchEventCallback.onTouchEvent(action, pMotionEvent.getX(i), pMotionEvent.getY(i), pMotionEvent.getPointerId(i));
				}
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_POINTER_UP:
				final int pointerAction = action == MotionEvent.ACTION_POINTER_DOWN ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP;
				pTouchEventCallback.onTouchEvent(pointerAction, pMotionEvent.getX(index), pMotionEvent.getY(index), pMotionEvent.getPointerId(index));
				break;
			default:
				if(action <= MotionEvent.ACTION_CANCEL) {
					pTouchEventCallback.onTouchEvent(action, pMotionEvent.getX(index), pMotionEvent.getY(index), pMotionEvent.getPointerId(index));
				}
		}
	}
}
