/*
 * Builds levels 1 to 10 after Game.parts() and checks each one's play order, screen edges and
 * barrier lookahead. The private lists are read through Robolectric's ReflectionHelpers, and the
 * test moves the public ctr field by hand.
 */
package com.ralvilor.android.games.hopandbop.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {

	@Before
	public void setUp() {
		Game.parts();
	}

	@Test
	public void everyLevelLoadsItsPlayOrderWithEdgesOnEveryScreen() {
		for (int n = 1; n <= 10; n++) {
			Level level = new Level(n);
			List<?> order = ReflectionHelpers.getField(level, "inOrderlevelTextures");
			List<?> textures = ReflectionHelpers.getField(level, "levelTextures");
			assertTrue(order.size() >= 10);
			// The play order must end on the very same object that ends levelTextures, not just an
			// equal one.
			assertSame(textures.get(textures.size() - 1), order.get(order.size() - 1));
			// Moving the level's own ctr through every index makes the edge, neighbour and barrier
			// checks run once per entry of the order.
			for (level.ctr = 0; level.ctr < order.size(); level.ctr++) {
				assertFalse(level.getLeftEdges(0).isEmpty());
				assertFalse(level.getRightEdges(0).isEmpty());
				if (level.ctr > 0) // one piece can't stand on two screens at once
					assertNotSame(order.get(level.ctr - 1), order.get(level.ctr));
				// None of the first five positions, ctr 0 to 4, may see a barrier one step ahead.
				if (level.ctr < 5)
					assertFalse(level.barrierInNextX(1));
			}
		}
	}

	@Test
	public void barrierInNextXFindsTheFirstBarrier() {
		Level level = new Level(1);
		// Traced for level 1: from ctr 0 a look of 5 finds nothing and 6 finds the barrier; from
		// ctr 5 a look of 1 finds it and 0 does not. Both pairs put the first barrier six entries
		// after the start.
		assertFalse(level.barrierInNextX(5));
		assertTrue(level.barrierInNextX(6));
		level.ctr = 5;
		assertTrue(level.barrierInNextX(1));
		assertFalse(level.barrierInNextX(0));
	}
}
