/*
 * A large truck enemy with its own sprite, and a collision box that starts 70 above its base. Its
 * target forward speed is fixed at 65, whatever value is passed in.
 */
package com.ralvilor.android.games.hopandbop.model;

public class BioTruck extends Car
{
	public BioTruck( SquareTexture texture, Velocity baseVert, float baseVertPPSecond, float x, float y)
	{
		super( texture, baseVert, 45, x, y );
		
		this.texture = new SquareTexture( new XY( 48, 168 ), "cars/truck_bio.png" );
		this.sq = new Square( 2, 48, 70, 168, this.position );
		
		this.verticalVelocity = new RelativeVelocity( baseVert );
		this.verticalVelocity.setPixelsPerSecondRelativeToBase( baseVertPPSecond );
		
		this.horizontalVelocity = new Velocity();
		this.horizontalVelocity.setPixelsPerSecondAccel( 0 );
		this.horizontalVelocity.setTopVelPixelsPerSec( 150 );
		
		// Replaces the 45 set by super. This is the speed computeVerticalPosition uses when the
		// truck is not braking.
		this.baseVertPixelsPerSecond = 65;
	}
	
}
