package com.ralvilor.android.games.hopandbop.model;

/**
 * Holds an obstacle's collision Square; the no-argument constructor leaves it null.
 */
public class Barrier
{
	Square sq;
	
	public Barrier( float l, float r, float b, float t, XY base )
	{
		sq = new Square( l, r, b, t, base );
	}

	public Barrier() {}
}
