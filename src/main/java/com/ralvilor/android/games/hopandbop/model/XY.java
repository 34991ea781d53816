/*
 * A mutable float pair with getters, setters and in-place offsets; the no-argument constructor
 * starts it at (0, 0).
 */
package com.ralvilor.android.games.hopandbop.model;

/**
 * A point in game space.
 */
public class XY {

	private float x;
	private float y;

	public XY() {
	}

	public XY(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	/**
	 * Changes this instance in place, so everything holding it sees the new value.
	 */
	public void increaseX(float toIncrease) {
		x += toIncrease;
	}

	public void increaseY(float toIncrease) {
		y += toIncrease;
	}
}
