/*
 * On a test login, success sets Var.user to TEST_USER and failure clears it, with a toast either
 * way. getInstance ignores its stub argument and returns one shared instance.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.widget.Toast;

/**
 * Logs the test user in or out for the generic activity stub.
 */
public class XMUserManagerImpl {
	public static final String TEST_USER = "xm_test_user";

	private static XMUserManagerImpl instance = new XMUserManagerImpl();

	public static XMUserManagerImpl getInstance(XMActivityStubImpl stub) {
		return instance;
	}

	public void onTestLoginSuccess(Activity activity) {
		Var.user = TEST_USER;
		Toast.makeText(activity, "test login success: " + TEST_USER, Toast.LENGTH_SHORT).show();
	}

	public void onTestLoginFail(Activity activity) {
		Var.user = null;
		Toast.makeText(activity, "test login failed", Toast.LENGTH_SHORT).show();
	}
}
