/*
 * Tests XMAirSplashActivity by launching it with a flags value, idling past SPLASH_TIME, and then
 * checking the background colour, the next started activity and the broadcasts. setMeta edits the
 * application meta-data that Robolectric holds before the activity is built, so each case can set
 * the colour or the game activity.
 */
package com.pelvaro.ljsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.torberio.AndroidHost;
import com.torberio.example.GameActivity;
import com.torberio.game.proxy.XMSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class XMAirSplashActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * putString overwrites any existing value. The metaData bundle must already exist, or this
	 * throws.
	 */
	private void setMeta(String name, String value) {
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString(name, value);
	}

	/**
	 * Every launch carries "from"=launcher, so the game intent shows whether the launch intent was
	 * reused.
	 */
	private XMAirSplashActivity splashUntilStop(int flags) {
		Intent launch = new Intent(Intent.ACTION_MAIN).setFlags(flags).putExtra("from", "launcher");
		XMAirSplashActivity splash = Robolectric.buildActivity(XMAirSplashActivity.class, launch).setup().get();
		AndroidHost.idleFor(XMSplashActivity.SPLASH_TIME);
		return splash;
	}

	/**
	 * XMSplashActivity sets its colour on the FrameLayout it passes to setContentView, which is
	 * the first child of the content view.
	 */
	private static int background(XMAirSplashActivity splash) {
		ViewGroup content = splash.findViewById(android.R.id.content);
		return ((ColorDrawable) content.getChildAt(0).getBackground()).getColor();
	}

	@Test
	public void launchFlagsReuseLaunchIntentForGameAfterRedSplash() {
		// With the default meta-data, the background is red. The game intent keeps "from", and one
		// finish_main broadcast is sent.
		XMAirSplashActivity splash = splashUntilStop(809500672);

		assertEquals(Color.RED, background(splash));
		Intent game = shadowOf(app).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		assertEquals("launcher", game.getStringExtra("from"));
		assertEquals("com.ljsdk.finish_main.broadcast", shadowOf(app).getBroadcastIntents().get(0).getAction());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void otherFlagsGiveFreshIntentAndBadColourGivesWhite() {
		// The string "0xFF0000" counts as a bad colour here. The splash falls back to white and
		// logs the value under the tag XMAir.
		setMeta("XMGAME_SPLASH_BG_COLOR", "0xFF0000");
		XMAirSplashActivity splash = splashUntilStop(Intent.FLAG_ACTIVITY_NEW_TASK);

		assertEquals(Color.WHITE, background(splash));
		assertTrue(ShadowLog.getLogsForTag("XMAir").get(0).msg.contains("value:0xFF0000"));
		Intent game = shadowOf(app).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		// For other flags, the game gets a fresh intent without "from", and nothing is broadcast.
		assertNull(game.getStringExtra("from"));
		assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
	}

	@Test
	public void gameActivityThatCannotBeLoadedStartsNothing() {
		// A game activity class that cannot be loaded starts nothing, but the splash still
		// finishes.
		setMeta("XMGAME_GAME_ACTIVITY", "com.torberio.example.NoSuchActivity");
		XMAirSplashActivity splash = splashUntilStop(809500672);

		assertNull(shadowOf(app).getNextStartedActivity());
		assertTrue(splash.isFinishing());
	}
}
