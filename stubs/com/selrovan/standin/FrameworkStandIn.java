/*
 * Stand-in of the channel's framework app (package com.selrovan.usersdk), for the tests and the
 * start under Robolectric. It is installed or not through Robolectric's package manager, takes
 * the cpinfo that the SDK sends to its service, answers the screens that ConnectionActivity starts
 * for a result, and sends ReceiveService the framework's account messages.
 */
package com.selrovan.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.telmevia.sdk.ReceiveService;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.math.BigInteger;
import java.security.MessageDigest;

public class FrameworkStandIn {
	public static final String PKG = "com.selrovan.usersdk";

	/** The logged-in user's account JSON, in the keys that JsonUtil reads. */
	private JSONObject account;
	/** The cpinfo that the SDK last sent. */
	private JSONObject cpinfo;

	public FrameworkStandIn(JSONObject account) {
		this.account = account;
	}

	public static void setInstalled(boolean installed) {
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		if (installed) {
			PackageInfo info = new PackageInfo();
			info.packageName = PKG;
			info.applicationInfo = new ApplicationInfo();
			info.applicationInfo.packageName = PKG;
			pm.installPackage(info);
		} else {
			pm.removePackage(PKG);
		}
	}

	/**
	 * Takes the next intent that the app sent to a service of the framework, and keeps its cpinfo.
	 * @return that intent, or null when none came
	 */
	public Intent receive() throws JSONException {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		if (intent == null || !PKG.equals(intent.getComponent().getPackageName())) {
			return null;
		}
		cpinfo = new JSONObject(intent.getStringExtra("cpinfo"));
		return intent;
	}

	/**
	 * Answers the screen that the activity started for a result: login with the account, pay with
	 * result 2001 and a signature of the order made with the paykey, the account centre by closing.
	 */
	public void answer(Activity activity) throws Exception {
		ShadowActivity shadow = shadowOf(activity);
		ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
		Intent screen = started.intent;
		cpinfo = new JSONObject(screen.getStringExtra("cpinfo"));
		String name = screen.getComponent().getClassName();
		Intent data = new Intent();
		int resultCode = Activity.RESULT_OK;
		if (name.endsWith(".YYHLoginActivity")) {
			data.putExtra("data", account.toString());
		} else if (name.endsWith(".PayActivity")) {
			String order = screen.getStringExtra("exorderno") + "&" + screen.getIntExtra("price", -1);
			data.putExtra("resultcode", 2001);
			data.putExtra("signvalue", md5(order + "&" + cpinfo.getString("paykey")));
			data.putExtra("resultinfo", "paid " + order);
		} else {
			resultCode = Activity.RESULT_CANCELED;
			data = null;
		}
		shadow.receiveResult(screen, resultCode, data);
	}

	/** Type 1: the user switched to the given account in the framework. */
	public void switchAccount(Context context, JSONObject newAccount) throws JSONException {
		JSONObject message = new JSONObject().put("type", 1)
				.put("pre_user_id", account.optString("user_id"))
				.put("pre_ticket", account.optString("ticket"))
				.put("crt", newAccount.toString());
		account = newAccount;
		send(context, message);
	}

	/** Type 2: the user logged out in the framework. */
	public void logout(Context context) throws JSONException {
		send(context, new JSONObject().put("type", 2));
	}

	/** Type 3: new params for the logged-in account. */
	public void sendParams(Context context, JSONObject data) throws JSONException {
		send(context, new JSONObject().put("type", 3).put("data", data));
	}

	/**
	 * Delivers the message to the app's ReceiveService, addressed to the package and appid of the
	 * last cpinfo unless it names others.
	 */
	public void send(Context context, JSONObject message) throws JSONException {
		if (!message.has("pkgname")) {
			message.put("pkgname", cpinfo.getString("package_name"));
		}
		if (!message.has("appid")) {
			message.put("appid", cpinfo.getString("appid"));
		}
		Intent intent = new Intent("com.selrovan.sdk.account.server");
		intent.setPackage(context.getPackageName());
		intent.putExtra("param", message.toString());
		Robolectric.buildService(ReceiveService.class, intent).create().startCommand(0, 1);
	}

	private static String md5(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
		return String.format("%032x", new BigInteger(1, digest));
	}
}
