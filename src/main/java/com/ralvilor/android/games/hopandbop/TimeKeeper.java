package com.ralvilor.android.games.hopandbop;

import android.util.Log;

public class TimeKeeper
{
	long current;
	long milliDelta;
	long lastTime = System.currentTimeMillis();
	long milliTotalBefore5Sec = 0;
	int frames = 0;

	public TimeKeeper()
	{

	}

	/**
	 * Keeps Track of the time and returns the milli-second change
	 * 
	 * @return the change in time
	 */
	public long track()
	{
		current = System.currentTimeMillis();
		// The first call measures from construction.
		milliDelta = current - lastTime;
		lastTime = current;
		++frames;
		milliTotalBefore5Sec += milliDelta;
		if (milliTotalBefore5Sec >= 5000)
		{
			// Logs integer average frames per second over about 5 seconds. For example, 303 frames
			// gives 60.
			Log.i("frameRate", String.valueOf(frames / 5));
			frames = 0;
			milliTotalBefore5Sec = 0;
		}
		return milliDelta;
	}

}
