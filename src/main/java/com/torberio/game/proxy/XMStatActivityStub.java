package com.torberio.game.proxy;

import android.app.Activity;
import android.content.Intent;

/**
 * The hooks that a game's activity calls from its own lifecycle. They do nothing here; each
 * channel's stub overrides the ones it needs.
 */
public abstract class XMStatActivityStub {

	public void applicationInit(Activity context) {
	}

	public void onCreate(Activity context) {
	}

	public void onResume(Activity context) {
	}

	public void onPause(Activity context) {
	}

	public void onStop(Activity context) {
	}

	public void onRestart(Activity context) {
	}

	public void onDestroy(Activity context) {
	}

	public void applicationDestroy(Activity activity) {
	}

	public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
	}

	public void onNewIntent(Intent intent) {
	}
}
