package com.torberio.game.proxy;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

/**
 * The calls that a game makes to the proxy: logout and pay.
 */
public class GameProxy {
	private static GameProxy instance = new GameProxy();

	public static GameProxy getInstance() {
		return instance;
	}

	/**
	 * Nobody is logged in afterwards, and the float logout button goes.
	 */
	public void logout(Activity activity, String customParams) {
		Log.i("XM", "logout: " + customParams);
		Var.user = null;
		XMActivityStubImpl.getInstance().hideFloatButton(activity);
		Toast.makeText(activity, "logout success", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Keeps the charge for BasePayActivity and starts XinMeiPayActivity.
	 */
	public void pay(Activity activity, XMChargeParams params) {
		BasePayActivity.chargeParams = params;
		activity.startActivity(new Intent(activity, XinMeiPayActivity.class));
	}
}
