/*
 * Sets up the game's window and views, shared static state and a background session report, and
 * handles the activity lifecycle. onCreate fills static fields on Screen, HighScores,
 * GameOverScreen and FileIO, then stacks the HUD and the title screen in one FrameLayout.
 * onBackPressed treats child 1 of that layout as the current screen. A wake lock is taken on
 * resume and released on pause, where a running game is also paused through the HUD's pause
 * button.
 */
package com.ralvilor.android.games.hopandbop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.ralvilor.android.games.hopandbop.model.DeviceUuidFactory;
import com.ralvilor.android.games.hopandbop.model.FileIO;
import com.ralvilor.android.games.hopandbop.model.GameOverScreen;
import com.ralvilor.android.games.hopandbop.model.HUD;
import com.ralvilor.android.games.hopandbop.model.HighScoreScreen;
import com.ralvilor.android.games.hopandbop.model.HighScores;
import com.ralvilor.android.games.hopandbop.model.InstructionsScreen;
import com.ralvilor.android.games.hopandbop.model.Screen;
import com.ralvilor.android.games.hopandbop.model.TitleScreen;
import com.ralvilor.android.games.hopandbop.model.Utils;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class MainActivity extends Activity {

	private TitleScreen titleScreen;
	private GameOverScreen gameOverScreen;

	private PowerManager.WakeLock wakeLock;
	public HBSurfaceView hbSurfaceView;

	FrameLayout rl;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Screen.actualX = this.getWindowManager().getDefaultDisplay().getWidth();
		// The height is reduced by 100 pixels, the same height given to the title view below.
		Screen.actualY = this.getWindowManager().getDefaultDisplay().getHeight() - 100;

		// Multiplying a device pixel value by these ratios gives game units.
		Screen.scaleX = Screen.screenX / Screen.actualX;
		Screen.scaleY = Screen.screenY / Screen.actualY;
		
		HighScores.prefs = getSharedPreferences("settings" ,0);
		// Both classes share one preferences store.
		GameOverScreen.prefs = HighScores.prefs;
		FileIO.ASSETS = this.getAssets();
		
		// run is called directly, so local scores load on this thread before the views are made.
		new HighScores.GetLocalScores().run();
		
		String uuid = new DeviceUuidFactory(this).getDeviceUuid().toString();
		String ip = Utils.getIPAddress(false);
		
		// Runs on its own thread, off the main thread. Request failures are only printed.
		new Thread(new AddSession(ip, uuid)).start();
		
		// Hide the window title.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Both window settings come before setContentView, which Android requires for
		// requestWindowFeature.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		HUD hud = new HUD(this);
		Screen.hud = hud;
		LayoutParams hudParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, Gravity.TOP);

		rl = new FrameLayout(this);
		// The HUD is child 0; the title screen added next becomes child 1, the slot that
		// onBackPressed checks.
		rl.addView(hud, hudParams);

		LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT,
					this.getWindowManager().getDefaultDisplay()
					.getHeight() - 100, Gravity.BOTTOM);

		titleScreen = new TitleScreen(this, rl);
		rl.addView(titleScreen, titleParams);
		rl.setBackgroundColor(Color.BLACK);

		setContentView(rl);

		gameOverScreen = new GameOverScreen(this, rl);

		System.gc();

		 try {
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			 // If this fails, the lock stays null, and onPause checks for null.
			 wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,
					"MainActivity");
			} catch (Exception e) {
		 }
	}

	@Override
	protected void onResume() {
		 try {
			super.onResume();
			// The lock made in onCreate, held while the game is in front.
			wakeLock.acquire();
		} catch (Exception e) {

		}

	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		// The lock is released only when held, since releasing an unheld lock throws.
		if (wakeLock != null && wakeLock.isHeld())
			wakeLock.release();
		if (!Screen.paused)
		{
			// Pausing through the button's click reuses its own pause handling.
			HUD.pauseButton.performClick();
		}
	}
	
	@Override
	public void onBackPressed()
	{

		// From high scores or instructions, back returns to the title screen; anywhere else it
		// pauses the game and asks whether to quit.
		if (rl.getChildAt(1) instanceof HighScoreScreen || rl.getChildAt(1) instanceof InstructionsScreen)
		{
			rl.removeViewAt(1);
			rl.addView(titleScreen);

		} else
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			if(!Screen.paused)
				HUD.pauseButton.performClick();
			

			builder.setTitle(this.getString(R.string.quit));
			builder.setMessage(this.getString(R.string.sure));
			builder.setNegativeButton(this.getString(R.string.yes), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Ends the whole process at once.
					android.os.Process.killProcess(android.os.Process.myPid());				
				}
			});
			// The button labeled no does nothing beyond closing the dialog.
			builder.setPositiveButton(this.getString(R.string.no), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			builder.show();
		}
	}
	
	public static class AddSession implements Runnable
	{
		private String uuid;
		private String ip;
		
		public AddSession(String ip, String uuid)
		{
			this.ip = ip;
			this.uuid = uuid;
		}

		@Override
		public void run() {
			try {
				HttpClient httpclient = new DefaultHttpClient();
				// ip and uuid go into the query string as given, and the response is not read.
				HttpGet get = new HttpGet("http://sessions.example/addSession?game=hopbopcop&ip=" + ip + "&uuid=" + uuid);
				httpclient.execute(get);
			} catch (Exception e)
			{
				e.printStackTrace();
			}			
		}
	}
}
