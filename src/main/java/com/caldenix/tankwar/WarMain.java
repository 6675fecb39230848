/*
 * Runs the game as an AndEngine layout activity, and keeps shared resources in static fields that
 * the scene classes read. The engine is built first with a fixed 800 by 480 landscape camera.
 * onLoadResources then loads only the splash image. onLoadScene shows that splash and hands
 * loadElements to an AsyncTaskLoader, which loads every other texture, the font, the music and the
 * sounds. The menu scene replaces the splash only once loading has completed and a 1.5-second
 * timer has fired, whichever comes later. After that, onLoadComplete sets up the banner and
 * interstitial ads, which the static show and hide helpers later control through the shared
 * handler.
 */
package com.caldenix.tankwar;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.caldenix.tankwar.customs.MySprite;
import com.caldenix.tankwar.customs.MyTextureRegionFactory;
import com.caldenix.tankwar.scenes.GameScene;
import com.caldenix.tankwar.scenes.MenuScene;
import com.caldenix.tankwar.scenes.SceneManager;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.input.touch.controller.MultiTouch;
import org.anddev.andengine.extension.input.touch.controller.MultiTouchController;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.Debug;

public class WarMain extends LayoutGameActivity implements IAccelerometerListener {
	// 画面カメラ
	public static Camera camera;
	/**
	 * Set to false whenever the splash scene is built and to true by its 1.5-second timer. The
	 * menu switch waits on it, so the splash stays up at least that long even when loading
	 * finishes sooner.
	 */
	private boolean loaded;

	/**
	 * Shared Handler that receives every posted Runnable here: the start of the async loader and
	 * each ad show, hide and reload call.
	 */
	public static Handler handler = new Handler();
	public static SharedPreferences settings;
	public static SharedPreferences.Editor editor;
	public static boolean soundOn = true;
	public static boolean musicOn = true;

	// 各種テクスチャリージョン
	private static TextureRegion splashRegion;
	public static TextureRegion bgRegion;
	public static TextureRegion roadRegion;
	public static TextureRegion cityRegion;
	public static TextureRegion tankBaseRegion;
	public static TextureRegion tankKnobRegion;
	public static TextureRegion tankEnemyRegion;
	public static TextureRegion soldier1Region;
	public static TextureRegion soldier2Region;
	public static TextureRegion controlBaseRegion;
	public static TextureRegion controlKnobRegion;
	public static TextureRegion aircraftRegion;
	public static TextureRegion bulletRegion;
	public static TextureRegion infoRegion;
	public static TextureRegion titleMainRegion;
	public static TextureRegion titleScoreRegion;
	public static TextureRegion titleLifeRegion;
	public static TextureRegion titleBestRegion;
	public static TextureRegion btnPlayRegion;
	public static TextureRegion btnQuitRegion;
	public static TextureRegion btnMenuRegion;
	public static TextureRegion btnResumeRegion;
	public static TextureRegion btnReplayRegion;
	public static TextureRegion btnSoundOffRegion;
	public static TextureRegion btnSoundOnRegion;
	public static TextureRegion btnMusicOffRegion;
	public static TextureRegion btnMusicOnRegion;

	public static Font textFont;
	// BGM
	public static Music mWarMusic;
	public static Music mWarMusic2;
	public static Music mRain;
	// SE
	public static Sound sBombDrop;
	public static Sound sFire1;
	public static Sound sFire2;
	public static Sound sExplode;
	public static Sound sDead;
	public static Sound sGrunt;

	// GameActivity（インスタンス化されるので調整の余地あり）
	public static LayoutGameActivity context;

	// シーン名
	public static String sceneName = null;

	// admob
	private static AdView adView;
	/**
	 * Assigned in onLoadComplete. showAdmobInterstitial dereferences it without a null check, so
	 * that method must not run before onLoadComplete.
	 */
	public static InterstitialAd interstitial;

	/**
	 * The camera spans world coordinates 0,0 to 800,480 whatever the device size.
	 * FillResolutionPolicy stretches that area to fill the render view, so scene positions can be
	 * written in those fixed units.
	 */
	@Override
	public Engine onLoadEngine() {
		WarMain.camera = new Camera(0, 0, GC.CAMERA_WIDTH, GC.CAMERA_HEIGHT);
		// The leading true requests a fullscreen engine.
		final EngineOptions eOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(), WarMain.camera);
		// loadElements takes its music and sound managers from the engine, which rely on these two
		// flags being set before the engine is created.
		eOptions.setNeedsMusic(true);
		eOptions.setNeedsSound(true);

