/*
 * Built once: a title and then one row per high-score entry, read from HighScores' lists when the
 * constructor runs, so later changes to the lists show only on a newly made screen.
 */
package com.ralvilor.android.games.hopandbop.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvilor.android.games.hopandbop.R;

/**
 * Lists the local high scores, best first.
 */
public class HighScoreScreen extends LinearLayout {

	public HighScoreScreen(Context context) {
		super(context);
		setBackgroundColor(Color.BLACK);
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);

		TextView title = new TextView(context);
		title.setTypeface(Typeface.DEFAULT_BOLD);
		title.setText(context.getString(R.string.high_scores));
		title.setTextColor(Color.WHITE);
		addView(title);

		// names and scores pair by index, and the size of scores drives the loop; a row reads like
		// "1. name  700" with two spaces, and an empty list leaves only the title.
		for (int i = 0; i < HighScores.scores.size(); i++) {
			TextView row = new TextView(context);
			row.setText((i + 1) + ". " + HighScores.names.get(i) + "  " + HighScores.scores.get(i));
			row.setTextColor(Color.WHITE);
			addView(row);
		}
	}
}
