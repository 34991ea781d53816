/*
 * A point stored as an offset from another XY, so moving or swapping that anchor moves the point
 * too.
 */
package com.ralvilor.android.games.hopandbop.model;

public class RelativeXY  extends XY{

	public XY getRelativeTo() {
		return relativeTo;
	}
	public RelativeXY(XY relativeTo, float relX, float relY) {
		this.relativeTo=relativeTo;
		this.relX=relX;
		this.relY=relY;
	}
	
	public XY relativeTo;
	private float relX;
	private float relY;

	/**
	 * Setters and increases change only the offset. For example, anchor (0, 1024) with offset (10,
	 * 20) reads as (10, 1044).
	 */
	public float getX() {
		return relativeTo.getX()+relX;
	}

	public float getY() {
		return relativeTo.getY()+relY;
	}
	public void setX(float x){
		relX=x;
	}
	public void setY(float y){
		relY=y;
	}
	public void increaseX(float toIncrease){
		relX+=toIncrease;
	}
	public void increaseY(float toIncrease){
		relY+=toIncrease;
	}
	

}
