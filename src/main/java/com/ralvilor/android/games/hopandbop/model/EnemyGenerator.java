/*
 * Tops the car list up toward numOfEnemiesToHave enemies, adding at most one car per call. One
 * random draw falls into cumulative bands for semi, jumping car and bio truck. The band widths
 * grow with the level number, and anything past the last band gives a plain car. lastGen stops the
 * same special type from appearing twice in a row, and plain cars do not change it.
 */
package com.ralvilor.android.games.hopandbop.model;

import java.util.List;
import java.util.Random;

public class EnemyGenerator
{
	Random r = new Random();
	Level parent;
	
	int numOfEnemiesToHave = 5;
	float probOfSemi = .2f, probOfJump = .1f;
	float probOfBio = .3f;
	int lastGen = 0;
	
	public EnemyGenerator( Level parent )
	{
		this.parent = parent;
	}
	
	public void generateNewEnemies( List<Car> cars, Velocity baseVerticalVelocity, float bottomOfScreen )
	{
		// These locals, not the same-named fields, set the bands. For example, level 2 gives semi
		// below 0.08, jump up to 0.126, bio up to 0.236, and plain above that.
		float probOfSemi = .04f + Screen.level.levelNum * .02f;
		float probOfJump = .02f + ( Screen.level.levelNum * .013f );
		float probOfBio = .01f + Screen.level.levelNum * .05f;
		
		// One list entry is not counted as an enemy.
		int currentNumOfEnemies = cars.size() - 1;
		int enemiesToGen = numOfEnemiesToHave - currentNumOfEnemies;
		
		int bottomOfScreenAdd;
		
		if( enemiesToGen > 0 )
		{
			randNum = r.nextDouble();

			// If lastGen blocks a band, the draw falls to the next band it fits. With lastGen 1, a
			// draw of 0.05 produces a jumping car.
			if( randNum < probOfSemi && lastGen != 1 )
			{
				lastGen = 1;
				// Spawn offsets are relative to bottomOfScreen: -140 for long vehicles and -70 for
				// cars. Bio trucks and plain cars instead have a 50% chance of spawning at +512.
				bottomOfScreenAdd = -140;
				cars.add( new BarrierCar( null, baseVerticalVelocity, 30, Screen.half_screenX, bottomOfScreen + bottomOfScreenAdd ) );
			}
			else if( randNum < probOfSemi + probOfJump && lastGen != 2 )
			{
				lastGen = 2;
				bottomOfScreenAdd = -70;
				cars.add( new JumpingCar( null, baseVerticalVelocity, 30, Screen.half_screenX, bottomOfScreen + bottomOfScreenAdd ) );
			}
			else if( randNum < probOfSemi + probOfJump + probOfBio && lastGen != 3 )
			{
				lastGen = 3;
				bottomOfScreenAdd = -140;
				if( r.nextDouble() < .5 )
					bottomOfScreenAdd = 512;
				
				cars.add( new BioTruck( null, baseVerticalVelocity, 30, Screen.half_screenX, bottomOfScreen + bottomOfScreenAdd ) );
			}
			else 
			{
				bottomOfScreenAdd = -70;
				if( r.nextDouble() < .5 )
					bottomOfScreenAdd = 512;
				
				cars.add( new Car( null, baseVerticalVelocity, 30, Screen.half_screenX, bottomOfScreen + bottomOfScreenAdd ) );
			}
		}
	}
	
	/**
	 * Holds the most recent draw.
	 */
	double randNum;
}
