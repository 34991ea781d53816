/*
 * A pickup position with a 20x20 sprite drawn at the same coordinates.
 */
package com.ralvilor.android.games.hopandbop.model;

public class Cash {
	
	public Cash( float x, float y )
	{
		this.texture = new SquareTexture( new XY( 20, 20 ), "cash.png", x, y );
		this.x = x;
		this.y = y;
	}
	
	SquareTexture texture;
	float x, y;
	
}
