/*
 * Implements each SDK and XM callback interface that the tests use and appends one line per call
 * to calls. A test then checks which callbacks fired, and in what order, with one list comparison.
 */
package com.torberio;

import com.telmevia.sdk.AccountCallback;
import com.telmevia.sdk.ApkInstall;
import com.telmevia.sdk.PayCallback;
import com.telmevia.sdk.SplashCallback;
import com.telmevia.sdk.YYHAccount;
import com.torberio.game.proxy.XMPayCallBack;

import java.util.ArrayList;
import java.util.List;

/** Records each callback that the SDK or the proxy makes, as a line. */
public class Recorder implements AccountCallback, PayCallback, SplashCallback, ApkInstall, XMPayCallBack {
	public final List<String> calls = new ArrayList<>();

	public void onLoginSuccess(YYHAccount account) { calls.add("login " + account.userId); }
	public void onLoginError() { calls.add("loginError"); }
	public void onSwitchAccount(YYHAccount from, YYHAccount to) { calls.add("switch " + from.userId + ">" + to.userId); }
	public void onLogout(YYHAccount account) { calls.add("logout " + account.userId); }
	/**
	 * Keeps only code and sign. A null sign prints as "null", as in "pay 2002 null".
	 */
	public void onPayResult(int code, String sign, String info) { calls.add("pay " + code + " " + sign); }
	public void onFinish() { calls.add("splashFinish"); }
	public void InstallApkSuccess() { calls.add("installed"); }
	public void onSuccess(String msg) { calls.add("success " + msg); }
	public void onFail(String msg) { calls.add("fail " + msg); }
}
