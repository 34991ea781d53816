/*
 * Two parallel static lists in memory mirror the name and score keys in preferences.
 * GetLocalScores fills them from the static prefs, which must be set before it runs; isHighScore
 * and best read them; add changes them and writes them all back to the prefs it is given.
 */
package com.ralvilor.android.games.hopandbop.model;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The local high scores, best first, kept in prefs as name0/score0 ... name9/score9.
 */
public class HighScores {

	public static SharedPreferences prefs;

	static final int MAX_SCORES = 10;

	/**
	 * Same index, same entry; ordered from the highest score down.
	 */
	static List<String> names = new ArrayList<String>();
	static List<Integer> scores = new ArrayList<Integer>();

	/**
	 * Reads the saved scores into the lists.
	 */
	public static class GetLocalScores implements Runnable {
		@Override
		public void run() {
			names.clear();
			scores.clear();
			// Stops at the first missing score key, so entries after a gap are not read.
			for (int i = 0; i < MAX_SCORES && prefs.contains("score" + i); i++) {
				names.add(prefs.getString("name" + i, ""));
				scores.add(prefs.getInt("score" + i, 0));
			}
		}
	}

	static int best() {
		return scores.isEmpty() ? 0 : scores.get(0);
	}

	/**
	 * A score earns a place while the list is not full or it beats the lowest one.
	 */
	static boolean isHighScore(int score) {
		// Zero or less never qualifies; a full list must be beaten strictly, so with 1000 lowest,
		// 1000 fails and 1001 passes.
		return score > 0 && (scores.size() < MAX_SCORES || score > scores.get(scores.size() - 1));
	}

	/**
	 * Puts the score in its place, drops the eleventh and saves the list in the given prefs.
	 */
	static void add(String name, int score, SharedPreferences prefs) {
		int i = 0;
		// Skips every score greater than or equal to the new one, so a tie goes after the scores
		// already there: [900, 700, 500] and 700 give index 2.
		while (i < scores.size() && scores.get(i) >= score)
			i++;
		names.add(i, name);
		scores.add(i, score);
		// Only one entry was added, so at most the one at index 10 has to go.
		if (scores.size() > MAX_SCORES) {
			names.remove(MAX_SCORES);
			scores.remove(MAX_SCORES);
		}
		SharedPreferences.Editor editor = prefs.edit();
		// Every entry is rewritten, since an insert moves the later ones down by one.
		for (i = 0; i < scores.size(); i++) {
			editor.putString("name" + i, names.get(i));
			editor.putInt("score" + i, scores.get(i));
		}
		editor.commit();
	}
}
