/*
 * Checks LevelCollisionDetector against level 1's road edges at x 200 and 824 and a barrier box: a
 * car crossing an edge or overlapping the box is a hit, only the player's car checks the edges,
 * and a player whose top reaches the next screen is checked against that screen's edges.
 */
package com.ralvilor.android.games.hopandbop.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LevelCollisionDetectorTest {

	Level level;

	@Before
	public void setUp() {
		Game.parts();
		level = new Level(1); // road from x 200 to 824, first barrier (200, 520, 240, 300) on screen 5
	}

	@Test
	public void crossingAVerticalEdgeIsAHit() {
		assertFalse(LevelCollisionDetector.detectCollisionsOnLeft(car(512, 100), level.getLeftEdges(0)));
		// At x 190 the car is past the left edge at 200.
		assertTrue(LevelCollisionDetector.detectCollisionsOnLeft(car(190, 100), level.getLeftEdges(0)));
		assertFalse(LevelCollisionDetector.detectCollisionsOnRight(car(512, 100), level.getRightEdges(0)));
		// At x 800 the car's box crosses the right edge at 824, while at 512 it does not.
		assertTrue(LevelCollisionDetector.detectCollisionsOnRight(car(800, 100), level.getRightEdges(0)));
	}

	@Test
	public void aBarrierBoxIsAHitOnlyWhereTheCarOverlapsIt() {
		Barrier barrier = new Barrier(200, 520, 240, 300, new XY(0, 0));
		// A car at (400, 200) overlaps the box; moving it to x 600 or to y 320 clears it.
		assertTrue(LevelCollisionDetector.detectBarrierCollision(car(400, 200), Arrays.asList(barrier)));
		assertFalse(LevelCollisionDetector.detectBarrierCollision(car(600, 200), Arrays.asList(barrier)));
		assertFalse(LevelCollisionDetector.detectBarrierCollision(car(400, 320), Arrays.asList(barrier)));
	}

	@Test
	public void onlyThePlayerChecksTheEdges() {
		// A plain Car at x 100 is off the road yet is not a hit, since edges apply to the player
		// only.
		assertFalse(LevelCollisionDetector.detectCollision(car(100, 100), level));
		PlayerCar player = new PlayerCar(new Velocity());
		player.position.setX(100);
		assertTrue(LevelCollisionDetector.detectCollision(player, level));
	}

	@Test
	public void aLeftEdgeOnTheNextScreenIsAHit() {
		PlayerCar player = new PlayerCar(new Velocity());
		player.position.setX(100);
		// At y 460 the car's top lies on screen 1, so that screen's left edges are used.
		player.position.setY(460); // its top on screen 1
		assertTrue(LevelCollisionDetector.detectCollision(player, level));
	}

	private static Car car(float x, float y) {
		return new Car(null, new Velocity(), 30, x, y);
	}
}
