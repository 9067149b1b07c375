/*
 * Checks that XMActivityStubImnpl hands the game's lifecycle to YYHSDKAPI. applicationInit sends
 * the stub's config to the framework as cpinfo and opens the splash screen, and resume, pause and
 * destroy show and hide the SDK toolbar.
 */
package com.torberio.game.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.selrovan.standin.FrameworkStandIn;
import com.telmevia.sdk.ConnectionActivity;
import com.telmevia.sdk.Consts;
import com.telmevia.sdk.YYHSDKAPI;
import com.torberio.AndroidHost;
import com.torberio.Recorder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XMActivityStubImnplTest {
	private final XMActivityStubImnpl stub = new XMActivityStubImnpl();

	@After
	public void hideToolbar() {
		YYHSDKAPI.account = null;
		YYHSDKAPI.hidenToolbar(null);
	}

	@Test
	public void applicationInitSendsConfigToFrameworkAndOpensSplash() throws Exception {
		FrameworkStandIn framework = new FrameworkStandIn(AndroidHost.user("1", "one"));
		FrameworkStandIn.setInstalled(true);
		Activity game = AndroidHost.game();
		stub.applicationInit(game);
		// Runs the background framework check, so the cpinfo intent has reached the framework's
		// service before receive takes it.
		AndroidHost.finishBackground();

		Intent sent = framework.receive();
		assertEquals(Consts.ACTION_SEND, sent.getAction());
		JSONObject cpinfo = new JSONObject(sent.getStringExtra("cpinfo"));
		assertEquals("10001", cpinfo.getString("appid"));
		// The test passes no cpinfo, so these values come from the stub's config, and the game's
		// own package name is added to them.
		assertEquals("account-key-10001", cpinfo.getString("appkey"));
		assertEquals("20001", cpinfo.getString("payid"));
		assertEquals("pay-key-20001", cpinfo.getString("paykey"));
		assertTrue(cpinfo.getBoolean("is_land"));
		assertEquals("http://127.0.0.1:18765/notify/selrovan", cpinfo.getString("notify_url"));
		assertEquals(game.getPackageName(), cpinfo.getString("package_name"));
		Intent splash = shadowOf(game).getNextStartedActivity();
		// The splash screen is a ConnectionActivity with type 0.
		assertEquals(ConnectionActivity.class.getName(), splash.getComponent().getClassName());
		assertEquals(0, splash.getIntExtra("type", -1));
	}

	@Test
	public void lifecycleReachesSdkToolbar() throws Exception {
		Activity game = AndroidHost.loggedInGame(new FrameworkStandIn(AndroidHost.user("1", "one")), new Recorder());

		stub.onResume(game);
		assertNotNull(AndroidHost.windowButton(game, "账号"));
		// Pause removes the toolbar window, and destroy removes the one that the second resume
		// added.
		stub.onPause(game);
		assertNull(AndroidHost.windowButton(game, "账号"));
		stub.onResume(game);
		stub.onDestroy(game);
		assertNull(AndroidHost.windowButton(game, "账号"));
	}
}
