/*
 * Plays through the main screens: a final wreck leads to the game-over panel, a qualifying score
 * asks for a name that then heads the high-score list and survives a new Game, and a score below a
 * full list asks for none.
 */
package com.ralvilor.android.games.hopandbop.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvilor.android.games.hopandbop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

	@Test
	public void theLastWreckShowsTheScoreAndANewHighScoreIsSavedAndListed() throws Exception {
		Game game = new Game().play();
		// One life left, so the next wreck ends the game.
		Player.lives = 1;
		Player.score = 700;
		// x 100 is left of the road, which starts at x 200 in level 1.
		game.screen.cars.get(0).position.setX(100); // off the road
		// Enough frames for the wreck to finish and the game-over panel to be posted.
		game.frames(130); // a wreck lasts 2 s
		assertTrue(shadowOf(HUD.sounds).wasResourcePlayed(R.raw.explosion));
		GameOverScreen over = (GameOverScreen) game.rl.getChildAt(1);
		assertEquals(game.activity.getString(R.string.score) + 700, over.scoreText.getText().toString());
		assertEquals(View.VISIBLE, over.name.getVisibility());
		over.name.setText("Ann");
		// Play again is the last child the panel adds.
		over.getChildAt(over.getChildCount() - 1).performClick(); // Play again
		assertEquals("Ann  700", highScoreRow(game));

		// Goes from the high-score list back to the title.
		game.activity.onBackPressed();
		game.play();
		// A new game starts again with three lives.
		assertEquals(3, Player.lives);
		// A new Game reads the scores back from preferences, so the row must still be first.
		assertEquals("Ann  700", highScoreRow(new Game()));
	}

	@Test
	public void aScoreBelowAFullListAsksForNoName() throws Exception {
		Game game = new Game();
		// Ten entries of 1000 fill the list.
		for (int i = 0; i < 10; i++)
			HighScores.prefs.edit().putString("name" + i, "P" + i).putInt("score" + i, 1000).commit();
		new HighScores.GetLocalScores().run();
		// 999 does not beat the lowest 1000, so the name field stays hidden.
		GameOverScreen.instance.handler.post(new GameOverScreen.GameOverThread(999));
		Game.idle();
		assertEquals(View.GONE, ((GameOverScreen) game.rl.getChildAt(1)).name.getVisibility());
	}

	/** Opens the high scores from the title and gives the first row without its place. */
	private static String highScoreRow(Game game) throws Exception {
		game.title().localHighScoresButton.performClick();
		ViewGroup list = (ViewGroup) game.rl.getChildAt(1);
		assertTrue(list instanceof HighScoreScreen);
		// substring(3) drops the leading "1. ".
		return ((TextView) list.getChildAt(1)).getText().toString().substring(3);
	}
}
