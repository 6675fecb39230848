package com.caldenix.tankwar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;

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
	}

	@Override
	protected void after() {
		if (controller != null) {
			controller.pause().stop().destroy();
		}
	}

	/** Builds WarMain and waits until the background load is done and the menu shows. */
	public WarMain startToMenu() {
		start();
		return untilMenu();
	}

	public WarMain start() {
		WarMain.sceneName = null;
		controller = Robolectric.buildActivity(WarMain.class).setup();
		activity = controller.get();
		return activity;
	}

	public WarMain untilMenu() {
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

	/** The scene that the engine shows. */
	public Scene scene() {
		return activity.getEngine().getScene();
	}

	/** The children of an entity that are of the given type, in attach order. */
	public static <T> java.util.List<T> children(Entity parent, Class<T> type) {
		java.util.List<T> found = new java.util.ArrayList<T>();
		for (int i = 0; i < parent.getChildCount(); i++) {
			if (type.isInstance(parent.getChild(i))) {
				found.add(type.cast(parent.getChild(i)));
			}
		}
		return found;
	}

	/** Reads a private static field of the game's own classes. */
	@SuppressWarnings("unchecked")
	public static <T> T get(Class<?> owner, String name) {
		try {
			Field field = owner.getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public static void set(Class<?> owner, String name, Object value) {
		try {
			Field field = owner.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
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
