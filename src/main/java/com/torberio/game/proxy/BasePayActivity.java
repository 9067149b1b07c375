package com.torberio.game.proxy;

import android.app.Activity;
import android.os.Bundle;

/**
 * Runs the charge that GameProxy.pay kept. It closes when the user comes back to it after the
 * pay flow.
 */
public abstract class BasePayActivity extends Activity {
	static XMChargeParams chargeParams;

	abstract void doOnCreate(Bundle savedInstanceState);

	abstract void onPay(XMChargeParams params, int buyNum, XMMoney attachedYBFen);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		doOnCreate(savedInstanceState);
		onPay(chargeParams, 1, new XMMoney(0));
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		finish();
	}
}
