/*
 * A test harness. The constructor resets the statics a game changes, starts Host and launches
 * MainActivity through Robolectric, keeping the first child of the content view as rl, whose child
 * 1 is whichever screen is shown. play goes from the title through Play, runs the main looper,
 * builds a RenderLoop and takes its Screen by reflection, then clicks Begin, so frames can drive
 * the game. parts gives unit tests the GL, assets and sound pool without an activity.
 */
package com.ralvilor.android.games.hopandbop.model;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvilor.android.games.hopandbop.MainActivity;
import com.ralvilor.android.games.hopandbop.input.TouchHandler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import host.Host;
import host.RenderLoop;
import host.StandInGL;

/**
 * Test helper: MainActivity started as the launcher starts it, and a game played through it.
 */
class Game {
	final ActivityController<MainActivity> controller;
	final MainActivity activity;
	final FrameLayout rl;
	RenderLoop loop;
	Screen screen;

	Game() throws Exception {
		// what a new process starts with
		TouchHandler.leftRightNone = Direction.NONE;
		TouchHandler.goingBack = false;
		PlayerCar.jumping = false;
		Level.createdBarriers.clear();
		Host.start();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		rl = (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	TitleScreen title() throws InterruptedException {
		// Real time must pass because the title ignores presses for its first 650 ms.
		Thread.sleep(700); // past the title's 650 ms guard
		return (TitleScreen) rl.getChildAt(1);
	}

	/** Play, then Begin in the level's dialog. */
	Game play() throws Exception {
		title().playButton.performClick();
		// Runs the work Play posted to the main looper before the render loop is built.
		idle();
		loop = new RenderLoop(activity);
		// The renderer's screen field is not reachable otherwise, so reflection reads it.
		screen = ReflectionHelpers.getField(loop.renderer, "screen");
		// Begin unpauses the game and queues the level's music.
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		return this;
	}

	void frames(int count) throws InterruptedException {
		loop.frames(count);
	}

	/** What the game's parts need without the activity: GL, assets and sounds. */
	@SuppressWarnings("deprecation")
	static void parts() {
		Screen.GL = StandInGL.create();
		FileIO.ASSETS = RuntimeEnvironment.getApplication().getAssets();
		// A fresh pool, so code that plays sounds works without constructing a HUD.
		HUD.sounds = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
	}

	static void idle() {
		// Runs what is queued on the main looper, such as HUD and game-over posts, before the test
		// goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void clickDialog(int which) {
		// Acts on the most recent dialog only.
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		idle();
	}
}
