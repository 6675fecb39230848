package com.caldenix.tankwar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts WarMain under Robolectric and drives it: engine time, taps on its render surface, Back. */
public class GameRule extends ExternalResource {
	public ActivityController<WarMain> controller;
	public WarMain activity;

	@Override
	protected void before() {
		WarMain.soundOn = true;
		WarMain.musicOn = true;
		WarMain.sceneName = null;
	}

	@Override
	protected void after() {
		if (controller != null) {
			controller.pause().stop().destroy();
		}
	}

	/** Builds WarMain and waits until the background load is done and the menu shows. */
	public WarMain startToMenu() {
		controller = Robolectric.buildActivity(WarMain.class).setup();
		activity = controller.get();
		long deadline = System.currentTimeMillis() + 30000;
		while (!"Menu".equals(WarMain.sceneName)) {
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError("the menu never showed");
			}
			advance(0.05f);
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		return activity;
	}

	/** Lets the engine run for this much clock time. */
	public void advance(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public View surface() {
		return activity.findViewById(R.id.xmllayoutexample_rendersurfaceview);
	}

	/** One pointer action on the render surface, then one frame so the engine takes it. */
	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		surface().dispatchTouchEvent(event);
		event.recycle();
		advance(0.02f);
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}
}
