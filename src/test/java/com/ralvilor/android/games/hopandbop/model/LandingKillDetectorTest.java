/*
 * Checks what happens when a car lands on another: landing on an ordinary car explodes it and
 * scores 500, landing on a BioTruck explodes both with no score, and of two landing cars the later
 * lander explodes the other.
 */
package com.ralvilor.android.games.hopandbop.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LandingKillDetectorTest {

	PlayerCar player;

	@Before
	public void setUp() {
		Game.parts();
		Player.score = 0;
		player = new PlayerCar(new Velocity());
		// After a jump, land moves the car 1501 ms on so that isLanding is true.
		PlayerCar.jump();
		land(player);
	}

	@Test
	public void thePlayerLandingOnACarExplodesItAndScoresItsPoints() {
		// A landing player earns 500 for the truck.
		Car truck = new BarrierCar(null, new Velocity(), 30, 0, 0);
		under(player, truck);
		LandingKillDetector.detectKills(Arrays.asList(player, truck));
		assertTrue(truck.exploding);
		assertFalse(player.exploding);
		assertEquals(500, Player.score);
	}

	@Test
	public void landingOnABioTruckExplodesBoth() {
		Car bio = new BioTruck(null, new Velocity(), 30, 0, 0);
		under(player, bio);
		LandingKillDetector.detectKills(Arrays.asList(player, bio));
		assertTrue(bio.exploding);
		assertTrue(player.exploding);
		assertEquals(0, Player.score);
	}

	@Test
	public void ofTwoLandingCarsTheLaterLanderExplodesTheOther() {
		JumpingCar first = new JumpingCar(null, new Velocity(), 30, 0, 0);
		JumpingCar second = new JumpingCar(null, new Velocity(), 30, 0, 0);
		first.jumpCar();
		land(first);
		// 50 ms more puts first ahead in its landing, so second is the later lander.
		first.update(50, 0);
		second.jumpCar();
		land(second);
		under(first, second);
		LandingKillDetector.detectKills(Arrays.asList(first, second));
		assertTrue(second.exploding);
		assertFalse(first.exploding);
		assertEquals(0, Player.score);
	}

	private static void land(JumpingCar car) {
		car.update(1501, 0);
		assertTrue(car.isLanding());
	}

	/** Puts the top of other inside car, under its right side. */
	private static void under(Car car, Car other) {
		car.position.setX(512);
		car.position.setY(100);
		other.position.setX(522);
		// The top of other ends at y 154, 54 past the car's position, and 10 px to the right of
		// it.
		other.position.setY(100 - (other.sq.getTop() - other.position.getY()) + 54);
	}
}