		// Touch events are delivered on the update thread, so scene touch handlers run on the same
		// thread as update handlers such as the splash timer and the menu switch.
		eOptions.getTouchOptions().setRunOnUpdateThread(true);
		// Turns off vertex buffer objects, so rendering uses plain vertex arrays.
		eOptions.getRenderOptions().disableExtensionVertexBufferObjects();

		final Engine engine = new Engine(eOptions);
		try {
			// Multi-touch is installed only when the device reports support for it. If the check
			// throws MultiTouchException, the engine keeps its default touch controller.
			if(MultiTouch.isSupported(this)) {
				engine.setTouchController(new MultiTouchController());
			}
		} catch (final MultiTouchException e) {

		}

		// The static camera assigned above is the one the scenes share.
		return engine;
	}

	/**
	 * Loads only the splash here, so the first scene can appear quickly; everything else is
	 * deferred to loadElements. The asset base paths must be set first, because every later
	 * createFromAsset call, including those in loadElements, resolves its file name against them.
	 */
	@Override
	public void onLoadResources() {
		// MyTextureRegionFactoryのパス指定
		MyTextureRegionFactory.setAssetBasePath("gfx/");
		// Fontフォルダの指定
		FontFactory.setAssetBasePath("fonts/");
		// BGMフォルダ指定
		MusicFactory.setAssetBasePath("sounds/");
		SoundFactory.setAssetBasePath("sounds/");

		// ローディング画像ロード
		final BitmapTextureAtlas splashTexture = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The splash image sits at the atlas origin. Its 1024 by 512 atlas is large enough for the
		// 800 by 480 camera area.
		splashRegion = MyTextureRegionFactory.createFromAsset(splashTexture, this, "bgs/splash.png", 0, 0);
		// The splash atlas is uploaded directly through the engine's texture manager, not through
		// SceneManager like the atlases loaded later.
		this.getEngine().getTextureManager().loadTextures(splashTexture);
		// シーン関連のリソースを完了させる
		SceneManager.init(this);

		// loadElements reads WarMain.context for the font and passes it to GameScene.load, so this
		// must be set before the loader runs.
		WarMain.context = this;
	}

	/**
	 * リソース読み込み
	 */
	private void loadElements() {
		// Each image gets its own atlas, and every width and height is a power of two; the region
		// for each image is placed at 0,0.
		final BitmapTextureAtlas bgTexture = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas cityTexture = new BitmapTextureAtlas(1024, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas roadTexture = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas tankBaseTexture = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas tankKnobTexture = new BitmapTextureAtlas(128, 8, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas tankEnemyTexture = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas soldier1Texture = new BitmapTextureAtlas(32, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas soldier2Texture = new BitmapTextureAtlas(64, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas controlBaseTexture = new BitmapTextureAtlas(256, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas controlKnobTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas aircraftTexture = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas infoTexture = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas titleMainTexture = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas titleScoreTexture = new BitmapTextureAtlas(128, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas titleLifeTexture = new BitmapTextureAtlas(128, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas titleBestTexture = new BitmapTextureAtlas(128, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas bulletTexture = new BitmapTextureAtlas(32, 8, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas btnPlayTexture = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas btnQuitTexture = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas btnMenuTexture = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas btnResumeTexture = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas btnReplayTexture = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas btnSoundOffTexture = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas btnSoundOnTexture = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas btnMusicOffTexture = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final BitmapTextureAtlas btnMusicOnTexture = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		bgRegion = MyTextureRegionFactory.createFromAsset(bgTexture, this, "bgs/bg.jpg", 0, 0);
		cityRegion = MyTextureRegionFactory.createFromAsset(cityTexture, this, "city.png", 0, 0);
		roadRegion = MyTextureRegionFactory.createFromAsset(roadTexture, this, "road.png", 0, 0);
		tankBaseRegion = MyTextureRegionFactory.createFromAsset(tankBaseTexture, this, "tankBase.png", 0, 0);
		tankKnobRegion = MyTextureRegionFactory.createFromAsset(tankKnobTexture, this, "tankKnob.png", 0, 0);
		tankEnemyRegion = MyTextureRegionFactory.createFromAsset(tankEnemyTexture, this, "tankEnemy.png", 0, 0);
		soldier1Region = MyTextureRegionFactory.createFromAsset(soldier1Texture, this, "soldier1.png", 0, 0);
		soldier2Region = MyTextureRegionFactory.createFromAsset(soldier2Texture, this, "soldier2.png", 0, 0);
		controlBaseRegion = MyTextureRegionFactory.createFromAsset(controlBaseTexture, this, "control-base.png", 0, 0);
		controlKnobRegion = MyTextureRegionFactory.createFromAsset(controlKnobTexture, this, "control-knob.png", 0, 0);
		aircraftRegion = MyTextureRegionFactory.createFromAsset(aircraftTexture, this, "aircraft.png", 0, 0);
		infoRegion = MyTextureRegionFactory.createFromAsset(infoTexture, this, "info.png", 0, 0);
		titleMainRegion = MyTextureRegionFactory.createFromAsset(titleMainTexture, this, "title-main.png", 0, 0);
		titleScoreRegion = MyTextureRegionFactory.createFromAsset(titleScoreTexture, this, "title-score.png", 0, 0);
		titleLifeRegion = MyTextureRegionFactory.createFromAsset(titleLifeTexture, this, "title-life.png", 0, 0);
		titleBestRegion = MyTextureRegionFactory.createFromAsset(titleBestTexture, this, "title-best.png", 0, 0);
		bulletRegion = MyTextureRegionFactory.createFromAsset(bulletTexture, this, "bullet.png", 0, 0);
		btnPlayRegion = MyTextureRegionFactory.createFromAsset(btnPlayTexture, this, "btn-play.png", 0, 0);
		btnQuitRegion = MyTextureRegionFactory.createFromAsset(btnQuitTexture, this, "btn-quit.png", 0, 0);
		btnMenuRegion = MyTextureRegionFactory.createFromAsset(btnMenuTexture, this, "btn-menu.png", 0, 0);
		btnResumeRegion = MyTextureRegionFactory.createFromAsset(btnResumeTexture, this, "btn-resume.png", 0, 0);
		btnReplayRegion = MyTextureRegionFactory.createFromAsset(btnReplayTexture, this, "btn-replay.png", 0, 0);
		btnSoundOffRegion = MyTextureRegionFactory.createFromAsset(btnSoundOffTexture, this, "btn-sOff.png", 0, 0);
		btnSoundOnRegion = MyTextureRegionFactory.createFromAsset(btnSoundOnTexture, this, "btn-sOn.png", 0, 0);
		btnMusicOffRegion = MyTextureRegionFactory.createFromAsset(btnMusicOffTexture, this, "btn-mOff.png", 0, 0);
		btnMusicOnRegion = MyTextureRegionFactory.createFromAsset(btnMusicOnTexture, this, "btn-mOn.png", 0, 0);

		// Each of the 26 atlases created above is passed to SceneManager.loadTexture; the order
		// here differs from creation order only among the buttons.
		SceneManager.loadTexture(bgTexture);
		SceneManager.loadTexture(cityTexture);
		SceneManager.loadTexture(roadTexture);
		SceneManager.loadTexture(tankBaseTexture);
		SceneManager.loadTexture(tankKnobTexture);
		SceneManager.loadTexture(tankEnemyTexture);
		SceneManager.loadTexture(soldier1Texture);
		SceneManager.loadTexture(soldier2Texture);
		SceneManager.loadTexture(controlBaseTexture);
		SceneManager.loadTexture(controlKnobTexture);
		SceneManager.loadTexture(aircraftTexture);
		SceneManager.loadTexture(infoTexture);
		SceneManager.loadTexture(titleMainTexture);
		SceneManager.loadTexture(titleScoreTexture);
		SceneManager.loadTexture(titleLifeTexture);
		SceneManager.loadTexture(titleBestTexture);
		SceneManager.loadTexture(bulletTexture);
		SceneManager.loadTexture(btnPlayTexture);
		SceneManager.loadTexture(btnReplayTexture);
		SceneManager.loadTexture(btnResumeTexture);
		SceneManager.loadTexture(btnQuitTexture);
		SceneManager.loadTexture(btnMenuTexture);
		SceneManager.loadTexture(btnSoundOffTexture);
		SceneManager.loadTexture(btnSoundOnTexture);
		SceneManager.loadTexture(btnMusicOffTexture);
		SceneManager.loadTexture(btnMusicOnTexture);

		// フォント
		final BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(512, 512, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		// The font is 32 units high, antialiased and white. Its atlas uses nearest filtering,
		// unlike the bilinear atlases used for the images.
		textFont = FontFactory.createFromAsset(fontTexture, WarMain.context, "csmb.ttf", 32, true, Color.WHITE);

		// The font needs both steps: its atlas is loaded as a texture, and the font itself is
		// registered with loadFont.
		SceneManager.loadTexture(fontTexture);
		SceneManager.loadFont(textFont);

		// All music is in one try block. An IOException on any file is logged and skips the
		// remaining files in this block, leaving those fields null, but the sound block below
		// still runs.
		try {
			// ＢＧＭ関連
			mRain = MusicFactory.createMusicFromAsset(this.getEngine().getMusicManager(), this, "rain.mp3");
			mRain.setLooping(true);
			// Volumes are relative to each track's starting value. For example, if the start is 1,
			// rain becomes 1.5, mWarMusic becomes about 0.333, and mWarMusic2, which is scaled
			// from mWarMusic's already reduced volume, becomes 0.5.
			mRain.setVolume(mRain.getVolume() * 1.5f);
			mWarMusic = MusicFactory.createMusicFromAsset(this.getEngine().getMusicManager(), this, "war-loop1.mp3");
			mWarMusic.setVolume(mWarMusic.getVolume() / 3f);
			mWarMusic.setLooping(true);
			mWarMusic2 = MusicFactory.createMusicFromAsset(this.getEngine().getMusicManager(), this, "war-loop2.mp3");
			mWarMusic2.setVolume(mWarMusic.getVolume() * 1.5f);
			mWarMusic2.setLooping(true);
		} catch (IOException e) {
			Debug.e(e);
		}
		// Sounds load in a separate try block, so a failure here cannot stop the music loaded
		// above. A failure on one file leaves it and every later sound field in this block
		// unassigned.
		try {
			// ＳＥ関連
			sFire1 = SoundFactory.createSoundFromAsset(this.getEngine().getSoundManager(), this, "fire1.mp3");
			sFire2 = SoundFactory.createSoundFromAsset(this.getEngine().getSoundManager(), this, "fire2.mp3");
			sDead = SoundFactory.createSoundFromAsset(this.getEngine().getSoundManager(), this, "dead.mp3");
			sBombDrop = SoundFactory.createSoundFromAsset(this.getEngine().getSoundManager(), this, "bdrop.mp3");
			sDead = SoundFactory.createSoundFromAsset(this.getEngine().getSoundManager(), this, "dead.mp3");
			sGrunt = SoundFactory.createSoundFromAsset(this.getEngine().getSoundManager(), this, "grunt.mp3");
			sGrunt.setVolume(2);
			sExplode = SoundFactory.createSoundFromAsset(this.getEngine().getSoundManager(), this, "explode.mp3");
			sExplode.setVolume(3);
		} catch (IOException e) {
			Debug.e(e);
		}

		// Runs only after every region, font, music and sound field above has been assigned.
		GameScene.load(context);

	}

	/**
	 * Builds the splash scene. Its exit is gated on two conditions, the load finishing and the
	 * timer firing, whichever happens later.
	 */
	@Override
	public Scene onLoadScene() {
		final Scene scene = new Scene();

		// Reset here so that a rebuilt splash scene again waits for its own timer.
		loaded = false;

		final MySprite mSplash = new MySprite(0, 0, splashRegion);
		scene.attachChild(mSplash);

		// The false argument makes the timer fire once. It also unregisters itself in its
		// callback, so it is removed from the scene after firing.
		scene.registerUpdateHandler(new TimerHandler(1.5f, false, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				scene.unregisterUpdateHandler(pTimerHandler);
				loaded = true;
			}
		}));

		// workToDo runs loadElements. onComplete then adds a per-frame check instead of switching
		// scenes right away. For example, if loading ends at 0.8 seconds, the menu appears on the
		// first frame after 1.5 seconds; if loading takes 3 seconds, it appears on the first frame
		// after that.
		final IAsyncCallback callback = new IAsyncCallback() {

			@Override
			public void workToDo() {
				loadElements();
			}

			@Override
			public void onComplete() {
				scene.registerUpdateHandler(new IUpdateHandler() {
					@Override
					public void reset() {

					}

					@Override
					public void onUpdate(float pSecondsElapsed) {
						// Until the timer has set loaded, this check does nothing each frame.
						if (loaded)
							SceneManager.setScene(MenuScene.run());
					}
				});
			}
		};
		// The loader is started from a Runnable posted to the shared handler rather than from this
		// call, so onLoadScene returns the splash scene without waiting for loading.
		final Runnable async = new Runnable() {
			@Override
			public void run() {
				new AsyncTaskLoader().execute(callback);
			}
		};

		handler.post(async);

		return scene;
	}

	/**
	 * Finds the banner in the inflated layout and starts its first load, then creates the
	 * interstitial and starts loading it. The static ad helpers use adView and interstitial
	 * without null checks, so they depend on this method having run first.
	 */
	@Override
	public void onLoadComplete() {
		// admob設定
		// Look up the AdView as a resource and load a request.
	    adView = this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);

	    // Create the interstitial.
	    interstitial = new InterstitialAd(this);
	    // The interstitial's ad unit id comes from a string resource.
	    interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));

	    // Create ad request.
	    AdRequest adRequest2 = new AdRequest.Builder().build();

	    // Begin loading your interstitial.
	    interstitial.loadAd(adRequest2);
	}

	@Override
	public void onAccelerometerChanged(final AccelerometerData pAccelerometerData) {
	}

	/**
	 * LayoutGameActivity inflates this layout and renders into the view named by
	 * getRenderSurfaceViewID. That layout must therefore contain both that view and the adView
	 * looked up in onLoadComplete.
	 */
	@Override
	protected int getLayoutID() {
		return R.layout.activity_main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}

	/**
	 * Back is ignored while sceneName is null, for example during the splash. It closes the
	 * activity from the menu and otherwise hands control to GameScene.back. The default back
	 * behaviour is never invoked.
	 */
	@Override
	public void onBackPressed() {
		if(sceneName != null) {
			if(sceneName == "Menu") {
				context.finish();
			} else {
				GameScene.back();
			}
		}
	}

	/**
	 * admob full screen villバンナー呼び出し
	 */
	public static void showAdmobInterstitial() {
	    // If an interstitial is ready, it is shown and a new one is requested at once. If none is
	    // ready, only the request is made. Either way, each call leaves exactly one new load in
	    // progress.
	    Runnable rev = new Runnable(){
	        @Override
	        public void run() {
	            if (interstitial.isLoaded()) {
	                interstitial.show();
	                // Create ad request.
	                AdRequest adRequest = new AdRequest.Builder().build();
	                // Begin loading your interstitial.
	                interstitial.loadAd(adRequest);
	            } else {
	                // Create ad request.
	                AdRequest adRequest = new AdRequest.Builder().build();
	                // Begin loading your interstitial.
	                interstitial.loadAd(adRequest);
	           }
	        }
	    };
	    // Posting lets game code call this from any thread; the ad calls then run on the handler's
	    // thread.
	    handler.post(rev);
	}

	/**
	 *  admob banner 呼び出し
	 */
    public static void showAdmobBanner(){
	    // VISIBLE shows the banner again after HideAdmobBanner. adView must already be assigned by
	    // onLoadComplete when this runs.
	    Runnable rev = new Runnable(){
	        @Override
	        public void run() {
	        		adView.setVisibility(View.VISIBLE);
	        	}
	    	};
	    handler.post(rev);

    }

	/**
	  *  admob banner 隠す
	  */
    public static void HideAdmobBanner(){
    	 // GONE hides the banner and also frees its space in the layout, unlike INVISIBLE.
    	 Runnable rev = new Runnable(){
	         @Override
	         public void run() {
	        	 adView.setVisibility(View.GONE);
	         }
    	 };
    	 handler.post(rev);
    }
}
