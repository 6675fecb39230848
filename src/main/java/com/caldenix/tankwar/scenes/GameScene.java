/*
 * Builds and drives the single gameplay scene of a side-scrolling tank battle, with all state held
 * in static fields. load() must run first to create the texture regions. run() then builds a fresh
 * Scene in a fixed order: scrolling layers, particles, pooled bullets, the player tank, a queue of
 * 20 enemies, a suicide tanker, a bomber, rain, the aiming slider and the HUD. Behaviour runs each
 * frame in anonymous onManagedUpdate overrides and in TimerHandlers, which share lifeNum,
 * scoreNum, rotNum, the bullet pools and their round-robin indices. back() toggles a PausedScene,
 * and when life reaches zero an OverScene is attached with the score.
 */
package com.caldenix.tankwar.scenes;

import com.caldenix.tankwar.Duration;
import com.caldenix.tankwar.GC;
import com.caldenix.tankwar.WarMain;
import com.caldenix.tankwar.customs.MySprite;
import com.caldenix.tankwar.customs.MyTextureRegionFactory;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.CircleParticleEmitter;
import org.anddev.andengine.entity.particle.emitter.IParticleEmitter;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AccelerationInitializer;
import org.anddev.andengine.entity.particle.initializer.AlphaInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ColorModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.MathUtils;

public class GameScene {

	/**
	 * Replaced by a new Scene on every run(); the bullet pools, enemies and timers of a run are
	 * all attached to it.
	 */
	static Scene scene;
	/**
	 * Set by back() when pausing and needed when resuming, to tell the paused scene to close.
	 */
	private static Scene pausedScene;
	/**
	 * Background and road tiles point at each other so that each one can wrap to the right of its
	 * neighbour.
	 */
	private static MySprite bg1, bg2, fg1, fg2, fg3, fg4;
	private static Rectangle ground;

	/**
	 * The player's hull; all enemy shots, enemies, the suicide tanker and the bomb test collisions
	 * against it.
	 */
	static MySprite tankBase;
	/**
	 * The barrel; it is moved every frame to sit on tankBase and is rotated to rotNum.
	 */
	private static MySprite tankKnob;
	/**
	 * setEnemy leaves these at the point just past the last enemy; the explosions, suicide tanker,
	 * bomb and aircraft then use that point as their parking spot when idle.
	 */
	private static float tankInitX, tankInitY;

	/**
	 * Round-robin indices into bulletsArmy and bulletsTank; each wraps back to 0 after index 19.
	 */
	private static int nextArmyBulletNum, nextTankBulletNum;
	private static int scoreNum;

	/**
	 * One shared sprite per explosion type; a new explosion moves it and restarts its animation,
	 * so only one of each type shows at a time.
	 */
	private static AnimatedSprite explosion, explosion2;
	
	/**
	 * Player health, counted down from lifeTotalNum and clamped at 0 by every damage path; zero
	 * ends the game through the life text's update.
	 */
	private static int lifeNum;
	
	private static TextureRegion bombRegion;
	private static TextureRegion dirtRegion;
	private static TextureRegion particleRegion;
	private static TiledTextureRegion explodeRegion;
	private static TiledTextureRegion explode2Region;

	/**
	 * Off-screen parking position (-900, -900) for pooled bullets that are not in flight.
	 */
	private static float bulletInitX;
	private static float bulletInitY;
	/**
	 * Barrel angle in degrees, written by the slider and read by tankKnob, the aim line and the
	 * firing code.
	 */
	private static float rotNum;
	private static MySprite controlBase, controlKnob;
	/**
	 * Set to true in init; a touch-down only arms a shot when it is true.
	 */
	private static boolean canFire;
	private static boolean isPaused, isGameOver;
	/**
	 * Index of the next player bullet to reuse; after 20 shots it wraps and reuses the oldest one.
	 */
	private static int nextBulletNum;
	/**
	 * List order matters: enemy i respawns behind enemy i-1, and enemy 0 respawns behind the last.
	 */
	private static ArrayList<MySprite> enemyTanks;
	private static ArrayList<MySprite> bullets;
	private static ArrayList<Rectangle> bulletsArmy;
	private static ArrayList<Rectangle> bulletsTank;

	private static MySprite aircraft;
	private static MySprite bomb;
	private static PhysicsHandler aircraftHandler;
	private static PhysicsHandler bombHandler;
	/**
	 * Limits each aircraft pass to one bomb; the 12 s aircraft timer clears it.
	 */
	private static boolean bombSpawned;
	private static MySprite info;

	private static MySprite suicideTanker;
	private static PhysicsHandler suicideTankerHandler;

	/**
	 * Emission rate bounds per second and the particle cap for the smoke system.
	 */
	private static final float RATE_MIN = 10.0f;
	private static final float RATE_MAX = 20.0f;
	private static final int PARTICLES_MAX = 100;
	private static TiledTextureRegion rainRegion;
	/**
	 * Denominator of the life percentage shown in the HUD.
	 */
	private static int lifeTotalNum;

