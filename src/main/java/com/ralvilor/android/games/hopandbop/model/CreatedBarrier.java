/*
 * A stationary tail segment with its own sprite and a 40x67 collision box placed at the given
 * base.
 */
package com.ralvilor.android.games.hopandbop.model;

public class CreatedBarrier extends Barrier
{
	SquareTexture texture;
	
	public CreatedBarrier( XY base )
	{
		this.texture = new SquareTexture( new XY( 40, 160 ), "cars/truck_tail.png", base.getX(), base.getY() );
		this.sq = new Square( 0, 40, 0, 67, base );
	}
	
	public void draw()
	{
		texture.draw();
	}
}
