/*
 * A truck enemy that runs as a normal car until its bottom enters a band between 350 and 400 above
 * bottomY. At that point it switches to a shorter head-only sprite and collision box. It also adds
 * a CreatedBarrier at its current position to Level.createdBarriers.
 */
package com.ralvilor.android.games.hopandbop.model;

public class BarrierCar extends Car
{
	
	boolean removedBack;
	
	public BarrierCar( SquareTexture texture, Velocity baseVert, float baseVertPPSecond, float x, float y)
	{
		// Super passes 180, which becomes baseVertPixelsPerSecond. The starting velocity below
		// uses baseVertPPSecond instead.
		super( texture, baseVert, 180, x, y );
		
		this.texture = new SquareTexture( new XY( 40, 160 ), "cars/truck.png" );
		this.sq = new Square( 2, 38, 2, 163, this.position );
		
		this.verticalVelocity = new RelativeVelocity( baseVert );
		this.verticalVelocity.setPixelsPerSecondRelativeToBase( baseVertPPSecond );
		
		this.horizontalVelocity = new Velocity();
		this.horizontalVelocity.setPixelsPerSecondAccel( 0 );
		this.horizontalVelocity.setTopVelPixelsPerSec( 150 );
	}
	
	public void update( long milli, float bottomY )
	{
		super.update( milli, bottomY );
		
		// removedBack makes the drop happen only once. The 50-unit band must be hit on some frame
		// for it to happen at all.
		if( !removedBack && sq.getBottom() < 400 + bottomY && sq.getBottom() > 350 + bottomY )
		{
			removedBack = true;
			
			this.texture = new SquareTexture( new XY( 40, 160 ), "cars/truck_head.png" );
			sq = new Square( 2, 38, 2, 64, this.position );
			
			// A new XY built from the current coordinates, so the barrier is placed where the
			// truck is at this moment.
			Level.createdBarriers.add( new CreatedBarrier( new XY( this.position.getX(), this.position.getY() ) ) );
		}
	}
	
	public int getPoints() { return 500; }
	
	float horizontalImpact = 25;
	float verticalImpact = 30;
	int points = 500;
}
