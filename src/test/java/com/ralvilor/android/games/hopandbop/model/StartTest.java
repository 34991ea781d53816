/*
 * Starts Game and checks the layout and the session report. The HUD must be child 0 of rl, under a
 * title menu with play, instructions and high-score buttons. Each start must send one session to
 * SessionServer, carrying this device's uuid and the game name.
 */
package com.ralvilor.android.games.hopandbop.model;

import static org.junit.Assert.assertEquals;

import com.ralvilor.android.games.hopandbop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import host.SessionServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsTheHudAndTheTitleScreen() throws Exception {
		Game game = new Game();
		assertEquals(Screen.hud, game.rl.getChildAt(0));
		TitleScreen title = game.title();
		assertEquals(game.activity.getString(R.string.play), title.playButton.getText());
		assertEquals(game.activity.getString(R.string.instructions), title.tutorialButton.getText());
		assertEquals(game.activity.getString(R.string.high_scores), title.localHighScoresButton.getText());
	}

	@Test
	public void everyStartReportsTheSameDeviceToTheSessionsServer() throws Exception {
		Game game = new Game();
		// The uuid comes from the first activity, and the second start must report the same value.
		String uuid = new DeviceUuidFactory(game.activity).getDeviceUuid().toString();
		new Game();
		List<Map<String, String>> sent = new ArrayList<>();
		// Polls up to 100 times, 50 ms apart, about 5 s. The matching list is rebuilt on every
		// pass, so no report is counted twice.
		for (int i = 0; sent.size() < 2 && i < 100; i++) { // the report goes on its own thread
			Thread.sleep(50);
			sent.clear();
			// Locks the same list that SessionServer locks when it adds a session, so the server
			// thread cannot append in the middle of the loop.
			synchronized (SessionServer.sessions) {
				for (Map<String, String> session : SessionServer.sessions)
					if (uuid.equals(session.get("uuid")))
						sent.add(session);
			}
		}
		assertEquals(2, sent.size());
		for (Map<String, String> session : sent)
			assertEquals("hopbopcop", session.get("game"));
	}
}
