/*
 * A black vertical panel that takes child slot 1 of parent when show is called, holding the score,
 * a high-score label and name field shown only for a qualifying score, and a play-again button.
 * The game reaches it through the static instance, posting GameOverThread to handler so show runs
 * on the main thread. Play again saves the name only if the field was visible, then puts a new
 * TitleScreen in the same slot. The static prefs must be set before a high score can be saved.
 */
package com.ralvilor.android.games.hopandbop.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvilor.android.games.hopandbop.R;

/**
 * Shown in the place of the game once the last life is lost: the score, a name field when the
 * score is a new high score, and a button back to the title.
 */
public class GameOverScreen extends LinearLayout {

	/**
	 * The most recently built panel; GameOverThread calls show on it, so one must exist before
	 * that thread runs.
	 */
	public static GameOverScreen instance;
	public static SharedPreferences prefs;

	/**
	 * Bound to the main looper, so runnables posted from the game loop run where views may be
	 * changed.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());

	FrameLayout parent;
	TextView scoreText;
	TextView newHighScore;
	EditText name;
	/**
	 * The score from the latest show, kept for the play-again click.
	 */
	int score;

	public GameOverScreen(final Context context, final FrameLayout parent) {
		super(context);
		instance = this;
		this.parent = parent;
		setBackgroundColor(Color.BLACK);
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER);

		TextView gameOver = new TextView(context);
		gameOver.setTypeface(Typeface.DEFAULT_BOLD);
		gameOver.setText(context.getString(R.string.game_over));
		gameOver.setTextColor(Color.WHITE);
		addView(gameOver);

		scoreText = new TextView(context);
		scoreText.setTextColor(Color.WHITE);
		addView(scoreText);

		newHighScore = new TextView(context);
		newHighScore.setText(context.getString(R.string.new_high_score));
		newHighScore.setTextColor(Color.WHITE);
		addView(newHighScore);

		name = new EditText(context);
		name.setHint(context.getString(R.string.enter_name));
		name.setTextColor(Color.WHITE);
		name.setHintTextColor(Color.LTGRAY);
		name.setSingleLine();
		addView(name);

		Button playAgain = new Button(context);
		playAgain.setBackgroundResource(R.drawable.tempbutton);
		playAgain.setText(context.getString(R.string.play_again));
		playAgain.setTextColor(Color.WHITE);
		playAgain.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The field's visibility, set in show, tells whether the score qualified; an empty
				// name is saved as it is.
				if (name.getVisibility() == VISIBLE) {
					HighScores.add(name.getText().toString(), score, prefs);
				}
				// Child 1 of parent is the slot the screens are swapped through; this panel is
				// replaced there by the title.
				parent.removeViewAt(1);
				parent.addView(new TitleScreen(context, parent), newLayoutParams());
			}
		});
		addView(playAgain);
	}

	@SuppressWarnings("deprecation")
	static FrameLayout.LayoutParams newLayoutParams() {
		// Full width and Screen.actualY tall, pinned to the bottom of the parent.
		return new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, (int) Screen.actualY, Gravity.BOTTOM);
	}

	void show(int score) {
		this.score = score;
		scoreText.setText(getContext().getString(R.string.score) + score);
		// One value drives both the label and the field, so they are always shown or hidden
		// together.
		int highScoreViews = HighScores.isHighScore(score) ? VISIBLE : GONE;
		newHighScore.setVisibility(highScoreViews);
		name.setVisibility(highScoreViews);
		// Clears a name typed after an earlier game.
		name.setText("");
		parent.removeViewAt(1);
		parent.addView(this, newLayoutParams());
	}

	/**
	 * Posted by the game when the last life is lost.
	 */
	public static class GameOverThread implements Runnable {
		/**
		 * Copied when posted, so later changes by the game do not change the score shown.
		 */
		int score;

		public GameOverThread(int score) {
			this.score = score;
		}

		@Override
		public void run() {
			instance.show(score);
		}
	}
}
