/*
 * Explodes the player when either top corner of its box lies inside a dropped barrier. Barriers
 * whose top has fallen below bottomY are discarded.
 */
package com.ralvilor.android.games.hopandbop.model;

import java.util.ArrayList;
import java.util.List;

public class CreatedBarrierCollisionDetector
{
	
	static List<CreatedBarrier> toRemove = new ArrayList<CreatedBarrier>();
	
	static float carLeft, carRight, carTop, carBottom;
	static float brrLeft, brrRight, brrTop, brrBottom;
	
	public static void detectCollision( PlayerCar playerCar, Level level, float bottomY )
	{
		// A jumping player skips both the hit test and the cleanup for this call.
		if( playerCar.isJumping() ) return;
		
		carLeft = playerCar.sq.getLeft();
		carRight = playerCar.sq.getRight();
		carTop = playerCar.sq.getTop();
		carBottom = playerCar.sq.getBottom();
		
		for( CreatedBarrier brr : Level.createdBarriers )
		{
			brrTop = brr.sq.getTop();
			
			if( brrTop < bottomY )
			{
				// Removal is deferred because removing from the list during the for-each loop
				// would throw ConcurrentModificationException.
				toRemove.add( brr );
				continue;
			}
			
			brrLeft = brr.sq.getLeft();
			brrRight = brr.sq.getRight();
			brrBottom = brr.sq.getBottom();
			
			// Only the top-left and top-right corners are tested, and both edges use strict
			// comparisons.
			if( carLeft > brrLeft && carLeft < brrRight && carTop >= brrBottom && carTop <= brrTop )
			{
				// explode car
				playerCar.explode();
			}
			else if( carRight > brrLeft && carRight < brrRight && carTop >= brrBottom && carTop <= brrTop )
			{
				playerCar.explode();
			}
		}
		
		Level.createdBarriers.removeAll( toRemove );
		// The static list is cleared so the next call starts empty.
		toRemove.clear();
	}
	
}
