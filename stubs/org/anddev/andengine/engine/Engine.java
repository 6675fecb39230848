// Stand-in for AndEngine GLES1, which no registry here serves: written from this game's calls. See README.
package org.anddev.andengine.engine;

import java.util.ArrayList;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.controller.ITouchController;
import org.anddev.andengine.input.touch.controller.SingleTouchController;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Runs the shown scene: while started it updates the scene about 60 times a second on the main
 * looper, by the time that really passed, and hands it the view's touches mapped to the camera.
 * There is no renderer: nothing is drawn.
 */
public class Engine implements View.OnTouchListener, ITouchController.ITouchEventCallback {
	private static final long FRAME_MILLISECONDS = 16;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private ITouchController mTouchController = new SingleTouchController();
	private final ArrayList<TouchEvent> mUpdateThreadTouchEvents = new ArrayList<TouchEvent>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;
	private float mSurfaceScaleX;
	private float mSurfaceScaleY;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			Engine.this.onUpdate((now - Engine.this.mLastTick) / 1000f);
			Engine.this.mLastTick = now;
			if(Engine.this.mRunning) {
				Engine.this.mHandler.postDelayed(this, FRAME_MILLISECONDS);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public void start() {
		if(!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mFrame, FRAME_MILLISECONDS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mFrame);
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public void setTouchController(final ITouchController pTouchController) {
		this.mTouchController = pTouchController;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public MusicManager getMusicManager() {
		if(!this.mEngineOptions.needsMusic()) {
			throw new IllegalStateException("To enable the MusicManager, check the EngineOptions!");
		}
		return this.mMusicManager;
	}

	public SoundManager getSoundManager() {
		if(!this.mEngineOptions.needsSound()) {
			throw new IllegalStateException("To enable the SoundManager, check the EngineOptions!");
		}
		return this.mSoundManager;
	}

	private void onUpdate(final float pSecondsElapsed) {
		// Touches kept for the update thread run first, on the scene of this frame.
		final ArrayList<TouchEvent> touchEvents = new ArrayList<TouchEvent>(this.mUpdateThreadTouchEvents);
		this.mUpdateThreadTouchEvents.clear();
		for(final TouchEvent touchEvent : touchEvents) {
			this.onSceneTouchEvent(touchEvent);
		}
		// Only the scene is updated each frame here; AndEngine's Engine also updates its own
		// registered update handlers and the camera.
		if(this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		// FillResolutionPolicy: the camera is stretched over the whole view.
		final Camera camera = this.mEngineOptions.getCamera();
		this.mSurfaceScaleX = camera.getWidth() / pView.getWidth();
		this.mSurfaceScaleY = camera.getHeight() / pView.getHeight();
		this.mTouchController.onHandleMotionEvent(pMotionEvent, this);
		return true;
	}

	@Override
	public void onTouchEvent(final int pAction, final float pSurfaceX, final float pSurfaceY, final int pPointerID) {
		final Camera camera = this.mEngineOptions.getCamera();
		final TouchEvent touchEvent = new TouchEvent(pAction, camera.getMinX() + pSurfaceX * this.mSurfaceScaleX, camera.getMinY() + pSurfaceY * this.mSurfaceScaleY, pPointerID);
		if(this.mEngineOptions.getTouchOptions().isRunOnUpdateThread()) {
			this.mUpdateThreadTouchEvents.add(touchEvent);
		} else {
			this.onSceneTouchEvent(touchEvent);
		}
	}

	private void onSceneTouchEvent(final TouchEvent pTouchEvent) {
		if(this.mScene != null) {
			this.mScene.onSceneTouchEvent(pTouchEvent);
		}
	}
}
