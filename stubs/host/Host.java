package host;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;

/**
 * The device's part for a run under Robolectric: the sessions server stand-in, and media for
 * MediaPlayer, which Robolectric otherwise does not know.
 */
public class Host {

	public static void start() throws IOException {
		SessionServer.start();
		// Every source reports 1000 ms and prepares at once, whatever the file holds.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}
}
