/*
 * The start's game activity: what a game that links the library in does. XMAirSplashActivity
 * opens it, through the XMGAME_GAME_ACTIVITY meta-data.
 */
package com.torberio.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telmevia.sdk.AccountCallback;
import com.telmevia.sdk.YYHAccount;
import com.telmevia.sdk.YYHSDKAPI;
import com.torberio.game.proxy.GameProxy;
import com.torberio.game.proxy.XMActivityStubImnpl;
import com.torberio.game.proxy.XMActivityStubImpl;
import com.torberio.game.proxy.XMChargeParams;
import com.torberio.game.proxy.XMPayCallBack;
import com.torberio.game.proxy.XMStatActivityStub;

/**
 * Forwards each of its own lifecycle calls to every stub in stubs, in array order, calling super
 * first. The game class therefore holds no SDK logic apart from the login and pay buttons below.
 */
public class GameActivity extends Activity {
	/**
	 * The shared XMActivityStubImpl instance comes first and a new XMActivityStubImnpl comes
	 * second. Every loop below visits them in that order.
	 */
	private final XMStatActivityStub[] stubs = { XMActivityStubImpl.getInstance(), new XMActivityStubImnpl() };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("game: started with extras " + getIntent().getExtras());
		// For each stub, applicationInit runs before its onCreate. The first stub gets both calls
		// before the second stub gets either.
		for (XMStatActivityStub stub : stubs) {
			stub.applicationInit(this);
			stub.onCreate(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		for (XMStatActivityStub stub : stubs) stub.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		for (XMStatActivityStub stub : stubs) stub.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		for (XMStatActivityStub stub : stubs) stub.onStop(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		for (XMStatActivityStub stub : stubs) stub.onRestart(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// For each stub, onDestroy comes before applicationDestroy. This mirrors the init order in
		// onCreate.
		for (XMStatActivityStub stub : stubs) {
			stub.onDestroy(this);
			stub.applicationDestroy(this);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for (XMStatActivityStub stub : stubs) stub.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only the intent is passed on, since this hook takes no activity.
		for (XMStatActivityStub stub : stubs) stub.onNewIntent(intent);
	}

	/** The game's login button. */
	public void login() {
		// YYHSDKAPI.login stores this callback in the static accountCallback and starts
		// ConnectionActivity with type 1. A later login replaces the callback, so only the latest
		// one hears account events.
		YYHSDKAPI.login(this, new AccountCallback() {
			public void onLoginSuccess(YYHAccount account) {
				System.out.println("game: login success, user " + account.userId + " " + account.nickName);
			}

			public void onLoginError() {
				System.out.println("game: login error");
			}

			public void onSwitchAccount(YYHAccount oldAccount, YYHAccount newAccount) {
				System.out.println("game: account switched from " + oldAccount.userId + " to " + newAccount.userId);
			}

			public void onLogout(YYHAccount account) {
				System.out.println("game: logged out " + account.userId);
			}
		});
	}

	/** The game's buy button, for an amount in fen. */
	public void pay(int fen) {
		// GameProxy.pay keeps these params in BasePayActivity.chargeParams and starts
		// XinMeiPayActivity. For pay(600) the charge amount is 600 fen, and the outcome reaches
		// the game only through these two printing methods.
		GameProxy.getInstance().pay(this, new XMChargeParams(fen, new XMPayCallBack() {
			public void onSuccess(String msg) {
				System.out.println("game: pay onSuccess(" + msg + ")");
			}

			public void onFail(String msg) {
				System.out.println("game: pay onFail(" + msg + ")");
			}
		}));
	}
}
