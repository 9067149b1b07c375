package com.torberio.game.proxy;

import android.content.Context;
import android.content.Intent;

/**
 * Broadcasts each status of the proxy (a lifecycle call, pkgCheck, devEngine) so that a checker
 * in the game can hear it.
 */
public class SDKStatusUtil {
	public static final String ACTION = "com.torberio.game.proxy.SDK_STATUS";

	private static SDKStatusUtil instance = new SDKStatusUtil();

	public static SDKStatusUtil getInstance() {
		return instance;
	}

	public void sendData(Context context, String key) {
		sendData(context, key, null);
	}

	public void sendData(Context context, String key, String value) {
		Intent intent = new Intent(ACTION);
		intent.putExtra("key", key);
		intent.putExtra("value", value);
		context.sendBroadcast(intent);
	}
}
