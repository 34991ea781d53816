/*
 * Checks every pair of cars for contact and pushes the cars involved apart. Boxes are compared
 * with 2 units of horizontal slack. When one car's top edge falls inside the other's vertical
 * span, that car gets a top hit, a sideways push and a velocity cut. The other car gets a bottom
 * hit and the opposite sideways push. All working values live in static fields that each pair
 * overwrites.
 */
package com.ralvilor.android.games.hopandbop.model;

import java.util.List;

public class CarCollisionDetector {

	static Car car1, car2;
	
	static float car1Left, car1Right, car1Top, car1Bottom;
	static float car2Left, car2Right, car2Top, car2Bottom;
	
	public static void carCollision( List<Car> cars, Car car1, int toCompareIndex )
	{
		CarCollisionDetector.car1 = car1;
		
		// A jumping or landing car1 compares against nothing, but the recursion below still moves
		// on to the remaining pairs.
		if( !(car1.isJumping() || car1.isLanding() ) )
		{
			car1Left = car1.sq.getLeft();
			car1Right = car1.sq.getRight();
			car1Top = car1.sq.getTop();
			car1Bottom = car1.sq.getBottom();
			
			// Only cars at toCompareIndex or later are compared. Jumping cars are skipped, but
			// landing cars are still checked as car2.
			for( int i = toCompareIndex; i < cars.size(); i++ )
			{
				car2 = cars.get( i );
				if( car2.isJumping() ) continue;
				
				car2Left = car2.sq.getLeft();
				car2Right = car2.sq.getRight();
				car2Top = car2.sq.getTop();
				car2Bottom = car2.sq.getBottom();
				
				CarCollisionDetector.detectCollision();
			}
		}
		
		// Each level makes the car at toCompareIndex the next car1, so starting from the first car
		// with index 1 covers each unordered pair once. With 4 cars this gives 0-1..3, then
		// 1-2..3, then 2-3. Recursion depth grows with the list size.
		if( ( toCompareIndex + 1 ) < cars.size() )
		{
			carCollision( cars, cars.get( toCompareIndex ), toCompareIndex + 1 );
		}
	}
	
	public static void detectCollision()
	{
		// Car1 straddles car2's right edge. For example, car1 spanning 20..51 and car2 spanning
		// 0..31 gives 18 <= 31 and 53 > 31.
		if( car1Left - 2 <= car2Right && car1Right + 2 > car2Right )
		{ 
			// detect top collision
								
			if( car1Top >= car2Bottom && car1Top <= car2Top )
			{
				car1.increaseTopHit( car2.verticalImpact );
				// The cut is ten times the impact, so an impact of 5 removes 50.
				car1.verticalVelocity.increaseVelocity( -car2.verticalImpact * 10 );
				car1.increaseLeftHit( car2.horizontalImpact );
				car2.increaseBottomHit( car1.verticalImpact );
				car2.increaseRightHit( car1.horizontalImpact );
				
				playHitSound();
			}
		}
		else if( car2Left - 2 <= car1Right && car2Right + 2 > car1Right )
		{
			// car2 is coming from the right.
			
			if( car2Top >= car1Bottom && car2Top <= car1Top )
			{
				car2.increaseTopHit( car1.verticalImpact );
				car2.verticalVelocity.increaseVelocity( -car1.verticalImpact * 10 );
				car2.increaseLeftHit( car1.horizontalImpact );
				car1.increaseBottomHit( car2.verticalImpact );
				car1.increaseRightHit( car2.horizontalImpact );
				
				playHitSound();
			}
		}
		
		// Not chained to the checks above, so a pair that overlaps on both sides can register two
		// hits in the same frame.
		if( car1Right + 2 >= car2Left && car1Left - 2 < car2Left )
		{
			// detect top collision
									
			if( car1Top >= car2Bottom && car1Top <= car2Top )
			{
				car1.increaseTopHit( car2.verticalImpact );
				car1.verticalVelocity.increaseVelocity( -car2.verticalImpact * 10 );
				car1.increaseRightHit( car2.horizontalImpact );
				car2.increaseBottomHit( car1.verticalImpact );
				car2.increaseLeftHit( car1.horizontalImpact );
				
				playHitSound();
			}
		}
		else if( car2Right + 2 >= car1Left && car2Left - 2 < car1Left )
		{
			// car2 is coming from the left.
			
			if( car2Top >= car1Bottom && car2Top <= car1Top )
			{
				car2.increaseTopHit( car1.verticalImpact );
				car2.verticalVelocity.increaseVelocity( -car1.verticalImpact * 10 );
				car2.increaseRightHit( car1.horizontalImpact );
				car1.increaseBottomHit( car2.verticalImpact );
				car1.increaseLeftHit( car2.horizontalImpact );
				
				playHitSound();
			}
		}
	}
	
	/**
	 * Counted across all pairs and frames, cycling 0, 1, 2.
	 */
	static int callsSinceLastPlay;
	
	/**
	 * Plays on the first call, then stays silent for the next two.
	 */
	public static void playHitSound()
	{
		if( callsSinceLastPlay == 0 )
		{
			HUD.sounds.play( HUD.CAR_HIT_SOUND, 0.1f, .1f, 1, 0, 1f );
		}
		
		callsSinceLastPlay++;
		
		if( callsSinceLastPlay == 3 )
		{
			callsSinceLastPlay = 0;
		}
	}
	
}
