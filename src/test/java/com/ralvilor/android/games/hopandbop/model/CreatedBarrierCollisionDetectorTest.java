/*
 * Checks the trailer a BarrierCar leaves as a CreatedBarrier: it is dropped once, a player driving
 * into it explodes, and one left behind is removed without harm.
 */
package com.ralvilor.android.games.hopandbop.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreatedBarrierCollisionDetectorTest {

	PlayerCar player;

	@Before
	public void setUp() {
		Game.parts();
		// These are static and outlive a test, so each test starts from an empty list and a player
		// not jumping.
		Level.createdBarriers.clear();
		PlayerCar.jumping = false;
		player = new PlayerCar(new Velocity());
	}

	@Test
	public void theTruckDropsItsTrailerOnce() {
		BarrierCar truck = new BarrierCar(null, new Velocity(), 30, 500, 370);
		truck.update(0, 0);
		assertEquals(1, Level.createdBarriers.size());
		// The trailer's top lies 64 above the truck's position.
		assertEquals(64, truck.sq.getTop() - truck.position.getY(), 0);
		// A second update adds no second trailer.
		truck.update(0, 0);
		assertEquals(1, Level.createdBarriers.size());
	}

	@Test
	public void thePlayerRunningIntoTheTrailerExplodes() {
		Level.createdBarriers.add(new CreatedBarrier(new XY(500, 100)));
		// Puts the player 10 px right of and 40 px below the trailer's point, inside its box.
		player.position.setX(510);
		player.position.setY(60);
		CreatedBarrierCollisionDetector.detectCollision(player, null, 0);
		assertTrue(player.exploding);
	}

	@Test
	public void aTrailerPassedByIsRemoved() {
		Level.createdBarriers.add(new CreatedBarrier(new XY(500, 100)));
		// With 200 as the last argument the trailer at y 100 counts as passed, so it is removed
		// and nothing explodes.
		CreatedBarrierCollisionDetector.detectCollision(player, null, 200);
		assertTrue(Level.createdBarriers.isEmpty());
		assertFalse(player.exploding);
	}
}
