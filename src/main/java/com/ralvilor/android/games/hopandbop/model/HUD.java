/*
 * Builds a horizontal strip of three text fields, a pause toggle and a warning square, kept
 * invisible until setToVisible. The constructor also loads six effects into a static SoundPool
 * whose ids are kept in static fields for the game code, and the HUD owns a MediaPlayer for level
 * music. The game thread never changes these views itself: it posts UpdateThread, PlayMusicThread
 * and NextLevelThread to handler, which run them on the main looper. The pause state lives in
 * Screen.paused, which is shared with the game loop.
 */
package com.ralvilor.android.games.hopandbop.model;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvilor.android.games.hopandbop.R;

/**
 * The 100 px strip above the game: score, lives, high score, the pause button and the barrier
 * warning. It also holds the game's sounds and plays the level's music. Hidden until a game starts.
 */
public class HUD extends LinearLayout {

	/**
	 * Indexed by level number minus 1, so levels 1 to 10 map to these ten tracks; a level number
	 * outside 1 to 10 throws.
	 */
	static final int[] MUSIC = { R.raw.s1, R.raw.s2, R.raw.s3, R.raw.s4, R.raw.s5, R.raw.s6,
			R.raw.s7, R.raw.s8, R.raw.s9, R.raw.s10 };

	/**
	 * Static so setToVisible can reset its label without an instance.
	 */
	public static Button pauseButton;
	public static SoundPool sounds;
	/**
	 * Ids returned by SoundPool.load; they stay 0 until a HUD has been constructed.
	 */
	static int EXPLOSION_SOUND, JUMP_SOUND, CAR_HIT_SOUND, DONUT_SOUND, COFFEE_SOUND, LAND_ON_SOUND;

	public Handler handler = new Handler(Looper.getMainLooper());

	TextView scoreText;
	TextView livesText;
	TextView highScoreText;
	View warning;
	MediaPlayer music;

	@SuppressWarnings("deprecation")
	public HUD(Context context) {
		super(context);
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setMinimumHeight(100);
		// INVISIBLE, unlike GONE, keeps the strip's space in the layout while hidden.
		setVisibility(INVISIBLE);

		scoreText = addText(context);
		livesText = addText(context);
		highScoreText = addText(context);

		pauseButton = new Button(context);
		pauseButton.setBackgroundResource(R.drawable.tempbutton);
		pauseButton.setTextColor(Color.WHITE);
		pauseButton.setText(context.getString(R.string.pause));
		pauseButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Flips the flag the game loop reads; the label then names what the next tap will
				// do.
				Screen.paused = !Screen.paused;
				pauseButton.setText(getContext().getString(Screen.paused ? R.string.unpause : R.string.pause));
				// Music is null before the first PlayMusicThread has run and after a stop, and
				// then only the flag changes.
				if (music != null) {
					if (Screen.paused)
						music.pause();
					else
						music.start();
				}
			}
		});
		addView(pauseButton);

		// the same grey square as the instructions screen's warning
		warning = new View(context);
		warning.setBackgroundColor(Color.GRAY);
		warning.setVisibility(INVISIBLE);
		// A 32 by 32 px square.
		addView(warning, new LayoutParams(32, 32));

		// Up to six effects can play at once, on the music stream.
		sounds = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
		EXPLOSION_SOUND = sounds.load(context, R.raw.explosion, 1);
		JUMP_SOUND = sounds.load(context, R.raw.jump, 1);
		CAR_HIT_SOUND = sounds.load(context, R.raw.hit, 1);
		DONUT_SOUND = sounds.load(context, R.raw.donut, 1);
		COFFEE_SOUND = sounds.load(context, R.raw.coffee, 1);
		LAND_ON_SOUND = sounds.load(context, R.raw.landon, 1);
	}

	private TextView addText(Context context) {
		TextView text = new TextView(context);
		text.setTextColor(Color.WHITE);
		text.setPadding(20, 0, 20, 0);
		addView(text);
		return text;
	}

	/**
	 * Shows the figures of a new game.
	 */
	public static void setToVisible() {
		// Reads the static Screen.hud, so that field must be set before this is called.
		HUD hud = Screen.hud;
		hud.show(Player.score, Player.lives, false);
		// best() is 0 while the list is empty.
		hud.highScoreText.setText(hud.getContext().getString(R.string.high_score_hud) + HighScores.best());
		// Puts the label back to Pause, whatever state the last game left it in.
		pauseButton.setText(hud.getContext().getString(R.string.pause));
		hud.setVisibility(VISIBLE);
	}

	void show(int score, int lives, boolean barrierAhead) {
		scoreText.setText(getContext().getString(R.string.score) + score);
		livesText.setText(getContext().getString(R.string.lives) + lives);
		warning.setVisibility(barrierAhead ? VISIBLE : INVISIBLE);
	}

	/**
	 * Posted by the game to show its figures.
	 */
	public static class UpdateThread implements Runnable {
		/**
		 * Copied when posted, so the HUD shows the figures of that frame.
		 */
		int score, lives;
		boolean barrierAhead;

		public UpdateThread(int score, int lives, boolean barrierAhead) {
			this.score = score;
			this.lives = lives;
			this.barrierAhead = barrierAhead;
		}

		@Override
		public void run() {
			Screen.hud.show(score, lives, barrierAhead);
		}
	}

	/**
	 * Starts the current level's music, looping, or stops the music.
	 */
	public class PlayMusicThread implements Runnable {
		boolean play;

		public PlayMusicThread(boolean play) {
			this.play = play;
		}

		@Override
		public void run() {
			// Any current player is stopped and released first, so a run with play false only
			// stops the music.
			if (music != null) {
				music.stop();
				music.release();
				music = null;
			}
			if (play) {
				// Level 2, for example, gives MUSIC[1], which is R.raw.s2.
				music = MediaPlayer.create(getContext(), MUSIC[Screen.level.levelNum - 1]);
				music.setLooping(true);
				music.start();
			}
		}
	}

	/**
	 * Asks for the next level, which the game has made and left paused; Begin plays it.
	 */
	public class NextLevelThread implements Runnable {
		@Override
		public void run() {
			Context context = getContext();
			// By now the game has already moved levelNum on to the new level.
			int levelNum = Screen.level.levelNum;
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
			alertDialog.setTitle(context.getString(R.string.next_level) + ": "
					+ context.getString(R.string.level) + levelNum);
			// The level just completed is levelNum minus 1, except that level 1 follows 10: level
			// 4 shows level 3 complete, level 1 shows level 10 complete.
			alertDialog.setMessage(context.getString(R.string.level) + (levelNum == 1 ? 10 : levelNum - 1)
					+ context.getString(R.string.complete));
			alertDialog.setPositiveButton(context.getString(R.string.begin),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// The music is queued on the main looper and starts after this click
							// returns, while the game is unpaused at once.
							handler.post(new PlayMusicThread(true));
							Screen.paused = false;
						}
					});
			alertDialog.show();
		}
	}
}
