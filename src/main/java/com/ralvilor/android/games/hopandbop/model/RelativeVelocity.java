/*
 * Stores a speed as an offset over a base Velocity, so changes to the base carry through.
 */
package com.ralvilor.android.games.hopandbop.model;

public class RelativeVelocity  {

	float pixelsPerSecondsRelativeToBase;
	float pixelsPerMilliRelativeToBase;
	Velocity baseVelocity;
	public RelativeVelocity(Velocity baseVelocity) {
		this.baseVelocity=baseVelocity;
		
	}
	public void setPixelsPerSecondRelativeToBase(float pixelsPerSec)
	{
		this.pixelsPerSecondsRelativeToBase=pixelsPerSec;
		this.pixelsPerMilliRelativeToBase=pixelsPerSec/1000f;
		
	}

	/**
	 * Example: 200 px/s relative to the base (0.2 per milli) over 16 ms adds 3.2 to the base's own
	 * pixels for those 16 ms.
	 */
	float getPixelsToChange(long milli) {

		return milli*pixelsPerMilliRelativeToBase+baseVelocity.getPixelsToChange(milli);
	}
	public void increaseVelocity(float toIncrease)
	{
		setPixelsPerSecondRelativeToBase( this.pixelsPerSecondsRelativeToBase + toIncrease);
	}
	

}
