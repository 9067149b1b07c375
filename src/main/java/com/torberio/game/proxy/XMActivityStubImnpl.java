/*
 * Extends the stat activity stub so that lifecycle callbacks also reach YYHSDKAPI. applicationInit
 * runs the superclass, initialises that API with credentials from getCpinfo and an install
 * callback, then opens its splash screen. onPause, onResume and onDestroy forward to the API after
 * the superclass call, while onCreate adds nothing. Every callback handed to the API only logs.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.telmevia.sdk.ApkInstall;
import com.telmevia.sdk.CPInfo;
import com.telmevia.sdk.SplashCallback;
import com.telmevia.sdk.YYHSDKAPI;

//自己项目实现
public class XMActivityStubImnpl extends XMStatActivityStub {

	public void applicationInit(Activity context) {
		super.applicationInit(context);
		// The API is initialised before the splash is opened, so the splash call runs with the
		// credentials already passed in.
		YYHSDKAPI.initSDKAPI(context, getCpinfo(context), getApkInstall());
		YYHSDKAPI.openSplash(context, new SplashCallback() {
			@Override
			public void onFinish() {
				Log.i("XM", "应用汇的闪屏结束");
			}
		});
	}

	private ApkInstall getApkInstall() {
		return new ApkInstall() {
			public void InstallApkSuccess() {
				Log.i("XM", "sdk框架安装完成");
			}
		};
	}

	@Override
	public void onCreate(Activity context) {
		super.onCreate(context);
	}

	@Override
	public void onDestroy(Activity context) {
		super.onDestroy(context);
		YYHSDKAPI.onDestroy(context);
	}

	@Override
	public void onPause(Activity context) {
		super.onPause(context);
		YYHSDKAPI.onPause(context);
	}

	@Override
	public void onResume(Activity context) {
		super.onResume(context);
		YYHSDKAPI.onResume(context);
	}

	CPInfo getCpinfo(Context context) {

		// A missing key is only logged, and its CPInfo field is left null. Only isLand falls back
		// to a default.
		CPInfo cpinfo = new CPInfo();
		String appid = XMUtils.getXMConfig(context, "SELROVAN_ACCOUNT_APPID");
		if (appid == null) {
			Log.e("XM", "应用汇的appid为空，查看是否配置");
		}
		cpinfo.appid = appid;
		String appkey = XMUtils.getXMConfig(context, "SELROVAN_ACCOUNT_APPKEY");
		if (appkey == null) {
			Log.e("XM", "应用汇的appkey为空，查看是否配置");
		}
		cpinfo.appkey = appkey;
		String payid = XMUtils.getXMConfig(context, "SELROVAN_PAY_APP_ID");
		if (payid == null) {
			Log.e("XM", "应用汇的payid为空，查看是否配置");
		}
		cpinfo.payid = payid;
		String paykey = XMUtils.getXMConfig(context, "SELROVAN_PAY_APP_KEY");
		if (paykey == null) {
			Log.e("XM", "应用汇的paykey为空，查看是否配置");
		}
		cpinfo.paykey = paykey;

		String isLandStr = XMUtils.getXMConfig(context, "isLandScape");
		boolean isLand=false;
		if (isLandStr == null) {
			Log.e("XM", "应用汇的isLandScape为空，使用默认竖屏");
		}else{
			// Boolean.valueOf gives true only for "true", ignoring case. Any other text, such as
			// "1" or "yes", gives false, which is portrait.
			isLand=Boolean.valueOf(isLandStr);
		}
		cpinfo.isLand=isLand;
		cpinfo.yyhdou = "game_yyh_dou";
		cpinfo.notifyUrl = XMUtils.getNotifyUrl(context, "selrovan");
		return cpinfo;
	}

}
