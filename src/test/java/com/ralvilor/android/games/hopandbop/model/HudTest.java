/*
 * Checks the HUD against a running game: the figures and barrier warning come from frame updates,
 * pausing by button or by the activity stops scrolling, music and wake lock as shown, and reaching
 * a level's end asks for the next level, with level 1 after 10.
 */
package com.ralvilor.android.games.hopandbop.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.PowerManager;
import android.view.View;

import com.ralvilor.android.games.hopandbop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class HudTest {

	@Test
	public void theHudShowsTheGamesScoreLivesAndBarrierWarning() throws Exception {
		Game game = new Game().play();
		Player.score = 1234;
		game.frames(5);
		// The frames post UpdateThread, whose run fills these texts.
		assertEquals(game.activity.getString(R.string.score) + 1234, Screen.hud.scoreText.getText().toString());
		assertEquals(game.activity.getString(R.string.lives) + 3, Screen.hud.livesText.getText().toString());
		assertEquals(View.INVISIBLE, Screen.hud.warning.getVisibility());
		// three screens before level 1's first barrier
		Screen.level.ctr = 3;
		Screen.bottomY = 3 * 512 + 1;
		game.frames(5);
		assertEquals(View.VISIBLE, Screen.hud.warning.getVisibility());
	}

	@Test
	public void thePauseButtonAndGoingToTheBackgroundPauseTheGame() throws Exception {
		Game game = new Game().play();
		HUD.pauseButton.performClick();
		assertTrue(Screen.paused);
		assertEquals(game.activity.getString(R.string.unpause), HUD.pauseButton.getText().toString());
		// While paused, frames must leave bottomY where it was.
		float bottomY = Screen.bottomY;
		game.frames(5);
		assertEquals(bottomY, Screen.bottomY, 0);
		HUD.pauseButton.performClick();
		assertFalse(Screen.paused);
		assertEquals(game.activity.getString(R.string.pause), HUD.pauseButton.getText().toString());

		// The activity holds a wake lock during play, released when it pauses and taken again on
		// resume.
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		game.controller.pause();
		assertTrue(Screen.paused);
		assertFalse(lock.isHeld());
		assertFalse(Screen.hud.music.isPlaying());
		// The button unpauses the game even while the activity is paused, and the music plays
		// again.
		HUD.pauseButton.performClick();
		assertFalse(Screen.paused);
		assertTrue(Screen.hud.music.isPlaying());
		game.controller.resume();
		assertTrue(lock.isHeld());
	}

	@Test
	public void passingALevelsEndAsksForTheNextLevelAndAfterTenComesOne() throws Exception {
		Game game = new Game().play();
		// 30 screens of 512 px puts the view at the level's end.
		Screen.bottomY = 512 * 30;
		game.frames(40); // half a second at the end
		assertTrue(Screen.paused);
		assertEquals(2, Screen.level.levelNum);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		Game.clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertFalse(Screen.paused);
		assertTrue(Screen.hud.music.isPlaying());
		// Level 2 plays MUSIC[1], R.raw.s2.
		assertEquals(DataSource.toDataSource("android.resource://" + game.activity.getPackageName() + "/" + R.raw.s2),
				shadowOf(Screen.hud.music).getDataSource());

		// From level 10 the next level must be 1.
		Screen.level.levelNum = 10;
		Screen.bottomY = 512 * 30;
		game.frames(40); // half a second at the end
		assertEquals(1, Screen.level.levelNum);
	}
}
