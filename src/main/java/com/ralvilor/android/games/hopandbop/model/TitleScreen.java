/*
 * Builds the title menu as a black vertical layout of three centred buttons for play, instructions
 * and high scores. Each handler ignores clicks within 650 ms of construction, then replaces the
 * child at index 1 of parent with a view as tall as Screen.actualY pinned to the bottom. Play
 * creates the game surface with its renderer and touch handler, resets the static Player and
 * Screen state, and shows a level dialog whose begin button starts the music and unpauses the
 * game.
 */
package com.ralvilor.android.games.hopandbop.model;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ralvilor.android.games.hopandbop.HBRenderer;
import com.ralvilor.android.games.hopandbop.HBSurfaceView;
import com.ralvilor.android.games.hopandbop.MainActivity;
import com.ralvilor.android.games.hopandbop.R;
import com.ralvilor.android.games.hopandbop.input.TouchHandler;

public class TitleScreen extends LinearLayout {

	Button playButton;
	Button tutorialButton;
	FrameLayout parent;
	/**
	 * Construction time, used by each handler's 650 ms click delay.
	 */
	final long startTime = System.currentTimeMillis();

	Button localHighScoresButton;
	Button onlineHighScoresButton;

	public TitleScreen(final Context context, FrameLayout parent) {
		super(context);
		setBackgroundColor(Color.BLACK);
		setOrientation(LinearLayout.VERTICAL);

		this.parent = parent;

		setGravity(Gravity.CENTER);

		playButton = new Button(context);
		playButton.setBackgroundResource(R.drawable.tempbutton);
		playButton.setText(context.getString(R.string.play));
		playButton.setTextColor(Color.WHITE);
		playButton.setGravity(Gravity.CENTER);
		// The later setOnClickListener call makes the button clickable again.
		playButton.setClickable(false);
		addView(playButton);
		playButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ignore clicks right after the screen appears
				if (System.currentTimeMillis() - startTime > 650) {
					// The context must be a MainActivity for this cast.
					MainActivity activity = (MainActivity) context;
					HBSurfaceView surfaceView = new HBSurfaceView(activity);
					TouchHandler handler = new TouchHandler();
					surfaceView.setOnTouchListener(handler);
					HBRenderer renderer = new HBRenderer();
					surfaceView.setRenderer(renderer);
					
					activity.hbSurfaceView = surfaceView;
					Player.lives = 3;
					Player.score = 0;
					// The game starts paused, so nothing advances until the dialog's begin button
					// is pressed.
					Screen.paused = true;
					Screen.bottomY = 0;
					Screen.frameNumber = 0;
					@SuppressWarnings("deprecation")
					FrameLayout.LayoutParams flp = 
						new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, (int) Screen.actualY, Gravity.BOTTOM);
					// parent must have a child at index 1, and it is replaced by the game surface.
					parent.removeViewAt(1);
					HUD.setToVisible();
					
					parent.addView(surfaceView, flp);

					AlertDialog.Builder alertDialog = new AlertDialog.Builder(parent
							.getContext());
					alertDialog.setTitle(context.getString(R.string.level)
							+ "1");
					alertDialog.setPositiveButton(context
							.getString(R.string.begin),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									// Screen.hud must already be set when begin is pressed.
									Screen.hud.handler.post(Screen.hud.new PlayMusicThread(true));
									Screen.paused = false;
								}
							});
					alertDialog.show();
				}
			}
		});

		tutorialButton = new Button(context);
		tutorialButton.setBackgroundResource(R.drawable.tempbutton);
		tutorialButton.setText(context.getString(R.string.instructions));
		tutorialButton.setTextColor(Color.WHITE);
		tutorialButton.setGravity(Gravity.CENTER);
		tutorialButton.setClickable(false);
		tutorialButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (System.currentTimeMillis() - startTime > 650) {
					@SuppressWarnings("deprecation")
					FrameLayout.LayoutParams flp = 
						new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, (int) Screen.actualY, Gravity.BOTTOM);
					parent.removeViewAt(1);
					parent.addView(new InstructionsScreen(context), flp);
				}
			}
		});
		addView(tutorialButton);

		localHighScoresButton = new Button(context);
		localHighScoresButton.setBackgroundResource(R.drawable.tempbutton);
		localHighScoresButton.setText(context.getString(R.string.high_scores));
		localHighScoresButton.setTextColor(Color.WHITE);
		localHighScoresButton.setGravity(Gravity.CENTER);
		localHighScoresButton.setClickable(false);
		addView(localHighScoresButton);
		localHighScoresButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (System.currentTimeMillis() - startTime > 650) {
					@SuppressWarnings("deprecation")
					FrameLayout.LayoutParams flp = 
						new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, (int) Screen.actualY, Gravity.BOTTOM);
					parent.removeViewAt(1);
					parent.addView(new HighScoreScreen(context), flp);
				}
			}
		});
	}
}
