package com.ralvilor.android.games.hopandbop.model;

import static org.junit.Assert.assertEquals;

import com.ralvilor.android.games.hopandbop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
		SessionServer.sessions.clear();
		Game game = new Game();
		String uuid = new DeviceUuidFactory(game.activity).getDeviceUuid().toString();
		new Game();
		assertEquals(2, SessionServer.sessions.size());
		for (java.util.Map<String, String> session : SessionServer.sessions) {
			assertEquals("hopbopcop", session.get("game"));
			assertEquals(uuid, session.get("uuid"));
		}
	}
}