	/**
	 * Creates one atlas per image and loads each through SceneManager; it must run before run(),
	 * because the setup methods read these regions. Both explosion sheets are cut into 5x5 = 25
	 * tiles, so tile 24 is the last frame.
	 */
	public static void load(LayoutGameActivity context) {
		BitmapTextureAtlas rainTextureAtlas = new BitmapTextureAtlas(1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The rain sheet is split into 3 columns by 2 rows; setRain animates only frames 0 to 3 of
		// it.
		rainRegion = MyTextureRegionFactory.createTiledFromAsset(
				rainTextureAtlas, context, "Anims/rain.png", 0, 0, 3, 2);
		SceneManager.loadTexture(rainTextureAtlas);

		BitmapTextureAtlas dirtTextureAtlas = new BitmapTextureAtlas(32, 32,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		dirtRegion = MyTextureRegionFactory.createFromAsset(dirtTextureAtlas,
				context, "dirtclod.png", 0, 0);
		SceneManager.loadTexture(dirtTextureAtlas);

		BitmapTextureAtlas particleTextureAtlas = new BitmapTextureAtlas(64,
				64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		particleRegion = MyTextureRegionFactory.createFromAsset(
				particleTextureAtlas, context, "particleFire.png", 0, 0);
		SceneManager.loadTexture(particleTextureAtlas);

		BitmapTextureAtlas bombBitmapTextureAtlas = new BitmapTextureAtlas(32,
				32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bombRegion = MyTextureRegionFactory.createFromAsset(
				bombBitmapTextureAtlas, context, "bomb.png", 0, 0);
		SceneManager.loadTexture(bombBitmapTextureAtlas);

		BitmapTextureAtlas explodeBitmapTextureAtlas = new BitmapTextureAtlas(
				512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		explodeRegion = MyTextureRegionFactory.createTiledFromAsset(
				explodeBitmapTextureAtlas, context, "Anims/explosion.png", 0,
				0, 5, 5);
		SceneManager.loadTexture(explodeBitmapTextureAtlas);

		BitmapTextureAtlas explode2BitmapTextureAtlas = new BitmapTextureAtlas(
				128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		explode2Region = MyTextureRegionFactory.createTiledFromAsset(
				explode2BitmapTextureAtlas, context,
				"Anims/explosion2.png", 0, 0, 5, 5);
		SceneManager.loadTexture(explode2BitmapTextureAtlas);
	}

	/**
	 * The order of calls matters. init needs the new scene to attach its bullet pools to. setEnemy
	 * reads tankBase, so it must follow setTank, and it also sets tankInitX/Y, which
	 * setSuicideTanker and setAircraft reuse. showInfo places itself relative to controlBase, so
	 * it comes after setControls. Attach order is also draw order: the smoke is drawn between the
	 * background and the road, and the HUD on top.
	 */
	public static Scene run() {
		scene = new Scene();
		
		WarMain.sceneName= "Game";
		WarMain.HideAdmobBanner();

		// The background is attached first so that everything added later is drawn over it.
		setBackground();
		setBigSmokeParticles();
		setForeground();

		// Resets score, life, angle and flags, then builds the three bullet pools before any
		// shooter exists.
		init();

		setTank();
		setDirtParticles();

		// Each enemy's fire timer and bullet checks index the 20-element pools, so those pools
		// must already exist.
		setEnemy();
		setSuicideTanker();
		setAircraft();
		setRain();

		// The slider is attached after the rain, so it stays above it.
		setControls();

		setSceneTouchListener();

		showInfo();
		
        MySprite scoreTitle = new MySprite(10, 10, WarMain.titleScoreRegion);
        scene.attachChild(scoreTitle);
        
        // The length of "Score: 0123456789" (17 characters) sets the text buffer capacity, and the
        // score must fit in it.
        ChangeableText scoreText = new ChangeableText(10, 10, WarMain.textFont, "Score: 0", "Score: 0123456789".length()) {
        	// Caches the last score shown, so the text is rebuilt only when scoreNum changes
        	// rather than on every frame.
        	private int tmpScore= scoreNum;
        	@Override
        	protected void onManagedUpdate(final float pSecondsElapsed) {
        		super.onManagedUpdate(pSecondsElapsed);
        		if ( tmpScore != scoreNum ) {
        			tmpScore= scoreNum;
        			setText(""+scoreNum);
        		}
			};
        };
        scoreText.setPosition(scoreTitle.getX()+ scoreTitle.getWidth()+ 10, 10);
        scoreText.setText("0123456789");
        scoreText.setText(""+scoreNum);
        scoreText.setColor(0.2f, 0.2f, 0.2f);
        scene.attachChild(scoreText);
        
        MySprite lifeTitle = new MySprite(10, 10, WarMain.titleLifeRegion);
        ChangeableText lifeText = new ChangeableText(10, 10, WarMain.textFont, "Life: 100", "Score: 0123456789".length()) {
        	private int tmpNum= lifeNum;
        	@Override
        	protected void onManagedUpdate(final float pSecondsElapsed) {
        		super.onManagedUpdate(pSecondsElapsed);
        		if ( tmpNum != lifeNum ) {
        			tmpNum= lifeNum;
        			// The float cast avoids integer division; for example 1499 / 1500 * 100 =
        			// 99.93, which truncates to 99, while integer division would give 0.
        			setText(""+ (int)((float)lifeNum/lifeTotalNum*100));
        			// isGameOver makes sure OverScene is attached only once; it also makes back()
        			// ignore later presses.
        			if ( lifeNum == 0 && !isGameOver ) {
						isGameOver = true;
        				scene.setChildScene(OverScene.run(scoreNum), false, true, true);
        			}
        		}
			};
        };
        lifeText.setText("0123456789");
        lifeText.setText(""+ (int)((float)lifeNum/lifeTotalNum*100));
        
        // Right-aligns the HUD: the text ends 10 px before the camera's right edge and the title
        // sits 10 px left of it. Both use the width measured after the initial "100" is set.
        lifeTitle.setPosition(GC.CAMERA_WIDTH- lifeText.getWidth()- lifeTitle.getWidth()- 20, 10);
        lifeText.setPosition(GC.CAMERA_WIDTH- lifeText.getWidth()- 10, 10);
        lifeText.setColor(0.2f, 0.2f, 0.2f);

        scene.attachChild(lifeText);
        scene.attachChild(lifeTitle);
        
		return scene;

	}

	/**
	 * Because the fields are static and survive between runs, the lists are cleared and refilled
	 * rather than reallocated; their old sprites belonged to the previous scene.
	 */
	private static void init() {
		
		if( WarMain.musicOn ) {
			WarMain.mRain.play();
			WarMain.mWarMusic.play();
			WarMain.mWarMusic2.play();
		}

		scoreNum= 0;
		// At 1500 life, army bullets (1 each), tank shells (2) and contact, suicide tanker or bomb
		// hits (10 each) drain it gradually.
		lifeNum= 1500;
		lifeTotalNum= 1500;
		
		// Starting barrel angle; the slider overwrites it as soon as it is dragged.
		rotNum = -10.0f;
		bulletInitX = -900;
		bulletInitY = -900;

		nextBulletNum = 0;
		nextArmyBulletNum = 0;
		nextTankBulletNum = 0;
		canFire = true;
		
		isGameOver = false;
		isPaused = false;
		
		if ( bullets != null )
			bullets.clear();
		else
			bullets = new ArrayList<MySprite>();
		if ( bulletsArmy != null )
			bulletsArmy.clear();
		else
			bulletsArmy= new ArrayList<Rectangle>();
		if ( bulletsTank != null )
			bulletsTank.clear();
		else
			bulletsTank = new ArrayList<Rectangle>();
		// Builds 20 of each bullet kind, hidden and parked; the firing methods later assign each
		// one a PathModifier, which is kept in its user data so it can be unregistered when the
		// bullet is recycled.
		for(int i = 0; i < 20; i++) {
			MySprite bullet = new MySprite(bulletInitX, bulletInitY, WarMain.bulletRegion
					.deepCopy()) {
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					// A player bullet is recycled once it lies entirely outside the camera: it is
					// hidden, its path is removed and it is sent back to the parking spot.
					if ( getX() > GC.CAMERA_WIDTH || getX()+getWidth() < 0
							|| getY() > GC.CAMERA_HEIGHT || getY()+getHeight() < 0 ) {
						setVisible(false);
						PathModifier modify = (PathModifier) getUserData();
						unregisterEntityModifier(modify);
						setPosition(bulletInitX, bulletInitY);
					}
					super.onManagedUpdate(pSecondsElapsed);
				}
			};
			// A 3x2 soldier bullet; touching the hull or barrel recycles it and takes 1 life,
			// never going below 0.
			Rectangle bulletArmy= new Rectangle(bulletInitX, bulletInitY, 3 , 2) {
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					if ( collidesWith(tankBase) ||collidesWith(tankKnob) ) {
						setVisible(false);
						PathModifier modify = (PathModifier) getUserData();
						unregisterEntityModifier(modify);
						setPosition(bulletInitX, bulletInitY);
						if(lifeNum>0) {
							lifeNum--;
							System.out.println("LifeNum= "+lifeNum);
						}
					}
					super.onManagedUpdate(pSecondsElapsed);
				}
			};
			// An 8x4 tank shell costs 2 life; at exactly 1 it drops to 0 instead of going
			// negative.
			Rectangle bulletTank= new Rectangle(bulletInitX, bulletInitY, 8 , 4) {
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					if ( collidesWith(tankBase) ||collidesWith(tankKnob) ) {
						setVisible(false);
						PathModifier modify = (PathModifier) getUserData();
						unregisterEntityModifier(modify);
						setPosition(bulletInitX, bulletInitY);
						if(lifeNum>1)
							lifeNum= lifeNum-2;
						else if ( lifeNum == 1 )
							lifeNum=0;
						System.out.println("LifeNum= "+lifeNum);
					}
					super.onManagedUpdate(pSecondsElapsed);
				}
			};
			bullet.setVisible(false);
			bulletArmy.setVisible(false);
			bulletTank.setVisible(false);
			scene.attachChild(bullet);
			scene.attachChild(bulletArmy);
			scene.attachChild(bulletTank);
			bullets.add(bullet);
			bulletsArmy.add(bulletArmy);
			bulletsTank.add(bulletTank);
		}
	}
	
	/**
	 * Toggles pause, and does nothing once the game is over. Pausing shows the ad banner, overlays
	 * PausedScene as a modal child and pauses the three tracks. Resuming closes the overlay and
	 * restarts the audio only if music is enabled.
	 */
	public static void back() {
		if ( !isGameOver ) {
			if ( !isPaused ) {
				WarMain.showAdmobBanner();
				isPaused= true;
				pausedScene = PausedScene.run();
		        scene.setChildScene(pausedScene, false, true, true);
				WarMain.mRain.pause();
				WarMain.mWarMusic.pause();
				WarMain.mWarMusic2.pause();
		    } else {
		    	WarMain.HideAdmobBanner();
		    	isPaused= false;
		    	pausedScene.back();
		    	if (WarMain.musicOn){
					WarMain.mRain.play();
					WarMain.mWarMusic.play();
					WarMain.mWarMusic2.play();
				}
		    }
		}
	}

	/**
	 * Lines up 20 random enemies to the right of x 950, all moving left at 30 px/s. They are then
	 * recycled forever: killing or touching an enemy teleports it to the back of the queue. Each
	 * enemy also gets its own repeating fire timer.
	 */
	private static void setEnemy() {
		tankInitX = 950f;
		if(enemyTanks != null)
			enemyTanks.clear();
		else
			enemyTanks= new ArrayList<MySprite>();
		// Per-enemy half gap. tankInitX is advanced by it both before and after creating an enemy,
		// so the left edges of enemies i-1 and i are diffX[i-1] + diffX[i] apart; for example, a
		// soldier followed by a tank are 20 + 60 = 80 px apart.
		float diffX[] = new float[20];
		for(int i = 0; i < 20; i++) {
			// A copy of the loop index that the anonymous class can capture.
			int thisNum = i;
			TextureRegion enemyType;
			int enemyNum, enemyLifeNum;
			// The range is inclusive, 1 to 8: rolls 1–3 give soldier1 (3 in 8), 4–6 give soldier2
			// (3 in 8), and 7–8 give a tank (2 in 8).
			int randomEnemy= MathUtils.random(1, 8);
			if ( randomEnemy <= 3 ) {
				enemyType= WarMain.soldier1Region.deepCopy();
				// The vertical offset from the hull's top differs per type, so that each sprite
				// stands on the road.
				tankInitY = tankBase.getY() + 8;
				diffX[i] = 20f;
				enemyNum= 1;
				enemyLifeNum= 1;
			} else {
				if ( randomEnemy > 3 && randomEnemy <= 6 ) {
					enemyType= WarMain.soldier2Region.deepCopy();
					tankInitY = tankBase.getY() + 14f;
					enemyNum= 2;
					diffX[i] = 20f;
					enemyLifeNum= 1;
				} else {
					enemyType = WarMain.tankEnemyRegion.deepCopy();
					tankInitY= tankBase.getY();
					diffX[i] = 60f;
					enemyNum= 3;
					enemyLifeNum= 4;
				}
			}
			tankInitX += diffX[i];
			final MySprite enemyTank = new MySprite(tankInitX, tankInitY,
					enemyType) {
				// Hits left before this enemy dies: one for soldiers, four for tanks; it is
				// restored on each respawn.
				private int life= enemyLifeNum;
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					// on contact or death the enemy respawns behind the one ahead of it in the queue
					if ( collidesWith(tankBase) || collidesWith(tankKnob) ) {
						// On contact only tank-type enemies cost the player 10 life (clamped at
						// 0); soldiers simply explode and respawn.
						if ( thisNum == 0 ) {
							if ( enemyNum == 3 ) {
								explode(getX()+getWidth()/2, getY()+getHeight()/2);
								if ( lifeNum >= 10 ) { 
									lifeNum= lifeNum- 10;
								} else {
									lifeNum= 0;	
								}
							}
							else
							explode2(getX()+getWidth()/2, getY()+getHeight()/2);
							// Enemy 0 has no predecessor, so it wraps behind the last enemy in the
							// list, keeping the same spacing as the initial layout.
							float x = enemyTanks.get(enemyTanks.size()-1).getX();
							setPosition(x+enemyTanks.get(enemyTanks.size()-1).getWidth()+diffX[enemyTanks.size()-1]+diffX[0], getY());
						}
						else {
							if ( enemyNum == 3 ) {
								explode(getX()+getWidth()/2, getY()+getHeight()/2);
								if ( lifeNum >= 10 ) { 
									lifeNum= lifeNum- 10;
								} else {
									lifeNum= 0;
								}
							}
							else
							explode2(getX()+getWidth()/2, getY()+getHeight()/2);
							float x = enemyTanks.get(thisNum-1).getX();
							setPosition(x+enemyTanks.get(thisNum-1).getWidth()+diffX[thisNum-1]+diffX[thisNum], getY());
						}
					}
					// Enemies still further right than x 795 ignore player bullets.
					if ( getX() < 795 ) {
						for ( int i= 0; i < 20; i++ ) {
							// The visibility check skips parked bullets; a hit recycles the bullet
							// just as leaving the screen does.
							if ( collidesWith(bullets.get(i)) && bullets.get(i).isVisible() ) {
								bullets.get(i).setVisible(false);
								PathModifier modify = (PathModifier) bullets.get(i).getUserData();
								bullets.get(i).unregisterEntityModifier(modify);
								bullets.get(i).setPosition(bulletInitX, bulletInitY);
								life--;
								if ( life == 0 ) {
									if ( thisNum == 0 ) {
										if ( enemyNum == 3 )
											explode(getX()+getWidth()/2, getY()+getHeight()/2);
										else
											explode2(getX()+getWidth()/2, getY()+getHeight()/2);
										// After a kill the respawn gap is a flat 20 px instead of
										// the diffX sum used on contact.
										float x = enemyTanks.get(enemyTanks.size()-1).getX();
										setPosition(x+enemyTanks.get(enemyTanks.size()-1).getWidth()+20f, getY());
									}
									else {
										if ( enemyNum == 3 )
											explode(getX()+getWidth()/2, getY()+getHeight()/2);
										else
											explode2(getX()+getWidth()/2, getY()+getHeight()/2);
										float x = enemyTanks.get(thisNum-1).getX();
										setPosition(x+enemyTanks.get(thisNum-1).getWidth()+20f, getY());
									}
									life= enemyLifeNum;
									// A kill scores 1 for a soldier and 3 for a tank.
									if(enemyNum == 1 || enemyNum == 2)
										scoreNum=scoreNum+1;
									else
										scoreNum=scoreNum+3;
								}
							}
						}
					}
					super.onManagedUpdate(pSecondsElapsed);
				}
			};
			scene.attachChild(enemyTank);
			enemyTanks.add(enemyTank);
			// The physics handler is stored as user data. The -30 px/s speed equals the road's
			// scroll speed, so ground units keep pace with the road.
			PhysicsHandler enemyTankHandler = new PhysicsHandler(enemyTank);
			enemyTank.registerUpdateHandler(enemyTankHandler);
			enemyTank.setUserData(enemyTankHandler);
			enemyTankHandler.setVelocityX(-30);
			tankInitX += diffX[i];
			if ( enemyNum == 1 || enemyNum == 2 ) {
				// The interval is drawn once per enemy, between 2 and 4 s, and then repeats; an
				// enemy shoots only once its right edge is left of x 750.
				float randomTime= MathUtils.random(2.0f, 4.0f);
				scene.registerUpdateHandler(new TimerHandler(randomTime, true,
						new ITimerCallback() {
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								if(enemyTank.getX() + enemyTank.getWidth() < 750) {
									float tankRightX= tankBase.getX()+ tankBase.getWidth();
									float dist= enemyTank.getX()- tankRightX; float flightTime;
									// flightTime is the PathModifier duration in seconds, so a larger
									// value means a slower shot. The distance bands give 0.2 s
									// when closer than 50 px, rising by 0.2 per 100 px up to 1.0 s
									// at 350 px or more.
									if ( dist < 50 ) flightTime= 0.2f;
									else
									if ( dist >= 50 && dist < 150 ) flightTime= 0.4f;
									else
									if ( dist >= 150 && dist < 250 ) flightTime= 0.6f;
									else
									if ( dist >= 250 && dist < 350 ) flightTime= 0.8f;
									else
										flightTime= 1.0f;
									fireArmyBullets(enemyTank.getX(), enemyTank.getY(), flightTime, enemyNum);
									if(WarMain.soundOn) WarMain.sFire1.play();
									// a burst of extra shots, 0.3s apart
									int randomFireTimes= MathUtils.random(1, 4);
									// Extra shots start 0.2 s after the first and are 0.3 s apart;
									// with 4 extra shots they fire at 0.2, 0.5, 0.8 and 1.1 s.
									// Each one-shot timer removes itself, and each shot uses the
									// enemy's position at the moment it fires.
									float diff= 0.2f;
									for ( int i= 0; i< randomFireTimes; i++ ) {
										scene.registerUpdateHandler(new TimerHandler(diff, false, new ITimerCallback() {
											@Override
											public void onTimePassed(TimerHandler pTimerHandler) {
												fireArmyBullets(enemyTank.getX(), enemyTank.getY(), flightTime, enemyNum);
												scene.unregisterUpdateHandler(pTimerHandler);
											}
										}));
										diff+= 0.3f;
									}
								}
							}
						}));
			} else {
				// Tank enemies follow the same cadence but fire one slower shell per trigger.
				float randomTime= MathUtils.random(2.0f, 4.0f);
				scene.registerUpdateHandler(new TimerHandler(randomTime, true,
						new ITimerCallback() {
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								if(enemyTank.getX() + enemyTank.getWidth() < 750) {
									float tankRightX= tankBase.getX()+ tankBase.getWidth();
									float dist= enemyTank.getX()- tankRightX; float flightTime;
									// Same distance bands as the soldiers, with longer durations
									// of 0.3 to 1.4 s, so shells travel more slowly; for example,
									// at 200 px away a shell takes 0.8 s.
									if ( dist < 50 ) flightTime= 0.3f;
									else
									if ( dist >= 50 && dist < 150 ) flightTime= 0.5f;
									else
									if ( dist >= 150 && dist < 250 ) flightTime= 0.8f;
									else
									if ( dist >= 250 && dist < 350 ) flightTime= 1.1f;
									else
										flightTime= 1.4f;
									// The muzzle is offset 5 px left of and 8 px below the enemy's
									// top-left corner.
									fireTankBullets(enemyTank.getX()-5, enemyTank.getY()+8, flightTime);
								}
							}
						}));
			}
		}
		// The explosion sprites start at the point past the queue, showing their last frame (24)
		// so that they look idle until explode() moves them.
		explosion = new AnimatedSprite(tankInitX, tankInitY, explodeRegion);
		explosion.setCurrentTileIndex(24);		
		scene.attachChild(explosion);
		
		explosion2= new AnimatedSprite(tankInitX, tankInitY, explode2Region);
		explosion2.setCurrentTileIndex(24);
		// The small explosion is squashed to 0.6 of its width and stretched to 1.2 of its height.
		explosion2.setScale(0.6f, 1.2f);
		scene.attachChild(explosion2);
	}
	
