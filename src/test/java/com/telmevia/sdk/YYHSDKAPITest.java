/*
 * Drives YYHSDKAPI end to end under Robolectric: the init checks, the framework check and install,
 * splash timing, login, pay, the floating toolbar and the account messages that ReceiveService
 * gets. A FrameworkStandIn object plays the framework app. It takes the cpinfo that the SDK sends
 * to its service and answers the screens that ConnectionActivity starts for a result, while the
 * Recorder lists each callback in order. YYHSDKAPI keeps its state in static fields, so every test
 * relies on freshSdk putting them back after the one before.
 */
package com.telmevia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.selrovan.standin.FrameworkStandIn;
import com.selrovan.usersdk.FrameworkCheckTask;
import com.selrovan.usersdk.GlobalUtil;
import com.selrovan.usersdk.Res;
import com.torberio.AndroidHost;
import com.torberio.Recorder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class YYHSDKAPITest {
	/**
	 * JUnit builds a new instance for each test, so calls starts empty in every test.
	 */
	private final Recorder recorder = new Recorder();
	private FrameworkStandIn framework;

	@Before
	public void framework() throws Exception {
		// Holds no cpinfo until receive or answer has run, and its send reads that cpinfo, so a
		// message can only be sent after one of them.
		framework = new FrameworkStandIn(AndroidHost.user("1", "one"));
	}

	@After
	public void freshSdk() {
		// Hides any toolbar, drops the account and the install dialog, and puts isSendByUri,
		// needYYH and splashLastTime back to false, true and 2000 ms, so no test inherits
		// another's static state.
		YYHSDKAPI.hidenToolbar(null);
		YYHSDKAPI.account = null;
		YYHSDKAPI.isSendByUri = false;
		YYHSDKAPI.needYYH = true;
		YYHSDKAPI.splashLastTime = 2000L;
		GlobalUtil.mInstallSelrovanDialog = null;
	}

	/**
	 * Sets every key, so a test can blank a single field to reach the SDK's parameter check.
	 */
	private static CPInfo cpinfo() {
		CPInfo cp = new CPInfo();
		cp.appid = "10001";
		cp.appkey = "account-key";
		cp.payid = "20001";
		cp.paykey = "pay-key";
		cp.yyhdou = "dou";
		cp.notifyUrl = "http://127.0.0.1:18765/notify/selrovan";
		return cp;
	}

	/**
	 * Opens ConnectionActivity with only a type extra and no SDK call before it, to reach one
	 * screen type on its own.
	 */
	private static ConnectionActivity screen(Activity game, int type) {
		Intent screen = new Intent(game, ConnectionActivity.class).putExtra("type", type);
		return Robolectric.buildActivity(ConnectionActivity.class, screen).setup().get();
	}

	@Test
	public void initWithMissingKeyStops() {
		CPInfo cp = cpinfo();
		// An empty paykey fails the check, and initSDKAPI throws a RuntimeException with the SDK's
		// cpinfo message instead of going on.
		cp.paykey = "";
		try {
			YYHSDKAPI.initSDKAPI(AndroidHost.game(), cp, recorder);
			fail();
		} catch (RuntimeException e) {
			assertEquals("cpinfo参数不符合要求", e.getMessage());
		}
	}

	@Test
	public void otherParamsSendByUriOrSkipTheFrameworkCheck() throws Exception {
		FrameworkStandIn.setInstalled(true);
		CPInfo cp = cpinfo();
		cp.setOtherParam(74, 0);
		YYHSDKAPI.initSDKAPI(AndroidHost.game(), cp, recorder);
		AndroidHost.finishBackground();
		Intent sent = framework.receive();
		// With other param 74 the SDK reaches the framework's service through an intent that has
		// Consts.SEND_URI as data and no action.
		assertEquals(Consts.SEND_URI, sent.getDataString());
		assertNull(sent.getAction());

		cp.setOtherParam(1988, 0);
		YYHSDKAPI.initSDKAPI(AndroidHost.game(), cp, recorder);
		AndroidHost.finishBackground();
		// With other param 1988 nothing reaches the framework even after the background task ends.
		assertNull(framework.receive());
	}

	@Test
	public void missingFrameworkIsInstalledFromAssetsThenGetsCpinfoOnResume() throws Exception {
		FrameworkStandIn.setInstalled(false);
		Activity game = AndroidHost.game();
		YYHSDKAPI.initSDKAPI(game, cpinfo(), recorder);
		// With the framework missing, the check dialog shows while the background check runs, then
		// gives way to the install dialog, and no cpinfo is sent.
		Dialog check = ShadowDialog.getLatestDialog();
		assertTrue(check.isShowing());
		AndroidHost.finishBackground();
		assertFalse(check.isShowing());
		assertNull(framework.receive());

		assertTrue(GlobalUtil.mInstallSelrovanDialog.isShowing());
		// The click copies the framework APK into the share dir and starts an ACTION_VIEW on that
		// file with the package-archive MIME type.
		GlobalUtil.mInstallSelrovanDialog.findViewById(Res.getValue("id", "tv_btn_install_selrovan")).performClick();
		File copy = new File(GlobalUtil.getShareDir() + FrameworkCheckTask.FRAMEWORK_APK);
		assertTrue(copy.length() > 0);
		Intent installer = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals(copy.getPath(), installer.getData().getPath());
		assertEquals("application/vnd.android.package-archive", installer.getType());

		// A resume while the package is still missing leaves the install dialog up. Once it is
		// installed, the next resume and the background check close it, fire InstallApkSuccess
		// once and send the cpinfo.
		YYHSDKAPI.onResume(game);
		assertTrue(GlobalUtil.mInstallSelrovanDialog.isShowing());
		FrameworkStandIn.setInstalled(true);
		Dialog install = GlobalUtil.mInstallSelrovanDialog;
		YYHSDKAPI.onResume(game);
		AndroidHost.finishBackground();
		assertFalse(install.isShowing());
		assertEquals(Arrays.asList("installed"), recorder.calls);
		assertEquals("10001", new JSONObject(framework.receive().getStringExtra("cpinfo")).getString("appid"));
	}

	@Test
	public void splashShowsForSplashLastTimeThenFinishes() {
		Activity game = AndroidHost.game();
		YYHSDKAPI.initSDKAPI(game, cpinfo(), recorder);
		cpinfo().setOtherParam(748, 500);
		YYHSDKAPI.openSplash(game, recorder);
		ConnectionActivity splash = AndroidHost.launchNext(ConnectionActivity.class).get();
		assertEquals(View.VISIBLE, splash.findViewById(Res.getValue("id", "rl_root")).getVisibility());

		// The splash is still open after 400 ms and finishing by 500 ms, the time given with other
		// param 748, and it reports onFinish once.
		AndroidHost.idleFor(400);
		assertFalse(splash.isFinishing());
		AndroidHost.idleFor(100);
		assertTrue(splash.isFinishing());
		assertEquals(Arrays.asList("splashFinish"), recorder.calls);
	}

	@Test
	public void loginToastsNickNameOrUserName() throws Exception {
		AndroidHost.loggedInGame(framework, recorder);
		// The toast shows the nick name. User 2 has an empty one, so the next toast falls back to
		// the user name "name2".
		assertEquals("one", ShadowToast.getTextOfLatestToast());

		framework = new FrameworkStandIn(AndroidHost.user("2", ""));
		AndroidHost.loggedInGame(framework, recorder);
		assertEquals("name2", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("login 1", "login 2"), recorder.calls);
		// Each login replaces YYHSDKAPI.account, so the ticket is the second user's.
		assertEquals("ticket2", YYHSDKAPI.account.ticket);
	}

	@Test
	public void malformedOrCancelledLoginGivesLoginError() throws Exception {
		Activity game = AndroidHost.game();
		YYHSDKAPI.initSDKAPI(game, cpinfo(), recorder);
		YYHSDKAPI.login(game, recorder);
		ConnectionActivity screen = AndroidHost.launchNext(ConnectionActivity.class).get();
		ShadowActivity.IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals("com.selrovan.usersdk.YYHLoginActivity", login.intent.getComponent().getClassName());
		// "{user_id" is not valid JSON, so the SDK reports onLoginError, keeps no account and
		// closes the screen.
		shadowOf(screen).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("data", "{user_id"));

		assertEquals(Arrays.asList("loginError"), recorder.calls);
		assertNull(YYHSDKAPI.account);
		assertTrue(screen.isFinishing());

		YYHSDKAPI.login(game, recorder);
		screen = AndroidHost.launchNext(ConnectionActivity.class).get();
		// A cancel with no data gives a second onLoginError and closes the screen as well.
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertEquals(Arrays.asList("loginError", "loginError"), recorder.calls);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void payResultOfFrameworkReachesCallback() throws Exception {
		Activity game = AndroidHost.loggedInGame(framework, recorder);
		YYHSDKAPI.pay(game, recorder, new PayParam(600, 1, "order-1"));
		ConnectionActivity screen = AndroidHost.launchNext(ConnectionActivity.class).get();
		// The framework answers 2001 and an MD5 of order id, price and paykey, and onPayResult
		// gets both. Index 1 is used because index 0 is "login 1".
		framework.answer(screen);
		assertTrue(recorder.calls.get(1).matches("pay 2001 [0-9a-f]{32}"));

		YYHSDKAPI.pay(game, recorder, new PayParam(600, 1, "order-2"));
		screen = AndroidHost.launchNext(ConnectionActivity.class).get();
		// A cancel with no data reaches the callback as code 2002 with a null sign, and the screen
		// closes.
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertEquals("pay 2002 null", recorder.calls.get(2));
		assertTrue(screen.isFinishing());

		// With no account the pay still reaches the framework and comes back as 2001.
		YYHSDKAPI.account = null;
		YYHSDKAPI.pay(game, recorder, new PayParam(600, 1, "order-3"));
		framework.answer(AndroidHost.launchNext(ConnectionActivity.class).get());
		assertTrue(recorder.calls.get(3).startsWith("pay 2001 "));
	}

	@Test
	public void invalidPayParamStops() throws Exception {
		try {
			// A null order id fails the PayParam check, and pay throws with the SDK's PayParam
			// message.
			YYHSDKAPI.pay(AndroidHost.game(), recorder, new PayParam(600, 1, null));
			fail();
		} catch (RuntimeException e) {
			assertEquals("PayParam参数不符合要求", e.getMessage());
		}
	}

	@Test
	public void toolbarOpensAccountCentreWhichCloses() throws Exception {
		Activity game = AndroidHost.loggedInGame(framework, recorder);
		// onResume puts the toolbar window on the logged-in game. Its account button opens a
		// ConnectionActivity that starts the framework's account centre with the current ticket,
		// "ticket1", and the framework's RESULT_CANCELED answer closes it.
		YYHSDKAPI.onResume(game);
		AndroidHost.windowButton(game, "账号").performClick();
		ActivityController<ConnectionActivity> centre = AndroidHost.launchNext(ConnectionActivity.class);
		Intent screen = shadowOf(centre.get()).peekNextStartedActivityForResult().intent;
		assertEquals("com.selrovan.usersdk.YYHAccountCenter", screen.getComponent().getClassName());
		assertEquals("ticket1", screen.getStringExtra("crtAccountTicket"));
		framework.answer(centre.get());
		assertTrue(centre.get().isFinishing());
	}

	@Test
	public void noToolbarWhenTurnedOffAndNoCentreWithoutLogin() throws Exception {
		Activity game = AndroidHost.loggedInGame(framework, recorder);
		// With other param 1989 set on the live cpInfo, onResume adds no toolbar.
		YYHSDKAPI.cpInfo.setOtherParam(1989, 0);
		YYHSDKAPI.onResume(game);
		assertNull(AndroidHost.windowButton(game, "账号"));

		YYHSDKAPI.account = null;
		// Screen type 3 with no account toasts a login-first message and finishes at once.
		ConnectionActivity centre = screen(game, 3);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertTrue(centre.isFinishing());
	}

	@Test
	public void accountMessagesSwitchStoreParamsAndLogOut() throws Exception {
		Activity game = AndroidHost.loggedInGame(framework, recorder);
		YYHSDKAPI.onResume(game);

		// A type 1 message swaps the account to user 2, toasts the new nick name and calls
		// onSwitchAccount once. A type 3 message stores its data in account.otherParams.
		framework.switchAccount(game, AndroidHost.user("2", "two"));
		assertEquals("two", ShadowToast.getTextOfLatestToast());
		assertEquals("2", YYHSDKAPI.account.userId);
		framework.sendParams(game, new JSONObject().put("vip", 3));
		assertEquals(3, YYHSDKAPI.account.otherParams.getInt("vip"));
		// After the logout, the switch and params messages change nothing: calls stop at "logout
		// 2", the account stays null, the toolbar is gone and the last toast is still the logout
		// one.
		framework.logout(game);
		framework.switchAccount(game, AndroidHost.user("3", "three"));
		framework.sendParams(game, new JSONObject().put("vip", 4));

		assertEquals(Arrays.asList("login 1", "switch 1>2", "logout 2"), recorder.calls);
		assertNull(YYHSDKAPI.account);
		assertNull(AndroidHost.windowButton(game, "账号"));
		assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void messageForAnotherAppOrBeforeInitChangesNothing() throws Exception {
		Activity game = AndroidHost.loggedInGame(framework, recorder);
		// A logout message is ignored when it names another package or appid, or arrives while
		// cpInfo is null: user 1 stays and no onLogout is made.
		framework.send(game, new JSONObject().put("type", 2).put("pkgname", "com.other.game"));
		framework.send(game, new JSONObject().put("type", 2).put("appid", "99999"));

		YYHSDKAPI.cpInfo = null;
		framework.send(game, new JSONObject().put("type", 2).put("pkgname", game.getPackageName()).put("appid", "10001"));

		assertEquals("1", YYHSDKAPI.account.userId);
		assertEquals(Arrays.asList("login 1"), recorder.calls);
	}
}
