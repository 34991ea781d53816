/*
 * Picks steering, braking and jumps at random for every non-player car in each call. It biases the
 * choices by the car's previous steering, its position relative to the player and how close it is
 * to the level's edges. For each car it saves the old steering, clears all flags, maybe jumps,
 * picks a horizontal move and then a vertical one, and finally rolls a 10% extra jump. Scratch
 * values are static fields that each car overwrites in turn.
 */
package com.ralvilor.android.games.hopandbop.model;

import java.util.List;
import java.util.Random;

public class AI {

	static float probLeft, probRight, xProb, rand, minRight, maxLeft;
	static boolean wasLeft, wasRight;
	static float diff, prob;
	static boolean determinedHorizontalDirection;
	
	private static Random r = new Random();
	
	public static void figureOutCarDirection( PlayerCar player, Level l, List<Car> cars )
	{
		// Edge limits are fetched once per call and shared by every car.
		maxLeft = l.furthestRightOnLeftEdge( 2 );
		minRight = l.furthestLeftOnRightEdge( 2 );
		
		for( Car car : cars )
		{
			if( car.isPlayer() ) continue;
			
			// The previous flags are saved before clearing so the new choice can favour keeping
			// the same direction.
			wasLeft = car.goLeft;
			wasRight = car.goRight;
			
			car.goLeft = false;
			car.goRight = false;
			car.goingBack = false;
			
			// canJump is an instanceof JumpingCar check, which is what makes the cast below valid.
			if( !car.canJump() )
			{
				determinedHorizontalDirection = false;
			}
			else if( l.getBarriers( 1 ).size() > 0 )
			{
				((JumpingCar)car).jumpCar();
			}
			
			if( !determinedHorizontalDirection )
			{
				determineHorizontalDirection( player, l, car, AI.wasLeft, AI.wasRight, maxLeft, minRight );
			}
			
			determineVerticalDirection( player, car, determinedHorizontalDirection );
			
			// An independent 10% chance per car per call of an extra jump.
			if( car.canJump() && r.nextDouble() < 0.1 )
			{
				((JumpingCar)car).jumpCar();
			}
		}
	}
	
	public static void determineHorizontalDirection( PlayerCar player, Level l, Car car, boolean wasLeft, boolean wasRight, float maxLeft, float minRight )
	{
		
		// For example, a car that was going left, sits right of the player, and the player's left
		// is above 250 gets probLeft 0.995 and probRight 0.005. A car with no previous steering
		// gets 0.65 left and -0.25 right, so it only ever goes left or straight.
		probLeft = wasLeft ? 0.8f : 0.2f;
		probRight = wasRight ? 0.8f : 0.2f;
		xProb = (wasLeft || wasRight) ? .195f : .45f;
		
		if( car.sq.getLeft() > player.sq.getLeft() && player.sq.getLeft() > 250 ) // if on the right of player and far enough from left edge
		{
			probLeft += xProb;
			probRight -= xProb;
		}
		else if( car.sq.getRight() < player.sq.getRight() && player.sq.getRight() < 600 ) // if on the left of player and far enough from right
		{
			probRight += xProb;
			probLeft -= xProb;
		}
		
		// Within 50 of the left limit this overrides everything: 95% right, 1% left, 4% straight.
		// The right limit mirrors it.
		if( car.sq.getLeft() - maxLeft < 50 ) // if close from the left edge
		{
			probRight = .95f;
			probLeft = .01f;
		}
		else if( minRight - car.sq.getRight() < 50 )
		{
			probLeft = .95f;
			probRight = .01f;
		}
		
		// A single draw is split into bands: below probLeft goes left, below probLeft + probRight
		// goes right, and anything higher keeps the car straight.
		rand = r.nextFloat();
		
		if( rand < probLeft ) // go left
		{
			car.goLeft = true;
		}
		else if( rand < probLeft + probRight ) // go right
		{
			car.goRight = true;
		}
		
	}
	
	public static void determineVerticalDirection( PlayerCar player, Car car, boolean barrierComingUp )
	{
		// Semis and bio trucks never brake.
		if( car.isSemi() || car.isBio() )
		{
			car.goingBack = false;
			return;
		}
		
		diff = car.sq.getBottom() - player.sq.getBottom();
		
		// Each unit of bottom difference adds 0.1. A diff of 5 gives 0.51, and from about 10 up
		// braking is certain. A diff of 0 or below gives at most 0.01.
		prob = .01f + diff / 10;
		
		if( barrierComingUp )
		{
			prob += .15f;
		}
		
		if( r.nextFloat() < prob )
		{
			car.goingBack = true;
		}
	}
	
}
