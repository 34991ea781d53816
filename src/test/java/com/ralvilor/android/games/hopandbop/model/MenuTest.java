/*
 * Drives the menus of a started Game. It opens the instructions and checks their texts and icons,
 * then checks that Back returns to the title. It also checks that Back in a running game pauses it
 * behind a quit dialog, and that answering yes kills the process. The views are gathered by
 * collect() into one flat list before they are checked.
 */
package com.ralvilor.android.games.hopandbop.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvilor.android.games.hopandbop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void instructionsShowTheirTextsAndIconsAndBackReturnsToTheTitle() throws Exception {
		Game game = new Game();
		game.title().tutorialButton.performClick();
		List<View> views = new ArrayList<>();
		// Child 1 of rl holds whatever page is shown, while child 0 keeps the HUD, as StartTest
		// asserts.
		collect(game.rl.getChildAt(1), views);
		List<String> texts = new ArrayList<>();
		int icons = 0;
		for (View view : views) {
			if (view instanceof TextView)
				texts.add(((TextView) view).getText().toString().trim());
			if (view instanceof ImageView) {
				// Any ImageView subclass counts here as well. So every such view on the page must
				// carry a drawable and be among the ten counted below.
				assertNotNull(((ImageView) view).getDrawable());
				icons++;
			}
		}
		assertEquals(10, icons);
		for (int id : new int[] { R.string.objective, R.string.leftRight, R.string.carJump, R.string.brake,
				R.string.warning, R.string.enemy, R.string.jumpCar, R.string.barrierCar, R.string.bioCar,
				R.string.donut, R.string.coffee })
			assertTrue(texts.contains(game.activity.getString(id)));
		// Back from the instructions must swap child 1 back to a TitleScreen rather than open the
		// quit dialog.
		game.activity.onBackPressed();
		assertTrue(game.rl.getChildAt(1) instanceof TitleScreen);
	}

	@Test
	public void backInAGamePausesItAndAsksWhetherToQuit() throws Exception {
		Game game = new Game().play();
		game.activity.onBackPressed();
		assertTrue(Screen.paused);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(game.activity.getString(R.string.quit), shadowOf(dialog).getTitle().toString());
		assertEquals(game.activity.getString(R.string.sure), shadowOf(dialog).getMessage().toString());
		// This dialog puts Yes on the negative button, so BUTTON_POSITIVE is the answer that keeps
		// playing.
		assertEquals(game.activity.getString(R.string.yes), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		Game.clickDialog(AlertDialog.BUTTON_POSITIVE); // No
		assertFalse(dialog.isShowing());
		// Dismissing with No leaves the game paused, and the process must still be alive.
		assertTrue(Screen.paused);
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void yesInTheQuitDialogEndsTheApp() throws Exception {
		Game game = new Game();
		// No play() call is made, so Back on the title screen alone is expected to raise the same
		// quit dialog.
		game.activity.onBackPressed();
		Game.clickDialog(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	/**
	 * Walks the tree depth first, adding each view before its children, so the root itself is in
	 * the list.
	 */
	private static void collect(View view, List<View> views) {
		views.add(view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), views);
	}
}
