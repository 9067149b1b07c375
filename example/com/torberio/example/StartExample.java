/*
 * The start: Android's part under Robolectric, and no more. Android launches XMAirSplashActivity,
 * the GameActivity that it opens makes the game's calls, the framework stand-in answers the SDK's
 * screens and sends its account messages, and the order-server stand-in runs. It prints what
 * happens; it asserts nothing. Run it with: mvn -q test -Dtest=StartExample
 */
package com.torberio.example;

import android.app.Application;
import android.content.Intent;

import com.pelvaro.ljsdk.XMAirSplashActivity;
import com.selrovan.standin.FrameworkStandIn;
import com.sun.net.httpserver.HttpServer;
import com.telmevia.sdk.ConnectionActivity;
import com.telmevia.sdk.YYHSDKAPI;
import com.torberio.AndroidHost;
import com.torberio.game.proxy.XMSplashActivity;
import com.torberio.game.proxy.XMUtils;
import com.torberio.game.proxy.XinMeiPayActivity;
import com.torberio.standin.XMOrderServerStandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the whole flow as one Robolectric test. The steps share the static SDK state, so their
 * order matters.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	private static void step(String what) {
		System.out.println("\n=== " + what);
	}

	private static void toast() {
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void start() throws Exception {
		// Sends Robolectric's log output to stdout, so the SDK's logs appear between the printed
		// steps.
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		HttpServer orderServer = XMOrderServerStandIn.start(XMUtils.getXMConfig(app, "XM_SERVER_URL"));
		FrameworkStandIn framework = new FrameworkStandIn(new JSONObject().put("user_id", "1001")
				.put("user_name", "player1").put("nick_name", "Player One").put("ticket", "ticket-1001"));
		FrameworkStandIn.setInstalled(true);

		step("Android launches XMAirSplashActivity");
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// This is the same flags value as the first case in XMAirSplashActivityTest. There the
		// launch intent, with its "from" extra, is reused for the game.
		launch.setFlags(809500672).putExtra("from", "launcher");
		ActivityController<XMAirSplashActivity> splash = Robolectric.buildActivity(XMAirSplashActivity.class, launch).setup();
		// Idling for SPLASH_TIME lets the splash's delayed onSplashStop run before its finishing
		// state and broadcasts are read.
		AndroidHost.idleFor(XMSplashActivity.SPLASH_TIME);
		System.out.println("splash finishing: " + splash.get().isFinishing() + ", broadcast: "
				+ shadowOf(app).getBroadcastIntents().get(0).getAction());

		step("The game activity: lifecycle, SDK init and the framework check");
		ActivityController<GameActivity> gameController = AndroidHost.launchNext(GameActivity.class);
		GameActivity game = gameController.get();
		AndroidHost.finishBackground();
		Intent sent = framework.receive();
		System.out.println("framework service got action " + sent.getAction() + ", cpinfo " + sent.getStringExtra("cpinfo"));

		step("The SDK's splash");
		AndroidHost.launchNext(ConnectionActivity.class);
		// Advances past splashLastTime, so the SDK's splash screen can end.
		AndroidHost.idleFor(YYHSDKAPI.splashLastTime);

		step("Login through the framework");
		game.login();
		framework.answer(AndroidHost.launchNext(ConnectionActivity.class).get());
		toast();

		step("The account centre from the toolbar");
		// YYHSDKAPI.onResume adds the 账号 window button only while an account is set and no button
		// is shown. The game is therefore paused and resumed after login before the button is
		// looked up.
		gameController.pause().resume();
		AndroidHost.windowButton(game, "账号").performClick();
		ActivityController<ConnectionActivity> centre = AndroidHost.launchNext(ConnectionActivity.class);
		framework.answer(centre.get());
		System.out.println("account centre closed: " + centre.get().isFinishing());

		step("XM test login, the float logout button, and logout");
		gameController.pause();
		// Delivers an activity result to the stubs through onActivityResult while the game is
		// paused: request 1, result 99999 and the extra result=true.
		shadowOf(game).callOnActivityResult(1, 99999, new Intent().putExtra("result", true));
		toast();
		gameController.resume();
		System.out.println("float button shown: " + (AndroidHost.windowButton(game, "登出") != null));
		// The lookup is printed before and after the click, so the output shows whether the click
		// removed the float button.
		AndroidHost.windowButton(game, "登出").performClick();
		toast();
		System.out.println("float button shown: " + (AndroidHost.windowButton(game, "登出") != null));

		step("XM pay: an order from the XM server, then the framework's pay screen");
		game.pay(600);
		ActivityController<XinMeiPayActivity> pay = AndroidHost.launchNext(XinMeiPayActivity.class);
		AndroidHost.finishBackground();
		framework.answer(AndroidHost.launchNext(ConnectionActivity.class).get());
		// BasePayActivity.onRestart calls finish, so after this restart the printed isFinishing is
		// true.
		pay.pause().stop().restart();
		System.out.println("pay activity finishing: " + pay.get().isFinishing());

		step("The framework's account messages");
		framework.switchAccount(app, new JSONObject().put("user_id", "1002").put("user_name", "player2"));
		toast();
		framework.sendParams(app, new JSONObject().put("vip", 3));
		System.out.println("account params: " + YYHSDKAPI.account.otherParams);
		framework.logout(app);
		toast();

		step("The game closes");
		gameController.pause().stop().destroy();
		// stop(0) closes the server without waiting for open exchanges.
		orderServer.stop(0);
	}
}
