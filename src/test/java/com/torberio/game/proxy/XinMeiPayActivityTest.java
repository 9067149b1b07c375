/*
 * Tests a charge through GameProxy. XinMeiPayActivity asks the XM order server for an order id,
 * the SDK pays that order through the framework, and the result reaches the XMPayCallBack. The
 * server runs at the config's XM_SERVER_URL for one test only. Without it the order fails and no
 * SDK screen opens.
 */
package com.torberio.game.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.selrovan.standin.FrameworkStandIn;
import com.sun.net.httpserver.HttpServer;
import com.telmevia.sdk.ConnectionActivity;
import com.torberio.AndroidHost;
import com.torberio.Recorder;
import com.torberio.standin.XMOrderServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class XinMeiPayActivityTest {
	private final FrameworkStandIn framework = new FrameworkStandIn(AndroidHost.user("1", "one"));
	/**
	 * Gets only the XM callbacks. The login uses its own Recorder, so calls holds nothing but the
	 * charge result.
	 */
	private final Recorder game = new Recorder();
	private ActivityController<XinMeiPayActivity> payActivity;

	/**
	 * Declared because the field initializers call AndroidHost.user, which throws a checked
	 * Exception.
	 */
	public XinMeiPayActivityTest() throws Exception {
	}

	/** Pays 600 fen from a logged-in game. @return the SDK's screen, or null when none opened */
	private ConnectionActivity pay() throws Exception {
		Activity activity = AndroidHost.loggedInGame(framework, new Recorder());
		GameProxy.getInstance().pay(activity, new XMChargeParams(600, game));
		payActivity = AndroidHost.launchNext(XinMeiPayActivity.class);
		// The order request runs in the background, so it has to finish before the SDK screen can
		// be looked for.
		AndroidHost.finishBackground();
		ActivityController<ConnectionActivity> screen = AndroidHost.launchNext(ConnectionActivity.class);
		return screen == null ? null : screen.get();
	}

	@Test
	public void orderFromServerThenFrameworkPaymentSucceedsAndPayActivityCloses() throws Exception {
		HttpServer server = XMOrderServerStandIn.start(XMUtils.getXMConfig(AndroidHost.game(), "XM_SERVER_URL"));
		try {
			ConnectionActivity screen = pay();
			Intent payScreen = shadowOf(screen).peekNextStartedActivityForResult().intent;
			assertEquals(600, payScreen.getIntExtra("price", -1));
			assertEquals(1, payScreen.getIntExtra("waresid", -1));
			// Price and waresid pass through unchanged, and the order id comes from the server,
			// which starts each id with "XM".
			assertTrue(payScreen.getStringExtra("exorderno").startsWith("XM"));
			framework.answer(screen);
			assertEquals(Arrays.asList("success charge success!"), game.calls);

			// Bringing the pay activity back after the charge makes it close.
			payActivity.pause().stop().restart();
			assertTrue(payActivity.get().isFinishing());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void otherFrameworkResultFails() throws Exception {
		HttpServer server = XMOrderServerStandIn.start(XMUtils.getXMConfig(AndroidHost.game(), "XM_SERVER_URL"));
		try {
			ConnectionActivity screen = pay();
			ShadowActivity.IntentForResult payScreen = shadowOf(screen).getNextStartedActivityForResult();
			// Result code 2002 from the framework reaches the game as a failed charge.
			shadowOf(screen).receiveResult(payScreen.intent, Activity.RESULT_OK, new Intent().putExtra("resultcode", 2002));
			assertEquals(Arrays.asList("fail charge failed"), game.calls);
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void serverDownFailsTheCharge() throws Exception {
		// With no server the order fails, no SDK screen opens, and onFail gets the order error
		// message.
		assertNull(pay());
		assertEquals(Arrays.asList("fail charge 创建订单失败"), game.calls);
	}
}
