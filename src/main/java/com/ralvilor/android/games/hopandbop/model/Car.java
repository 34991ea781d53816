package com.ralvilor.android.games.hopandbop.model;

/**
 * A moving vehicle with a position, two velocities, a collision Square and a sprite. Each update
 * either moves the car or, while it is exploding, advances an explosion timer. Movement comes from
 * the goingBack, goLeft and goRight flags plus hit pushes that collision code adds through the
 * increase methods between updates. update clears those pushes at its end, so each push is applied
 * to exactly one move.
 */
public class Car
{
	Velocity horizontalVelocity;
	RelativeVelocity verticalVelocity;
	
	SquareTexture texture;
	Square sq;
	/**
	 * The constructor replaces this default.
	 */
	XY position = new XY( Screen.half_screenX, 0 );
	
	String name;
	
	float baseVertPixelsPerSecond;
	
	boolean exploding;
	
	public Car( SquareTexture texture, Velocity baseVert, float baseVertPPSecond, float x, float y)
	{
		this.position = new XY( x, y );
		this.sq = new Square( 2, 31, 2, 64, position );
		
		this.texture = new SquareTexture( new XY( 32, 64 ), "cars/car.png" );
		
		this.verticalVelocity = new RelativeVelocity( baseVert );
		this.verticalVelocity.setPixelsPerSecondRelativeToBase( baseVertPPSecond );
		
		this.horizontalVelocity = new Velocity();
		this.horizontalVelocity.setPixelsPerSecondAccel( 0 );
		// steering reaches 150 px/s either way
		this.horizontalVelocity.setTopVelPixelsPerSec( 150 );
		
		this.baseVertPixelsPerSecond = baseVertPPSecond;
	}
	
	public void update( long milli, float bottomY )
	{
		if( !exploding )
		{
			computeVerticalPosition( milli, bottomY );
			computeHorizontalPosition( milli );
		}
		else 
		{
			// While exploding the car does not move. exploded becomes true once the accumulated
			// time passes 500 ms.
			explodeTime += milli;
			if( explodeTime > 500 )
			{
				exploded = true;
			}
		}
		
		resetHit();
	}
	
	boolean goingBack, goLeft, goRight;
	
	void computeVerticalPosition( long milli, float bottomY )
	{
		// When braking with y + 5 above bottomY, the car runs 50 slower than the base. For
		// example, with bottomY 1000, y 1000 gives 1005 > 1000 and takes that branch. Otherwise a
		// braking car matches the base speed.
		if( goingBack && (position.getY() + 5 > bottomY ) )
		{
			verticalVelocity.setPixelsPerSecondRelativeToBase( -50 );
		}
		else if( goingBack )
		{
			verticalVelocity.setPixelsPerSecondRelativeToBase( 0 );
		}
		else if( !isSemi() && !isBio() && ( ( ( Screen.screenY - 160 ) / 2 ) + bottomY <= position.getY() ) )
		{
			verticalVelocity.setPixelsPerSecondRelativeToBase( 0 );
		}
		else
		{
			verticalVelocity.setPixelsPerSecondRelativeToBase( baseVertPixelsPerSecond );
		}
		
		// bottomHit pushes the car forward and topHit pushes it back, on top of the velocity step.
		position.increaseY( verticalVelocity.getPixelsToChange( milli ) +  bottomHit - topHit );
	}
	
	float horizontalImpact = 10;
	float verticalImpact = 5;
	
	float bottomHit = 0;
	float topHit = 0;
	void computeHorizontalPosition( long milli )
	{
		// Speed is set directly rather than accelerated. If both flags are set, right wins.
		horizontalVelocity.setPixelsPerSecond( goRight ? 150 : ( goLeft ? -150 : 0 ) );
		// leftHit moves the car toward +x and rightHit toward -x.
		position.increaseX( horizontalVelocity.getPixelsToChange( milli ) + leftHit - rightHit );
	}
	
	float leftHit = 0;
	float rightHit = 0;
	
	public float getExplosionMult()
	{
		// Under 150 ms the result is 0.3 and over 250 ms it is 0.5. In between it is explodeTime /
		// 500, so 200 ms gives 0.4.
		float mult = 0;
		if( explodeTime < 150 )
		{
			mult = .3f;
		}
		else if( explodeTime > 250 )
		{
			mult = .5f;
		}
		else if( explodeTime > 500 )
		{
			exploding = false;
			explodeTime = 0;
		}
		else 
		{
			mult = explodeTime / 500f;
		}
		
		return mult;
	}
	
	public void draw()
	{
		if( exploding )
		{
			explodeTexture.draw( position, getExplosionMult() );
		}
		else 
		{
			texture.draw( position.getX(), position.getY() );
		}
	}
	
	SquareTexture explodeTexture = new SquareTexture( new XY( 52, 52 ), "cars/explode.png" );
	long explodeTime;
	boolean exploded;
	
	public void explode()
	{
		exploding = true;
	}
	
	/**
	 * All the type queries are instanceof checks on the concrete subclass.
	 */
	public boolean canJump()
	{
		return this instanceof JumpingCar;
	}
	
	public boolean isPlayer()
	{
		return this instanceof PlayerCar;
	}
	
	public boolean isJumping()
	{
		return false;
	}
	
	public boolean isLanding()
	{
		return false;
	}
	
	int hitResilience;
	
	public void increaseBottomHit( float bH )
	{
		// Each impact is reduced by hitResilience before it is added. Pushes add up until resetHit
		// runs.
		bottomHit += bH - hitResilience;
	}
	
	public void increaseTopHit( float tH )
	{
		topHit += tH - hitResilience;
	}
	
	public void increaseLeftHit( float lH )
	{
		leftHit += lH - hitResilience;
	}
	
	public void increaseRightHit( float rH )
	{
		rightHit += rH - hitResilience;
	}
	
	public void resetHit()
	{
		bottomHit = 0;
		topHit = 0;
		leftHit = 0;
		rightHit = 0;
	}
	
	public boolean isSemi()
	{
		return this instanceof BarrierCar;
	}
	
	public boolean isBio()
	{
		return this instanceof BioTruck;
	}
	
	/**
	 * Base score, which BarrierCar overrides with 500.
	 */
	public int getPoints() { return 100; }
}
