/*
 * Tracks a speed in pixels per second with an acceleration and a top speed, keeping
 * per-millisecond copies of each. getPixelsToChange returns one frame's distance, then accelerates
 * while below the top. The top speed defaults to 0, so it must be set before setPixelsPerSecond to
 * be of use.
 */
package com.ralvilor.android.games.hopandbop.model;

public class Velocity {
	
	float pixelsPerSecond;
	float pixelsPerMilli;
	float toReturn;
	float pixelsPerSecondAccel;
	float pixelsPerMilliAccel;
	
	float topVelPixelsPerSec; 
	
	public void setPixelsPerSecond(float pixelsPerSec) {
		// Clamped to the top speed: with top 600, asking for 700 gives 600 and 0.6 px per
		// millisecond.
		if (topVelPixelsPerSec > pixelsPerSec)
			pixelsPerSecond = pixelsPerSec;
		else
			pixelsPerSecond = topVelPixelsPerSec;
		pixelsPerMilli = pixelsPerSecond / 1000;
	}	
	
	public void setPixelsPerSecondAccel(float pixelsPerSecondAccel) {
		this.pixelsPerSecondAccel = pixelsPerSecondAccel;
		pixelsPerMilliAccel = pixelsPerSecondAccel / 1000;
	}
	
	/**
	 * Not clamped; the top speed only limits acceleration in getPixelsToChange.
	 */
	public void increaseSpeed(float toIncrease) {
		pixelsPerSecond += toIncrease;
		pixelsPerMilli = pixelsPerSecond / 1000;
	}

	public void setTopVelPixelsPerSec(float topVelPixelsPerSec) {
		this.topVelPixelsPerSec = topVelPixelsPerSec;
	}

	float getPixelsToChange(long milli) {
		// Distance uses the speed before this frame's acceleration: from 0 px/s with acceleration
		// 60, a 16 ms frame returns 0 and raises the speed to 0.96 px/s.
		toReturn = milli * pixelsPerMilli;
		if (topVelPixelsPerSec > pixelsPerSecond)
			setPixelsPerSecond(pixelsPerSecond + (pixelsPerMilliAccel * milli));
		return toReturn;
	}
}
