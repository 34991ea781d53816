/*
 * Axis-aligned rectangle made of four Edge objects that share one relativeTo point; each getter
 * reads the outer coordinate of the matching edge, and the midpoints average those.
 */
package com.ralvilor.android.games.hopandbop.model;

public class Square {
	
	/**
	 * Arguments come in the order left, right, bottom, top.
	 */
	public Square(float leftIn, float rightIn, float bottomIn, float topIn, XY relativeTo) {
		left = new Edge(leftIn, bottomIn, leftIn, topIn, relativeTo);
		right = new Edge(rightIn, bottomIn, rightIn, topIn, relativeTo);
		top = new Edge(leftIn, topIn, rightIn, topIn, relativeTo);
		bottom = new Edge(leftIn, bottomIn, rightIn, bottomIn, relativeTo);
	}
	
	Edge left;
	Edge right;
	Edge top;
	Edge bottom;
	
	public float getLeft() {
		return left.getLowX();
	}
	
	public float getRight() {
		return right.getHighX();
	}
	
	public float getTop() {
		return top.getHighY();
	}
	
	public float getBottom() {
		return bottom.getLowY();
	}
	
	/**
	 * For example, left 10 and right 30 give 20.
	 */
	public float getMidX() {
		return (getLeft() + getRight()) / 2;
	}
	
	public float getMidY() {
		return (getTop() + getBottom()) / 2;
	}
}
