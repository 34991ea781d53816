/*
 * Runs one game session frame by frame: update scrolls the view by the shared Velocity, runs the
 * AI and the enemy and cash generators on frame counts, updates and collision-checks every car,
 * and drops cars that exploded or whose bottom is above the top of the view. It also runs the
 * half-second wait before the next level and the timed death, respawn and game-over sequence. Much
 * state is static (paused, bottomY, frameNumber, GL, hud) and is written by other classes such as
 * TitleScreen, so GL and hud must be set before update or draw runs. draw renders the level, the
 * touch controls, then the cars in sorted order.
 */
package com.ralvilor.android.games.hopandbop.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class Screen {

	/**
	 * Milliseconds since the player car began exploding; 0 means alive, and while it is nonzero
	 * only the player car is updated.
	 */
	long timePlayerDead;
	public static float scaleX;
	public static float scaleY;
	public static float actualX;
	public static float actualY;

	public static float screenX = 1024;
	/**
	 * Computed once when the class loads, so a later change to screenX does not change it.
	 */
	public static float half_screenX = screenX / 2;
	public static float screenY = 512;
	/**
	 * Bottom of the visible window in world pixels; controls are drawn at it and cars above
	 * bottomY + screenY are removed.
	 */
	public static float bottomY;

	public static long frameNumber = 0;
	public static boolean paused;

	/**
	 * Milliseconds spent paused past the level end, reset to 0 when the next level is built.
	 */
	private int timeAtEnd;
	
	public static GL10 GL;
	static Level level;
	public static HUD hud;
	
	boolean onGameOverScreen;
	
	public List<Car> cars = new ArrayList<Car>();
	
	Velocity velocity = new Velocity();

	/**
	 * Brake and jump quads are screenX/7 wide and screenY/4 - 15 tall (about 146 by 113 at 1024 by
	 * 512); the left and right quads swap those sizes.
	 */
	private SquareTexture brakeControl = new SquareTexture(new XY(screenX / 7,
			(screenY / 4) - 15), "brakeControl.png");
	private SquareTexture leftControl = new SquareTexture(new XY(
			(screenY / 4) - 15, screenX / 7), "leftControl.png");
	private SquareTexture rightControl = new SquareTexture(new XY(
			(screenY / 4) - 15, screenX / 7), "rightControl.png");
	private SquareTexture jumpControl = new SquareTexture(new XY(screenX / 7,
			(screenY / 4) - 15), "jumpControl.png");

	Player player = new Player();

	/**
	 * Cars are collected here and removed after the loop, because removing from an ArrayList while
	 * iterating it throws ConcurrentModificationException.
	 */
	List<Car> carsToRemove = new ArrayList<Car>();

	/**
	 * These offsets are 0 until the first drawControls call computes them.
	 */
	float leftRightYAdd = 0;
	float jumpAdd = 0;
	float rightControlX = 0;

	private PlayerCar playerCar;
	
	/**
	 * Scrolling starts at 0 px/s, accelerating 60 px/s per second up to 600 px/s, on level 1 with
	 * only the player car.
	 */
	public Screen() {
		velocity.setPixelsPerSecond(0);
		velocity.setPixelsPerSecondAccel(60);
		velocity.setTopVelPixelsPerSec(600);
		level = new Level(1);
		playerCar = new PlayerCar(velocity);
		cars.add(playerCar);
	}

	public void update(long milli) {
		if (!paused) {
			frameNumber++;
			// getPixelsToChange also applies this frame's acceleration.
			bottomY += velocity.getPixelsToChange(milli);
			try {
				// AI runs every 15th frame and enemy generation every 100th; the cash and one-up
				// generators receive frameNumber on each frame.
				if (frameNumber % 15 == 0) {
					AI.figureOutCarDirection(playerCar, level, cars);
				}
				if (frameNumber % 100 == 0) {
					level.enemyGen.generateNewEnemies(cars, velocity, bottomY);
				}
				level.cashGen.generateCash(frameNumber, bottomY);
				level.cashGen.generateOneUps(frameNumber, bottomY);
			} catch (Exception e) {
				e.printStackTrace();
			}
			for (Car car : cars) {
				// While the player is dead only the player car moves, but collision checks and
				// removal still run for every car.
				if (car.isPlayer() || timePlayerDead == 0) {
					car.update(milli, bottomY);
				}
				collisionDetection(car);
				if (car.exploded || car.sq.getBottom() > bottomY + screenY)
					carsToRemove.add(car);
			}
			cars.removeAll(carsToRemove);
			carsToRemove.clear();

			// frameNumber % 1 is always 0, so this runs on each frame that has cars, passing the
			// first car in the list.
			if (frameNumber % 1 == 0 && cars.size() > 0)
				CarCollisionDetector.carCollision(cars, cars.get(0), 1);
			LandingKillDetector.detectKills(cars);
			ItemCollisionDetector.detectCollision(playerCar, level);
			CreatedBarrierCollisionDetector.detectCollision(playerCar, level,
					bottomY);
			// Every 5th frame the player is updated and score, lives and level.barrierInNextX(3)
			// are posted to the HUD's handler.
			if (frameNumber % 5 == 0) {
				player.update(playerCar);
				hud.handler.post(new HUD.UpdateThread(Player.score,
						Player.lives, level.barrierInNextX(3)));
			}
			// The game pauses at the level end only once the player car is not jumping.
			if (level.pastLevelEnd(bottomY) && !playerCar.isJumping())
				paused = true;
		} else
			System.gc();
		// Past the level end and paused, time is accumulated until it reaches 500 ms, and then the
		// next level is built.
		if (level.pastLevelEnd(bottomY) && paused) {
			// Half a second at the level's end, then the next level.
			if (timeAtEnd < 500)
				timeAtEnd += milli;
			else {
				hud.handler.post(hud.new PlayMusicThread(false));
				// Level 10 wraps so the next level is 1.
				if (level.levelNum == 10)
					level.levelNum = 0;
				level = new Level(level.levelNum + 1);
				hud.post(hud.new NextLevelThread());
				// The scroll, frame count and cars start over with a new PlayerCar sharing the
				// same velocity; paused is left true here.
				bottomY = 0;
				frameNumber = 0;
				cars.clear();
				playerCar = new PlayerCar(velocity);
				cars.add(playerCar);
				timeAtEnd = 0;
			}
		}
		// First frame of an explosion: scrolling stops, the sound plays, a life is lost and the
		// timer starts with this frame's milli.
		if (playerCar.exploding && timePlayerDead == 0) {
			velocity.setPixelsPerSecondAccel(0);
			velocity.setPixelsPerSecond(0);
			HUD.sounds.play(HUD.EXPLOSION_SOUND, .1f, .1f, 1, 0, 1);
			Player.lives--;
			timePlayerDead += milli;
		} else if (playerCar.exploding && timePlayerDead < 2000) {
			// stop the game
			timePlayerDead += milli;
			if (!paused)
				paused = true;
			// After 1500 ms the car is centred between the first left and right edges and the
			// explosion state is cleared.
			if (timePlayerDead > 1500 && (playerCar.exploding || playerCar.exploded) ) {
				// put the player back between the edges
				float newX = (level.getLeftEdges(0).get(0).getHighX() + level.getRightEdges(0).get(0).getLowX()) / 2;
				playerCar.position.setX(newX);
				// if something in the way, back up
				
				if (bottomY > 1024 && (level.barrierInNextX(0) || level.barrierInNextX(1) || level.barrierInNextX(2))) {
					level.ctr = level.ctr - 3;
					newX = (level.getLeftEdges(0).get(0).getHighX() + level.getRightEdges(0).get(0).getLowX()) / 2;
					playerCar.position.setX(newX);
					playerCar.position.setY(level.ctr * screenY);
					bottomY = level.ctr * screenY;
				}
				playerCar.exploding = false;
				playerCar.exploded = false;
				playerCar.explodeTime = 0;
				// Enemies and created barriers are cleared so the respawned car starts alone.
				cars = new ArrayList<Car>();
				cars.add(playerCar);
				Level.createdBarriers.clear();
			}
		} else {
			// Reached once the explosion is over: with no lives left the game-over screen is
			// posted once, guarded by onGameOverScreen; otherwise the car gets vertical speed 30,
			// acceleration is restored from 0 px/s and play resumes.
			if (timePlayerDead != 0) {
				if (Player.lives == 0) {
					if (!onGameOverScreen) {
						paused = true;
						GameOverScreen.instance.handler.post(new GameOverScreen.GameOverThread(Player.score));
						onGameOverScreen = true;
					}
				} else {
					timePlayerDead = 0;
					playerCar.verticalVelocity.setPixelsPerSecondRelativeToBase(30);
					velocity.setPixelsPerSecondAccel(60);
					paused = false;
				}
			}
		}
	}


	/**
	 * Jumping cars skip level collision; any other car that touches the level stops vertically and
	 * explodes.
	 */
	public void collisionDetection(Car car) {
		if (!car.isJumping()) {
			if (LevelCollisionDetector.detectCollision(car, level)) {
				car.verticalVelocity
						.setPixelsPerSecondRelativeToBase(0);
				car.explode();
			}
		}
	}

	public void draw() {
		level.drawLevel(bottomY);
		drawControls();
		// Cars that can jump sort after the others, so they draw on top; two such cars are cast to
		// JumpingCar and ordered by jumpTime modulo 750, e.g. 800 ms gives 50 and sorts before
		// 700.
		Collections.sort(cars, new Comparator<Car>() {
			
			@Override
			public int compare(Car lhs, Car rhs) {
				int i = 0;
				if (lhs.canJump() && rhs.canJump()) {
					int l = (int)((JumpingCar) lhs).jumpTime % 750;
					int r = (int)((JumpingCar) rhs).jumpTime % 750;
					i = l - r;
				} else if (lhs.canJump() && !rhs.canJump())
					i = 1;
				else if (!lhs.canJump() && rhs.canJump())
					i = -1;
				return i;
			}
		});
		for (Car car : cars) {
			car.draw();
		}
	}

	public void drawControls() {

		// First call: leftRightYAdd = 512/3 ≈ 170.7, jumpAdd = 384 and rightControlX = 1024 -
		// 146.3 ≈ 877.7.
		if (leftRightYAdd == 0) {
			leftRightYAdd = (screenY / 3);
			jumpAdd = (screenY * 0.75f);
			rightControlX = screenX - (screenX / 7);
		}
		// Drawn relative to bottomY, the controls stay fixed in the view while the world scrolls:
		// brake, then left or right, then jump up each side.
		brakeControl.draw(0, bottomY);
		leftControl.draw(0, bottomY + leftRightYAdd);
		jumpControl.draw(0, bottomY + jumpAdd);
		brakeControl.draw(rightControlX, bottomY);
		rightControl.draw(rightControlX, bottomY + leftRightYAdd);
		jumpControl.draw(rightControlX, bottomY + jumpAdd);
	}
}
