/*
 * Holds lives, starting at 3, and score as static fields shared across the game.
 */
package com.ralvilor.android.games.hopandbop.model;

public class Player {
	
	static int lives=3,score;
	public void update(Car car) {
		
	}

}
