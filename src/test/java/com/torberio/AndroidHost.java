package com.torberio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovan.standin.FrameworkStandIn;
import com.telmevia.sdk.AccountCallback;
import com.telmevia.sdk.ConnectionActivity;
import com.telmevia.sdk.YYHSDKAPI;
import com.torberio.game.proxy.XMActivityStubImnpl;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Does Android's part under Robolectric: starts the activities that the app asked for, and lets
 * time and background tasks pass.
 */
public final class AndroidHost {

	/**
	 * Starts the next activity of class cls that the app asked for, skipping other ones.
	 * @return its controller, or null when the app asked for none
	 */
	public static <T extends Activity> ActivityController<T> launchNext(Class<T> cls) {
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			if (cls.getName().equals(intent.getComponent().getClassName())) {
				return Robolectric.buildActivity(cls, intent).setup();
			}
		}
		return null;
	}

	/** Waits for the AsyncTasks queued so far, and those that they start, and runs their results. */
	public static void finishBackground() throws InterruptedException {
		for (int round = 0; round < 3; round++) {
			CountDownLatch done = new CountDownLatch(1);
			AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
			done.await(10, TimeUnit.SECONDS);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The button with that text in a window that the app added to the activity's window manager, or null. */
	public static TextView windowButton(Activity activity, String text) {
		ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
		for (View view : windows.getViews()) {
			View button = view instanceof ViewGroup ? ((ViewGroup) view).getChildAt(0) : view;
			if (button instanceof TextView && text.contentEquals(((TextView) button).getText())) {
				return (TextView) button;
			}
		}
		return null;
	}

	public static Activity game() {
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** A user with a nick name, as the framework stand-in knows them. */
	public static JSONObject user(String id, String nickName) throws Exception {
		return new JSONObject().put("user_id", id).put("user_name", "name" + id).put("nick_name", nickName)
				.put("ticket", "ticket" + id);
	}

	/**
	 * A game activity after the channel stub's init, with the framework installed and the cpinfo
	 * taken by it, logged in through it as the user.
	 */
	public static Activity loggedInGame(FrameworkStandIn framework, AccountCallback callback) throws Exception {
		FrameworkStandIn.setInstalled(true);
		Activity game = game();
		new XMActivityStubImnpl().applicationInit(game);
		finishBackground();
		framework.receive();
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		YYHSDKAPI.login(game, callback);
		framework.answer(launchNext(ConnectionActivity.class).get());
		return game;
	}
}
