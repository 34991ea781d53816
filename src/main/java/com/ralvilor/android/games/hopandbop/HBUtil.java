/*
 * Wall-clock helpers in milliseconds; timeDiff returns the time elapsed since prevTime.
 */
package com.ralvilor.android.games.hopandbop;

public class HBUtil {
	
	public static long currentTime() {
		return System.currentTimeMillis();
	}

	public static long timeDiff(long prevTime) {
		return currentTime() - prevTime;
	}
}
