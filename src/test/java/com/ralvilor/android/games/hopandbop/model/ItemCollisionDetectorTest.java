/*
 * Checks item pickups and item placement in level 1: a donut adds 500 and a coffee a life, each is
 * removed when taken, nothing is taken mid-jump, and the generators place items four screens ahead
 * but never past the level's end.
 */
package com.ralvilor.android.games.hopandbop.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ItemCollisionDetectorTest {

	PlayerCar player;
	Level level;

	@Before
	public void setUp() {
		Game.parts();
		PlayerCar.jumping = false;
		// Score, lives and jumping are static and reset here for each test.
		Player.score = 0;
		Player.lives = 3;
		player = new PlayerCar(new Velocity()); // at (512, 0)
		level = new Level(1);
	}

	@Test
	public void aDonutGives500AndGoes() {
		// A donut at (520, 20) lies inside the player's box at (512, 0).
		level.cash.add(new Cash(520, 20));
		ItemCollisionDetector.detectCollision(player, level);
		assertEquals(500, Player.score);
		assertTrue(level.cash.isEmpty());
	}

	@Test
	public void aCoffeeGivesALifeAndGoes() {
		level.oneups.add(new OneUp(500, 20)); // its right side in the car
		ItemCollisionDetector.detectCollision(player, level);
		assertEquals(4, Player.lives);
		assertTrue(level.oneups.isEmpty());
	}

	@Test
	public void itemsAreMadeFourScreensAheadButNotPastTheLevelsEnd() {
		level.cashGen.generateCash(0, 0);
		level.cashGen.generateOneUps(0, 0);
		// The first donut is placed at x 512.
		assertEquals(512, level.cash.get(0).x, 0);
		// The one-up sits four 512 px screens ahead plus 200.
		assertEquals(4 * 512 + 200, level.oneups.get(0).y, 0);
		level.cash.clear();
		level.oneups.clear();
		// With ctr four screens short of the level's textures, new items would lie past the end,
		// so none are made.
		level.ctr = ReflectionHelpers.<List<?>>getField(level, "inOrderlevelTextures").size() - 4;
		level.cashGen.generateCash(0, 0);
		level.cashGen.generateOneUps(0, 0);
		assertTrue(level.cash.isEmpty());
		assertTrue(level.oneups.isEmpty());
	}

	@Test
	public void nothingIsTakenWhileJumping() {
		level.cash.add(new Cash(520, 20));
		level.oneups.add(new OneUp(520, 40));
		PlayerCar.jumping = true;
		ItemCollisionDetector.detectCollision(player, level);
		// Cleared again so the static does not leak into later tests.
		PlayerCar.jumping = false;
		assertEquals(0, Player.score);
		assertEquals(3, Player.lives);
		assertEquals(1, level.cash.size());
		assertEquals(1, level.oneups.size());
	}
}
