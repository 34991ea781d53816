/*
 * Holds a one-up pickup's position and a 20x20 texture drawn at that position.
 */
package com.ralvilor.android.games.hopandbop.model;

public class OneUp {
	float x,y;
	SquareTexture texture;
	public OneUp(float x, float y) {
		this.x=x;
		this.y=y;
		texture= new SquareTexture(new XY(20, 20), "one_up.png",this.x,this.y);
	}

}
