/*
 * Tests XMActivityStubImpl on its own. Lifecycle calls set static Var flags and broadcast one
 * status each, and a test login result sets Var.user and shows a floating logout button that can
 * be dragged and keeps its x in shared preferences. The stub comes from getInstance and its state
 * is static in Var, so nobodyLoggedIn clears the flags and the user before each test.
 */
package com.torberio.game.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torberio.AndroidHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XMActivityStubImplTest {
	private final XMActivityStubImpl stub = XMActivityStubImpl.getInstance();
	private final Activity game = AndroidHost.game();

	@Before
	public void nobodyLoggedIn() {
		Var.applicationInitCalled = Var.onCreateCalled = Var.onResumeCalled = false;
		Var.user = null;
	}

	private static WindowManager.LayoutParams place(TextView button) {
		// The button sits inside a window root view, so the window's WindowManager.LayoutParams
		// belong to its parent.
		return (WindowManager.LayoutParams) ((View) button.getParent()).getLayoutParams();
	}

	@Test
	public void lifecycleCallsSetFlagsAndBroadcastStatus() {
		stub.applicationInit(game);
		stub.onCreate(game);
		stub.onResume(game);
		stub.onPause(game);

		assertTrue(Var.applicationInitCalled && Var.onCreateCalled && Var.onResumeCalled);
		List<String> statuses = new ArrayList<>();
		for (Intent status : shadowOf(game.getApplication()).getBroadcastIntents()) {
			String value = status.getStringExtra("value");
			// Each status broadcast carries a key and an optional value, listed here as key=value,
			// as in "devEngine=java".
			statuses.add(status.getStringExtra("key") + (value == null ? "" : "=" + value));
		}
		assertEquals(Arrays.asList("applicationInit", "pkgCheck", "devEngine=java", "onCreate", "onResume", "onPause"),
				statuses);
	}

	@Test
	public void testLoginShowsFloatButtonThatDragsToEdgeAndLogsOutOnClick() {
		int width = game.getWindowManager().getDefaultDisplay().getWidth();
		int height = game.getWindowManager().getDefaultDisplay().getHeight();
		// Request code 1 with result code 99999 and result true counts as a passed test login.
		stub.onActivityResult(game, 1, 99999, new Intent().putExtra("result", true));
		assertEquals(XMUserManagerImpl.TEST_USER, Var.user);

		stub.onResume(game);
		TextView button = AndroidHost.windowButton(game, "登出");
		// A new button starts at x = width, halfway down at height / 2.
		assertEquals(width, place(button).x);
		assertEquals(height / 2, place(button).y);

		// Down at half the width and up at a quarter of it is a drag, not a click. The user stays,
		// and once the posted work has run the saved floatX is 0.
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, width / 2, height / 3, 0));
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, width / 4, height / 3, 0));
		AndroidHost.idleFor(0);
		assertEquals(XMUserManagerImpl.TEST_USER, Var.user);
		assertEquals(0, game.getSharedPreferences("xm_float_button", 0).getInt("floatX", -1));
		stub.onPause(game);
		// A new resume rebuilds the button at the saved x.
		stub.onResume(game);
		assertEquals(0, place(AndroidHost.windowButton(game, "登出")).x);

		// A click logs out, removes the button and toasts.
		AndroidHost.windowButton(game, "登出").performClick();
		assertNull(Var.user);
		assertNull(AndroidHost.windowButton(game, "登出"));
		assertEquals("logout success", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void failedTestLoginLeavesNobodyAndNoButton() {
		Var.user = XMUserManagerImpl.TEST_USER;
		// A failed result clears a user who was already set, and the resume then shows no button.
		stub.onActivityResult(game, 1, 99999, new Intent().putExtra("result", false));
		stub.onResume(game);

		assertNull(Var.user);
		assertNull(AndroidHost.windowButton(game, "登出"));
		assertEquals("test login failed", ShadowToast.getTextOfLatestToast());
	}
}
