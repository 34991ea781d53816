/*
 * A jumping car steered by touch input. Before each position update it copies TouchHandler's back,
 * left and right state into its inherited flags, then lets JumpingCar move it. Jump state is a
 * static flag set by jump(), and draw shows queued point popups beside the car one at a time.
 */
package com.ralvilor.android.games.hopandbop.model;

import com.ralvilor.android.games.hopandbop.input.TouchHandler;

import java.util.LinkedList;

public class PlayerCar extends JumpingCar {

	/**
	 * Static, so jump() can set it without an instance.
	 */
	public static boolean jumping;
	SquareTexture texture_100;
	SquareTexture texture_250;
	SquareTexture texture_500;

	private int timeShowingPoints;
	private LinkedList<Integer> pointsToShow= new LinkedList<Integer>();

	public PlayerCar(Velocity baseVelocity) {
		super(null,baseVelocity, 30, Screen.half_screenX, 0);
		texture = new SquareTexture(new XY(32, 64), "cars/player.png");
		texture_100 = new SquareTexture(new XY(25, 25), "100.png");
		texture_250 = new SquareTexture(new XY(25, 25), "250.png");
		texture_500 = new SquareTexture(new XY(25, 25), "500.png");
		name = "PLAYER CAR";

	}
	@Override
	public void draw() {
		super.draw();

		// Each queued value is shown for 30 draw calls, 65 units to the right of the car, and the
		// following call removes it. Values other than 100, 250 and 500 take up their turn without
		// drawing anything.
		if(!pointsToShow.isEmpty() && timeShowingPoints<30){
			timeShowingPoints++;
			if(pointsToShow.getFirst()==100)
				texture_100.draw(
					position.getX() + 65, position.getY());
			else if(pointsToShow.getFirst()==250)
				texture_250.draw(
						position.getX() + 65, position.getY());
			else if(pointsToShow.getFirst()==500)
				texture_500.draw(
						position.getX() + 65, position.getY());
		}
		else if(!pointsToShow.isEmpty()){
			timeShowingPoints=0;
			pointsToShow.remove();
		}
	}

	@Override
	void computeVerticalPosition(long milli, float bottomY) {
		goingBack = TouchHandler.goingBack;
		super.computeVerticalPosition(milli, bottomY);

	}

	@Override
	void computeHorizontalPosition(long milli) {
		goLeft = TouchHandler.leftRightNone == Direction.LEFT;
		goRight = TouchHandler.leftRightNone == Direction.RIGHT;
		super.computeHorizontalPosition(milli);

	}

	@Override
	public boolean isJumping() {
		return jumping;
	}

	public static synchronized void jump() {
		// The sound plays only when the car goes from not jumping to jumping, not on repeated
		// calls while it is already jumping.
		if(!jumping)
		{
			HUD.sounds.play(HUD.JUMP_SOUND, 0.12f, 0.12f, 1, 0, 1.0f);
		}
		jumping = true;

	}

	public void addScoreToShow(int toAdd) {

		this.pointsToShow.add(toAdd);
	}
}
