/*
 * Plays GameScene from a seeded random start and checks its rules through private static fields
 * read by reflection. It covers the player's tank driving in, the slider that sets rotNum, the
 * ring of player shots, enemies marching and dying, enemy fire and contact draining life, the
 * suicide tanker, the bomber and the HUD. Helpers stop or move enemies so that shots fired after
 * aimRight meet them.
 */
package com.caldenix.tankwar.scenes;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.caldenix.tankwar.GameRule;
import com.caldenix.tankwar.WarMain;
import com.caldenix.tankwar.customs.MySprite;

import java.util.List;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.util.MathUtils;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class GameTest {
	@Rule
	public GameRule game = new GameRule();

	@Before
	public void play() {
		// Seeding before the game starts fixes the sequence MathUtils.RANDOM hands the game, so
		// the timing assertions below see the same run each time.
		MathUtils.RANDOM.setSeed(7);
		game.startToMenu();
		// 400,193 is the menu's Play button.
		game.tap(400, 193);
	}

	/**
	 * Reads a static field of GameScene. The target type at the call picks T, so a wrong type
	 * shows up only as a cast failure there.
	 */
	private static <T> T field(String name) {
		return GameRule.get(GameScene.class, name);
	}

	private int life() {
		return field("lifeNum");
	}

	private int score() {
		return field("scoreNum");
	}

	private List<MySprite> enemies() {
		return field("enemyTanks");
	}

	private MySprite shot(int index) {
		return GameTest.<List<MySprite>>field("bullets").get(index);
	}

	/**
	 * Tells enemy kinds apart by width alone; the first enemy of that width in list order wins.
	 */
	private MySprite enemyOfWidth(int width) {
		for (MySprite enemy : enemies()) {
			if (enemy.getWidth() == width) {
				return enemy;
			}
		}
		throw new AssertionError("no enemy " + width + " wide");
	}

	/** Drags the slider knob (x 230..270 at first) to the right end of its track: rotNum 10. */
	private void aimRight() {
		game.touch(ACTION_DOWN, 250, 237);
		game.touch(ACTION_MOVE, 260, 237);
		game.touch(ACTION_UP, 260, 237);
	}

	/** Stops an enemy (its PhysicsHandler is its user data) at x, in the line of an aimRight shot. */
	private void hold(MySprite enemy, float x) {
		((PhysicsHandler) enemy.getUserData()).setVelocityX(0);
		enemy.setPosition(x, enemy.getY());
	}

	/** Sends every enemy far to the right, out of the fight. */
	private void clearRoad() {
		int i = 0;
		for (MySprite enemy : enemies()) {
			// The first enemy goes to x 5000, the second to 5200, and so on.
			enemy.setPosition(5000 + 200 * i++, enemy.getY());
		}
	}

	private void fire(int shots) {
		for (int i = 0; i < shots; i++) {
			// 600,100 lies on the right half of the screen, where a tap fires. The 0.6 seconds let
			// each shot fly before the next.
			game.tap(600, 100);
			game.advance(0.6f);
		}
	}

	@Test
	public void theTankDrivesInWithItsBarrel() {
		assertEquals("Game", WarMain.sceneName);
		// The tank starts off screen left and stands at x 280 after 5.1 seconds, with its barrel
		// centred on it.
		assertTrue(GameScene.tankBase.getX() < -145);
		game.advance(5.1f);
		assertEquals(280, GameScene.tankBase.getX(), 0.01);
		MySprite barrel = field("tankKnob");
		assertEquals(280 + GameScene.tankBase.getWidth() / 2 - barrel.getWidth() / 2, barrel.getX(), 0.01);
	}

	@Test
	public void theSliderKnobAimsTheBarrelAndStopsWhereItLastFit() {
		MySprite knob = field("controlKnob");
		game.touch(ACTION_DOWN, 250, 237);
		game.touch(ACTION_MOVE, 60, 237);
		// rotNum follows the drag from 250, so x 60 gives 60 - 250 = -190 and x 260 gives 10. The
		// knob x fits the touch x minus 20: a drag to 0 would put it at -20, so it stays at 40,
		// its last fitting place.
		assertEquals(-190, (float) field("rotNum"), 0.01);
		game.touch(ACTION_MOVE, 0, 237);
		assertEquals(40, knob.getX(), 0.01);
		game.touch(ACTION_MOVE, 260, 237);
		assertEquals(10, (float) field("rotNum"), 0.01);
		// Past the right end, and on the right half: the knob keeps the drag and nothing fires.
		game.touch(ACTION_MOVE, 450, 237);
		game.touch(ACTION_UP, 450, 237);
		assertEquals(240, knob.getX(), 0.01);
		assertFalse(shot(0).isVisible());
	}

	@Test
	public void aTapOnTheRightHalfFiresTheNextShotTowardTheAim() {
		game.advance(5.1f);
		// A tap on the left half fires nothing, so the next shot slot stays 0.
		game.tap(100, 100);
		assertEquals(0, (int) field("nextBulletNum"));

		game.tap(600, 100);
		MySprite barrel = field("tankKnob");
		MySprite up = shot(0);
		assertTrue(up.isVisible());
		// The new shot starts within the barrel's width.
		assertTrue(up.getX() > barrel.getX() && up.getX() < barrel.getX() + barrel.getWidth());
		float x = up.getX(), y = up.getY();
		game.advance(0.5f);
		// With the starting aim the shot climbs: x grows while y shrinks.
		assertTrue(up.getX() > x && up.getY() < y);

		aimRight();
		game.tap(600, 100);
		MySprite down = shot(1);
		x = down.getX();
		y = down.getY();
		game.advance(0.5f);
		// After aimRight, rotNum 10 sends the shot downward, so both x and y grow.
		assertTrue(down.getX() > x && down.getY() > y);

		game.advance(2);
		assertFalse(up.isVisible());
		// After 2.5 seconds of flight the first shot is hidden and parked at -900,-900.
		assertEquals(-900, up.getX(), 0.01);
		assertEquals(-900, up.getY(), 0.01);
	}

	@Test
	public void enemiesMarchInAndShotsKillThem() {
		MySprite first = enemies().get(0);
		float x = first.getX();
		game.advance(5.1f);
		// Enemies walk left at about 30 units a second: after 5.1 seconds the first has moved
		// about 153, within 1.
		assertEquals(x - 30 * 5.1f, first.getX(), 1);

		aimRight();
		MySprite tank = enemyOfWidth(WarMain.tankEnemyRegion.getWidth());
		hold(tank, 600);
		// A tank takes four hits. Three leave the score at 0 and the tank in place; the fourth
		// gives 3 points and moves it past x 800.
		fire(3);
		assertEquals(0, score());
		assertEquals(600, tank.getX(), 0.01);
		fire(1);
		assertEquals(3, score());
		assertTrue(tank.getX() > 800);

		MySprite soldier = enemyOfWidth(WarMain.soldier1Region.getWidth());
		hold(soldier, 600);
		// A soldier dies to one shot and gives 1 point, taking the score from 3 to 4.
		fire(1);
		assertEquals(4, score());
		assertTrue(soldier.getX() > 800);
	}

	@Test
	public void enemyBulletsShellsAndContactCostLife() {
		game.advance(5.1f);
		clearRoad();
		MySprite tank = enemyOfWidth(WarMain.tankEnemyRegion.getWidth());
		// The soldier held at 600 and the tank at 620 stay put for 5 seconds of enemy fire.
		// clearRoad then moves them away, and 2 more seconds pass before the shots are counted.
		hold(enemyOfWidth(WarMain.soldier1Region.getWidth()), 600);
		hold(tank, 620);
		int life = life();
		int bullets = field("nextArmyBulletNum");
		int shells = field("nextTankBulletNum");
		game.advance(5);
		clearRoad();
		game.advance(2);
		bullets = (int) field("nextArmyBulletNum") - bullets;
		shells = (int) field("nextTankBulletNum") - shells;
		assertTrue(bullets > 0 && shells > 0);
		// Each army bullet costs 1 life and each tank shell 2. For example, 3 bullets and 2 shells
		// cost 3 + 2 * 2 = 7.
		assertEquals(bullets + 2 * shells, life - life());

		life = life();
		// Contact with the player's tank costs 10 life and sends the enemy tank past x 800.
		tank.setPosition(GameScene.tankBase.getX() + 20, tank.getY());
		game.advance(0.05f);
		assertEquals(life - 10, life());
		assertTrue(tank.getX() > 800);
	}

	@Test
	public void theSuicideTankerAndTheBomberHitTheTank() {
		game.advance(5.1f);
		clearRoad();
		// After 8 seconds with the road clear, the suicide tanker is on screen left of x 280. It
		// hits for 10 within the next 1.5 seconds.
		game.advance(8);
		MySprite tanker = field("suicideTanker");
		assertTrue(tanker.getX() > -tanker.getWidth() && tanker.getX() < 280);
		int life = life();
		game.advance(1.5f);
		assertEquals(life - 10, life());
		assertTrue(tanker.getX() > 800);

		game.advance(3);
		MySprite bomb = field("bomb");
		// Three more seconds bring the bomb over the player's tank; three after that, it has hit
		// for 10.
		assertTrue(bomb.getX() > 280 && bomb.getX() < 280 + GameScene.tankBase.getWidth());
		life = life();
		game.advance(3);
		assertEquals(life - 10, life());
		assertTrue(bomb.getX() > 800);
	}

	@Test
	public void shotsBringTheTankerAndTheBomberDown() {
		game.advance(5.1f);
		clearRoad();
		aimRight();
		MySprite tanker = field("suicideTanker");
		// At x 500 and the player's height, the tanker is in the line of the aimed shots. Like a
		// tank, it takes 4 hits and gives 3 points.
		tanker.setPosition(500, GameScene.tankBase.getY());
		fire(3);
		assertEquals(0, score());
		fire(1);
		assertEquals(3, score());
		assertTrue(tanker.getX() > 800);

		MySprite aircraft = field("aircraft");
		// The aircraft takes 3 hits and gives 4 points, raising the score from 3 to 7.
		aircraft.setPosition(500, 380);
		fire(2);
		assertEquals(3, score());
		fire(1);
		assertEquals(7, score());
		assertTrue(aircraft.getX() > 800);
	}

	@Test
	public void theHudFollowsScoreAndLife() {
		List<ChangeableText> texts = GameRule.children(game.scene(), ChangeableText.class);
		// The first ChangeableText child shows the score and the second shows life. Life is scaled
		// so that the starting life reads 100 and a lifeNum of 750 reads 50.
		assertEquals("0", texts.get(0).getText());
		assertEquals("100", texts.get(1).getText());
		GameRule.set(GameScene.class, "scoreNum", 12);
		GameRule.set(GameScene.class, "lifeNum", 750);
		game.advance(0.05f);
		assertEquals("12", texts.get(0).getText());
		assertEquals("50", texts.get(1).getText());
	}

	@Test
	public void lifeStopsAtZeroOnATankContact() {
		game.advance(5.1f);
		clearRoad();
		GameRule.set(GameScene.class, "lifeNum", 5);
		MySprite tank = enemyOfWidth(WarMain.tankEnemyRegion.getWidth());
		tank.setPosition(GameScene.tankBase.getX() + 20, tank.getY());
		game.advance(0.05f);
		// Contact costs 10, but life 5 stops at 0 rather than -5, and a child scene opens.
		assertEquals(0, life());
		assertNotNull(game.scene().getChildScene());
	}

	@Test
	public void theShotRingWrapsToItsFirstShot() {
		game.advance(5.1f);
		// Twenty quick taps leave nextBulletNum back at 0. Once 2.1 seconds have hidden shot 0,
		// the next tap reuses it and moves the index to 1.
		for (int i = 0; i < 20; i++) {
			game.tap(600, 100);
		}
		assertEquals(0, (int) field("nextBulletNum"));
		game.advance(2.1f);
		assertFalse(shot(0).isVisible());
		game.tap(600, 100);
		assertTrue(shot(0).isVisible());
		assertEquals(1, (int) field("nextBulletNum"));
	}
}