	/**
	 * A tank that charges in from the left every 9 s. It takes 4 hits and is worth 3 points, and
	 * ramming the hull costs the player 10 life. It waits at the tankInitX/Y parking spot with
	 * zero velocity between runs.
	 */
	private static void setSuicideTanker() {
		suicideTanker= new MySprite(tankInitX, tankInitY, WarMain.tankEnemyRegion.deepCopy()) {
			private int life= 4;
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				// Only the hull is tested here, not the barrel, unlike the queued enemies.
				if ( collidesWith(tankBase) ) {
					explode(getX()+getWidth()/2, getY()+getHeight()/2);
					setPosition(tankInitX, tankInitY);
					suicideTankerHandler.setVelocity(0); 
					if ( lifeNum >= 10 ) { 
						lifeNum= lifeNum- 10;
					} else {
						lifeNum= 0;	
					}
				}
				for ( int i= 0; i < 20; i++ ) {
					if ( collidesWith(bullets.get(i)) && bullets.get(i).isVisible() ) {
						bullets.get(i).setVisible(false);
						PathModifier modify = (PathModifier) bullets.get(i).getUserData();
						bullets.get(i).unregisterEntityModifier(modify);
						bullets.get(i).setPosition(bulletInitX, bulletInitY);
						life--;
						if ( life == 0 ) {
							explode(getX()+getWidth()/2, getY()+getHeight()/2);
							setPosition(tankInitX, tankInitY);
							suicideTankerHandler.setVelocity(0); 
							life= 4;
							scoreNum=scoreNum+3;
						}
					}
				}
			}
		};
		suicideTanker.setFlippedHorizontal(true);
		scene.attachChild(suicideTanker);
		suicideTankerHandler= new PhysicsHandler(suicideTanker);
		suicideTanker.registerUpdateHandler(suicideTankerHandler);
		// The repeating timer restarts a charge from just off the left edge at the hull's height,
		// even if the previous charge is still under way.
		scene.registerUpdateHandler(new TimerHandler(9, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				suicideTanker.setPosition(-suicideTanker.getWidth(), tankBase.getY());
				suicideTankerHandler.setVelocityX(60);
			}
		}));
	}
	
	/**
	 * An aircraft crosses from the right every 12 s at a random height of 50–100 px and drops one
	 * bomb as it passes over the tank. It takes 3 hits and is worth 4 points. The bomb is created
	 * first because the aircraft's update refers to it.
	 */
	private static void setAircraft() {
		bombSpawned= false;
		bomb= new MySprite(tankInitX, tankInitY, bombRegion) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if ( collidesWith(tankBase) ) {
					// The explosion is centred on the bomb's bottom edge; a hit parks and stops
					// the bomb and costs 10 life, clamped at 0.
					explode(bomb.getX()+bomb.getWidth()/2, bomb.getY()+bomb.getHeight());
					setPosition(tankInitX, tankInitY);
					bombHandler.setVelocity(0);
					if ( lifeNum >= 10 ) { 
						lifeNum= lifeNum- 10;
					} else {
						lifeNum= 0;	
					}
				}
			}
		};
		// Drawn at half size.
		bomb.setScale(0.5f);
		scene.attachChild(bomb);
		bombHandler= new PhysicsHandler(bomb);
		bomb.registerUpdateHandler(bombHandler);
		
		aircraft= new MySprite(tankInitX, tankInitY, WarMain.aircraftRegion.deepCopy()) {
			private int life= 3;
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				// Once it is fully past the left edge, the aircraft parks and waits for the next
				// timer tick.
				if ( getX()+getWidth() < 0 ) {
					setPosition(tankInitX, tankInitY);
					aircraftHandler.setVelocity(0);
				}
				// It drops the bomb when its horizontal centre reaches the hull's centre;
				// bombSpawned blocks a second drop in the same pass.
				if ( getX()+getWidth()/2 <= tankBase.getX()+tankBase.getWidth()/2 && !bombSpawned ) {
					bombSpawned= true;
					// The bomb starts at the aircraft's centre, 20 px below its top, and falls at
					// 100 px/s.
					bomb.setPosition(aircraft.getX()+aircraft.getWidth()/2, aircraft.getY()+20);
					bombHandler.setVelocityY(100);
					if ( WarMain.soundOn ) WarMain.sBombDrop.play(); 
				}
				for ( int i= 0; i < 20; i++ ) {
					if ( collidesWith(bullets.get(i)) && bullets.get(i).isVisible() ) {
						bullets.get(i).setVisible(false);
						PathModifier modify = (PathModifier) bullets.get(i).getUserData();
						bullets.get(i).unregisterEntityModifier(modify);
						bullets.get(i).setPosition(bulletInitX, bulletInitY);
						life--;
						if ( life == 0 ) {
							explode(getX()+getWidth()/2, getY()+getHeight()/2);
							setPosition(tankInitX, tankInitY);
							aircraftHandler.setVelocity(0);
							life= 3;
							scoreNum=scoreNum+4;
						}
					}
				}
			}
		};
		scene.attachChild(aircraft);
		aircraft.setScale(0.75f);
		aircraftHandler= new PhysicsHandler(aircraft);
		aircraft.registerUpdateHandler(aircraftHandler);
		// Each tick resets bombSpawned, so every pass can drop a bomb again.
		scene.registerUpdateHandler(new TimerHandler(12, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				aircraft.setPosition(GC.CAMERA_WIDTH, MathUtils.random(50, 100));
				aircraftHandler.setVelocityX(-110);
				bombSpawned= false;
			}
		}));
	}

	/**
	 * Centres the shared large explosion on (pX, pY) and plays its 25 frames once at 100 ms each,
	 * so 2.5 s in total.
	 */
	private static void explode(float pX, float pY) {
		explosion.setPosition(pX-explosion.getWidth()/2, pY-explosion.getHeight()/2);
		explosion.animate(100, false);
		if ( WarMain.soundOn )
			WarMain.sExplode.play();
	}
	
	/**
	 * The small explosion runs at 30 ms per frame. A roll of 1 to 5 plays the death cry on 3 and
	 * the grunt on 5, each with a 1 in 5 chance.
	 */
	private static void explode2(float pX, float pY) {
		explosion2.setPosition(pX-explosion2.getWidth()/2, pY-explosion2.getHeight()/2);
		explosion2.animate(30, false);
		int rand= MathUtils.random(1, 5);
		if ( rand == 3 ) {
			if ( WarMain.soundOn )
				WarMain.sDead.play();
		} else
			if ( rand == 5 ) {
				if ( WarMain.soundOn )
				WarMain.sGrunt.play();
			}
	}
	
	/**
	 * The hull is placed so that its bottom sits 23 px below the road's top (y 420). A 5 s path
	 * then drives it from x -150 to 280, where it stays.
	 */
	private static void setTank() {
		tankBase = new MySprite(0, 0, WarMain.tankBaseRegion);
		tankBase.setPosition( -150, 420 - tankBase.getHeight()+ 23 );
		scene.attachChild(tankBase);
		// The barrel follows the hull every frame, centred horizontally and 8 px below its top,
		// and is rotated to rotNum.
		tankKnob = new MySprite(0, 0, WarMain.tankKnobRegion) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				setPosition(tankBase.getX() + tankBase.getWidth() / 2
						- getWidth() / 2, tankBase.getY() + 8);
				setRotation(rotNum);
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		scene.attachChild(tankKnob);
		tankBase.registerEntityModifier(new PathModifier(5,
				new PathModifier.Path(2).to(tankBase.getX(), tankBase.getY()).to(280 , tankBase.getY())));
	}
	
	private static void setSceneTouchListener() {
		// An invisible line extending 600 px on each side of the barrel; it follows the barrel's
		// rotation and serves as the reference for the far end of a player shot.
		final Line line = new Line(tankKnob.getX() - 600, tankKnob.getY() + 3,
				tankKnob.getX() + tankKnob.getWidth() + 600,
				tankKnob.getY() + 3) {
			protected void onManagedUpdate(float pSecondsElapsed) {
				setPosition(tankKnob.getX() - 600, tankKnob.getY() + 3);
				setRotation(rotNum);
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		line.setVisible(false);
		scene.attachChild(line);
		// Shots fire on touch release, and only when the touch began at x ≥ 400 with canFire set.
		// Touches further left are left to the slider, which has its own touch area. Returning
		// true consumes every event.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			private boolean fGrabbed = false;
			private boolean done = false;
			private boolean touchRight= false;
			private float initX= 0;
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent event) {
				switch (event.getAction()) {
				case TouchEvent.ACTION_DOWN:
					if ( canFire )
						fGrabbed = true;
					initX = event.getX();
					if ( initX < 400 )
						touchRight= false;
					else
						touchRight= true;
					break;

				case TouchEvent.ACTION_MOVE:
					break;

				case TouchEvent.ACTION_UP:
					// touchRight is decided on the down event, so dragging across the x 400
					// boundary does not change whether a release fires.
					if ( touchRight ) {
					if (fGrabbed) {
						// The target is the line's position plus its rotation-centre offset
						// projected along rotNum, plus the line's width, minus 60 px.
						float lineEndX = (float) (line.getX()
								+ (line.getRotationCenterX() * Math
										.cos(Math.toRadians(rotNum)))
								+ line.getWidth()) - 60;
						float lineEndY = (float) (line.getY() + (line
								.getRotationCenterX() * Math.sin(Math
								.toRadians(rotNum))));

						// The muzzle point is derived the same way from the barrel's rotation
						// centre, using half the barrel's width, with small fixed offsets.
						float knobEndX = (float) (tankKnob.getX()
								+ (tankKnob.getRotationCenterX() * Math
										.cos(Math.toRadians(rotNum))) + tankKnob
								.getWidth() / 2) - 10;
						float knobEndY = (float) (tankKnob.getY() + (tankKnob
								.getRotationCenterX() * Math.sin(Math
								.toRadians(rotNum)))) - 2;
						// The bullet is rotated to match the barrel, placed at the muzzle and
						// flown in a straight line to the target over 2 s. Its modifier is stored
						// so that the recycling code can remove it.
						bullets.get(nextBulletNum).setRotation(rotNum);
						bullets.get(nextBulletNum).setPosition(knobEndX, knobEndY);
						if ( !bullets.get(nextBulletNum).isVisible() )
							bullets.get(nextBulletNum).setVisible(true);
						PathModifier modify = new PathModifier(
								2,
								new PathModifier.Path(2)
										.to(bullets.get(nextBulletNum).getX(), bullets.get(nextBulletNum).getY())
										.to(lineEndX, lineEndY));
						bullets.get(nextBulletNum).registerEntityModifier(
								modify);
						bullets.get(nextBulletNum).setUserData(modify);
						nextBulletNum++;
						// After index 19 the pool wraps to 0, so the 21st shot reuses the first
						// bullet.
						if ( nextBulletNum > bullets.size()-1 ) {
						nextBulletNum= 0;
						}
						if ( WarMain.soundOn ) WarMain.sFire2.play();
						fGrabbed = false;
					}
					}
					break;
				default:
					break;
				}
				return true;
			}
		});
		scene.setTouchAreaBindingEnabled(true);
	}

	/**
	 * A slider that sets the barrel angle; both parts are stretched 1.5x vertically, and the knob
	 * starts 10 px in from the base's right end.
	 */
	private static void setControls() {
		controlBase = new MySprite(40, 235, WarMain.controlBaseRegion);
		controlBase.setScaleY(1.5f);
		scene.attachChild(controlBase);

		controlKnob = new MySprite(0, 0, WarMain.controlKnobRegion) {
			private float shiftX;
			private boolean fGrabbed = false;
			private boolean done = false;
			private float initX= 0;

			@Override
			public boolean onAreaTouched(final TouchEvent event,
					final float touchX, final float touchY) {

				switch (event.getAction()) {
				case TouchEvent.ACTION_DOWN:
					fGrabbed = true;
					// initX is recorded only on the first grab.
					if (initX == 0)
						initX = getX();
					// shiftX keeps the finger's offset from the knob's left edge, so the knob does
					// not jump under the finger when dragged.
					shiftX = (event.getX() - getX());
					break;

				case TouchEvent.ACTION_UP:
					if (fGrabbed && !done) {
						fGrabbed = false;
					}
					break;

				case TouchEvent.ACTION_MOVE:
					if (fGrabbed && !done) {
						// A move that would put the knob past either end of the base is ignored,
						// and the knob stays where it was.
						float newX = event.getX() - shiftX; 
						if (newX < controlBase.getX() || newX > controlBase.getX()
								+ controlBase.getWidth() - getWidth())
							break;
						setPosition(newX, getY());
						// map the knob position on the slider to a barrel angle
						float diff = ((controlKnob.getX() - controlBase.getX()) / (controlBase
								.getWidth() - controlKnob.getWidth())) * 200;
						// The slider's fraction, from 0 to 1, times 200 is added to -190, giving
						// -190° at the left end, -90° halfway and +10° at the right end.
						rotNum = -190 + diff;
					}
					break;
				default:
					break;
				}
				return true;
			}
		};
		controlKnob.setPosition(controlBase.getX() + controlBase.getWidth()
				- controlKnob.getWidth()- 10, controlBase.getY()
				+ controlBase.getHeight() / 2 - controlKnob.getHeight() / 2);
		controlKnob.setScaleY(1.5f);
		scene.attachChild(controlKnob);
		scene.registerTouchArea(controlKnob);

	}

	/**
	 * Shows the info sprite above the slider for 5 s; the one-shot timer then hides it and
	 * unregisters itself.
	 */
	private static void showInfo() {
		info = new MySprite(0, 0, WarMain.infoRegion);
		info.setPosition(
				controlBase.getX() + controlBase.getWidth() - 80,
				controlBase.getY() - 100);
		scene.attachChild(info);

		scene.registerUpdateHandler(new TimerHandler(5, false,
				new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						scene.unregisterUpdateHandler(pTimerHandler);
						info.setVisible(false);
					}
				}));

	}
	
	/**
	 * Fires the next pooled soldier bullet at the hull's horizontal centre. Type 2 soldiers spawn
	 * the bullet 4 px lower than pY and aim 5 px above a quarter of the hull's height; others
	 * spawn it 8 px lower and aim at half height.
	 */
	static void fireArmyBullets(float pX, float pY, float flightTime, int enemyNum) {
		float destY, diffY;
		if ( enemyNum == 2 ) {
			destY= tankBase.getY()+tankBase.getHeight()/4-5;
			diffY= 4;
		} else {
			destY= tankBase.getY()+tankBase.getHeight()/2;
			diffY= 8;
		}
		bulletsArmy.get(nextArmyBulletNum).setPosition(pX, pY+diffY);
		if ( !bulletsArmy.get(nextArmyBulletNum).isVisible() )
			bulletsArmy.get(nextArmyBulletNum).setVisible(true);
		// The path runs from the spawn point to a target fixed at the tank's position at the
		// moment of firing, over flightTime seconds.
		PathModifier modify = new PathModifier(
				flightTime, new PathModifier.Path(2)
						.to(bulletsArmy.get(nextArmyBulletNum).getX(), bulletsArmy.get(nextArmyBulletNum).getY())
						.to(tankBase.getX()+tankBase.getWidth()/2, destY));
		bulletsArmy.get(nextArmyBulletNum).registerEntityModifier(modify);
		bulletsArmy.get(nextArmyBulletNum).setUserData(modify);
		nextArmyBulletNum++;
		if ( nextArmyBulletNum > bulletsArmy.size()-1 ) {
			nextArmyBulletNum= 0;
		}
    }
	
	/**
	 * Fires the next pooled tank shell at the hull's horizontal centre, 10 px below its top, and
	 * plays the fire sound itself, unlike fireArmyBullets.
	 */
	private static void fireTankBullets(float pX, float pY, float flightTime) {
		bulletsTank.get(nextTankBulletNum).setPosition(pX, pY);
		if ( !bulletsTank.get(nextTankBulletNum).isVisible() )
			bulletsTank.get(nextTankBulletNum).setVisible(true);
		PathModifier modify = new PathModifier(
				flightTime, new PathModifier.Path(2)
						.to(bulletsTank.get(nextTankBulletNum).getX(), bulletsTank.get(nextTankBulletNum).getY())
						.to(tankBase.getX()+tankBase.getWidth()/2, tankBase.getY()+10));
		bulletsTank.get(nextTankBulletNum).registerEntityModifier(modify);
		bulletsTank.get(nextTankBulletNum).setUserData(modify);
		nextTankBulletNum++;
		if ( nextTankBulletNum > bulletsTank.size()-1 ) {
			nextTankBulletNum= 0;
		}
		if(WarMain.soundOn) WarMain.sFire2.play();
    }
	
	/**
	 * Two copies of the background, stretched 1.2x horizontally from their left edges (so the
	 * scaled width is the drawn width), overlapping by 1 px and scrolling left at 7 px/s.
	 */
	private static void setBackground() {
		bg1 = new MySprite(0, 0, WarMain.bgRegion) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Once a copy is more than 10 px fully off the left edge, it jumps to the right
				// end of the other copy, so the two copies leapfrog.
				if (getX() + getWidthScaled() < -10) {
					setPosition(bg2.getX() + bg2.getWidthScaled() - 1,
							getY());
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		bg1.setScaleCenter(0, 0);
		bg1.setScaleX(1.2f);
		bg2 = new MySprite(bg1.getX() + bg1.getWidthScaled()
				- 1, 0, WarMain.bgRegion) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if (getX() + getWidthScaled() < -10) {
					setPosition(bg1.getX() + bg1.getWidthScaled() - 1,
							getY());
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		bg2.setScaleCenter(0, 0);
		bg2.setScaleX(1.2f);
		
		final PhysicsHandler bg1Handler = new PhysicsHandler(bg1);
		final PhysicsHandler bg2Handler = new PhysicsHandler(bg2);
		bg1.registerUpdateHandler(bg1Handler);
		bg2.registerUpdateHandler(bg2Handler);
		bg1Handler.setVelocityX(-7);
		bg2Handler.setVelocityX(-7);
		
		scene.attachChild(bg1);
		scene.attachChild(bg2);
	}

	/**
	 * A city layer scrolls at 13 px/s, and four road tiles at y 420 scroll at 30 px/s, overlapping
	 * by 5 px. The differing speeds give a parallax effect against the 7 px/s background.
	 */
	private static void setForeground() {
		MySprite city= new MySprite(600, 305, WarMain.cityRegion) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Once 30 px fully off the left edge, the city jumps back to x 830.
				if ( getX()+ getWidth() < -30 ) {
					setPosition( 830 , getY() );
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		fg1 = new MySprite(0, 420, WarMain.roadRegion.deepCopy()) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// The road tiles form a ring: fg1 re-enters behind fg4, fg2 behind fg1, fg3 behind
				// fg2 and fg4 behind fg3.
				if (getX() + getWidth() < -10) {
					setPosition(fg4.getX() + fg4.getWidth() - 5,
							getY());
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		fg2 = new MySprite(fg1.getX() + fg1.getWidth()
				- 5, 420, WarMain.roadRegion.deepCopy()) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if (getX() + getWidth() < -10) {
					setPosition(fg1.getX() + fg1.getWidth() - 5,
							getY());
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		fg3 = new MySprite(fg2.getX() + fg1.getWidth()
				- 5, 420, WarMain.roadRegion.deepCopy()) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if (getX() + getWidth() < -10) {
					setPosition(fg2.getX() + fg2.getWidth() - 5,
							getY());
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		fg4 = new MySprite(fg3.getX() + fg1.getWidth()
				- 5, 420, WarMain.roadRegion.deepCopy()) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if (getX() + getWidth() < -10) {
					setPosition(fg3.getX() + fg3.getWidth() - 5,
							getY());
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// Every other tile is mirrored.
		fg2.setFlippedHorizontal(true);
		fg4.setFlippedHorizontal(true);
		final PhysicsHandler fg1Handler = new PhysicsHandler(fg1);
		final PhysicsHandler fg2Handler = new PhysicsHandler(fg2);
		final PhysicsHandler fg3Handler = new PhysicsHandler(fg3);
		final PhysicsHandler fg4Handler = new PhysicsHandler(fg4);
		final PhysicsHandler cityHandler = new PhysicsHandler(city);
		fg1.registerUpdateHandler(fg1Handler);
		fg2.registerUpdateHandler(fg2Handler);
		fg3.registerUpdateHandler(fg3Handler);
		fg4.registerUpdateHandler(fg4Handler);
		city.registerUpdateHandler(cityHandler);
		fg1Handler.setVelocityX(-30);
		fg2Handler.setVelocityX(-30);
		fg3Handler.setVelocityX(-30);
		fg4Handler.setVelocityX(-30);
		cityHandler.setVelocityX(-13);
		
		scene.attachChild(city);
		
		scene.attachChild(fg1);
		scene.attachChild(fg2);
		scene.attachChild(fg3);
		scene.attachChild(fg4);
		// An invisible 1 px-high rectangle across the camera width at y 438.
		ground = new Rectangle(0, 438, GC.CAMERA_WIDTH, 1);
		ground.setVisible(false);
		scene.attachChild(ground);

	}
	
	/**
	 * Additive-blended smoke rising from a circle of radius 30 around (385, 565), emitting 10–20
	 * particles per second with at most 100 alive.
	 */
	private static void setBigSmokeParticles() {
		final IParticleEmitter emitter = new CircleParticleEmitter(
				385, 565, 30);
		final ParticleSystem particleSystem = new ParticleSystem(emitter,
				RATE_MIN, RATE_MAX, PARTICLES_MAX, particleRegion);
		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE);
		// The horizontal speed is ±95, and the vertical speed of -90 to -60 sends particles
		// upward.
		particleSystem.addParticleInitializer(new VelocityInitializer(-95f,
				95f, -90f, -60f));
		particleSystem.addParticleInitializer(new ColorInitializer(1f, 1f, 0.8f));
		particleSystem.addParticleInitializer(new AlphaInitializer(0.9f));
		// The scale shrinks from 2 to 1.7 over the first 2 s, the alpha fades from 0.9 to 0.2
		// between 1 and 2 s, and each particle expires after 6 s.
		particleSystem.addParticleModifier(new ScaleModifier(2f, 1.7f, 0, 2));
		particleSystem.addParticleModifier(new AlphaModifier(0.9f, 0.2f, 1f, 2f));
		particleSystem.addParticleModifier(new ExpireModifier(6f));
		// Over the first 0.5 s the colour shifts from (1, 1, 0.8) to (0.98, 0.5, 0.2).
		particleSystem.addParticleModifier(new ColorModifier(1f,
				0.98f, 1f, 0.5f, 0.8f, 0.2f, 0, 0.5f));
		// Attached between the background and the foreground, so the smoke is drawn behind the
		// city and the road.
		scene.attachChild(particleSystem);
	}
	
	/**
	 * Dirt kicked up under the tank, emitting 20 particles per second with at most 50 alive.
	 */
	private static void setDirtParticles() {
		final PointParticleEmitter ppe = new PointParticleEmitter(0, 0);

		final ParticleSystem particleSystem = new ParticleSystem(ppe, 20,
				20, 50, dirtRegion) {
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed) {
				// The emitter is moved every frame to a point one third of the way along the
				// hull's width and 14 px above its bottom, so it tracks the tank as it drives in.
				ppe.setCenter(tankBase.getX() + tankBase.getWidth() / 3,
						tankBase.getY() + tankBase.getHeight()
								- 14);
				super.onManagedUpdate(pSecondsElapsed);
			}
		};

		// Particles start with a horizontal speed of ±60 and an upward speed of 50–100 px/s.
		final VelocityInitializer initialv = new VelocityInitializer(-60f, 60f, -50,
				-100f);

		particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);

		particleSystem.addParticleInitializer(initialv);

		// A downward acceleration of 300 pulls the clods back to the ground.
		particleSystem.addParticleInitializer(new AccelerationInitializer(0,
				300f));

		particleSystem.addParticleInitializer(new RotationInitializer(0, 360));

		// The scale shrinks from 0.2 to 0.1 over the first second; each particle expires after 0.5
		// s.
		particleSystem.addParticleModifier(new ScaleModifier(.2f, .1f, 0f,
				1f));

		particleSystem.addParticleModifier(new ExpireModifier(.5f));

		particleSystem.addParticleModifier(new AlphaModifier(1f, 0.f, 0.7f, 1f));

		scene.attachChild(particleSystem);
	}

	/**
	 * Covers the screen with a 2x2 grid of rain sprites, each stretched 1.2x horizontally. The
	 * right column starts 1 px past the scaled width of the left one, and the bottom row starts at
	 * the sprite's unscaled height.
	 */
	private static void setRain() {
		final AnimatedSprite rain1 = new AnimatedSprite(20, 0,
				rainRegion.deepCopy());
		rain1.setScaleCenter(0, 0);
		rain1.setScaleX(1.2f);
		final AnimatedSprite rain2 = new AnimatedSprite(rain1.getX()
				+ rain1.getWidthScaled() + 1, 0,
				rainRegion.deepCopy());
		rain2.setScaleCenter(0, 0);
		rain2.setScaleX(1.2f);
		final AnimatedSprite rain3 = new AnimatedSprite(rain1.getX(),
				rain1.getY() + rain1.getHeight(),
				rainRegion.deepCopy());
		rain3.setScaleCenter(0, 0);
		rain3.setScaleX(1.2f);
		final AnimatedSprite rain4 = new AnimatedSprite(rain3.getX()
				+ rain3.getWidthScaled() + 1, rain3.getY(),
				rainRegion.deepCopy());
		rain4.setScaleCenter(0, 0);
		rain4.setScaleX(1.2f);
		
		// Each sprite loops frames 0 to 3, with frame durations taken from Duration.get(100, 4).
		rain1.animate(Duration.get(100, 4), 0, 3, true);
		rain2.animate(Duration.get(100, 4), 0, 3, true);
		rain3.animate(Duration.get(100, 4), 0, 3, true);
		rain4.animate(Duration.get(100, 4), 0, 3, true);
		// Additive blending at half alpha lightens whatever lies beneath the rain.
		rain1.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		rain2.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		rain3.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		rain4.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		rain1.setAlpha(0.5f);
		rain2.setAlpha(0.5f);
		rain3.setAlpha(0.5f);
		rain4.setAlpha(0.5f);
		rain1.setColor(1f, 1f, 1f);
		rain2.setColor(1f, 1f, 1f);
		rain3.setColor(1f, 1f, 1f);
		rain4.setColor(1f, 1f, 1f);
		
		// Attached after the enemies and aircraft, so the rain is drawn over them but under the
		// slider and the HUD.
		scene.attachChild(rain1);
		scene.attachChild(rain2);
		scene.attachChild(rain3);
		scene.attachChild(rain4);
	}
}
