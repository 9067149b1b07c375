/*
 * A splash screen that reads its background color and its next activity from manifest meta-data.
 * It forwards to that activity when the splash ends. onCreate decides which Intent the forward
 * uses, and onSplashStop later fills in that Intent's target class and starts it. onCreate must
 * therefore run before onSplashStop. The remaining lifecycle overrides only log.
 */
package com.pelvaro.ljsdk;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.torberio.game.proxy.XMSplashActivity;
import com.torberio.game.proxy.XMUtils;

/**
 * XM官方SDK Air版的闪屏Activity
 */
public class XMAirSplashActivity extends XMSplashActivity {

    /**
     * Set in onCreate and read in onSplashStop. For one exact launch flag value it is the incoming
     * launch Intent, so its action and extras reach the game activity; otherwise it is a new empty
     * Intent.
     */
    Intent intent;

    /**
     * 获取闪屏背景色(默认背景色白色)
     */
    @Override
    public int getBackgroundColor() {
        // If parseInt rejects the meta-data string, including a missing value, the default color
        // is kept and the bad value is logged, so a color is always returned.
        String value = XMUtils.getManifestMeta(this, "XMGAME_SPLASH_BG_COLOR");
        int color = 16777215;
        try {
            color = Integer.parseInt(value);
        } catch (Exception e) {
            Log.e("XMAir", "XMGAME_SPLASH_BG_COLOR value:" + value + " is not a valid rgb number like 0x01010A");
        }
        return color;
    }

    /*
     * 闪屏结束后会执行这个方法
     */
    @Override
    public void onSplashStop() {

        // The target class name comes from the XMGAME_GAME_ACTIVITY meta-data. If it cannot be
        // loaded, nothing is started, but the splash still finishes.
        String activityClassName = XMUtils.getManifestMeta(this, "XMGAME_GAME_ACTIVITY");
        Class<?> cls = null;
        try {
            cls = Class.forName(activityClassName);
        } catch (ClassNotFoundException e) {
            Log.e("XM", "XM : cannot load class: " + activityClassName, e);
        }
        if (null != cls) {
            Log.i("XM", ">>>> start intent <<<<");

            // Only the target class is set here, so whatever the Intent already carries is kept.
            intent.setClass(XMAirSplashActivity.this, cls);
            startActivity(intent);
            Log.i("XM", ">>>> end intent <<<<");
        }
        // The splash finishes whether or not the game activity was started.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent finishMain = new Intent();
        finishMain.setAction("com.ljsdk.finish_main.broadcast");
        Intent launchIntent = getIntent();
        int flags = launchIntent.getFlags();
        // Only this exact flag combination reuses the launch Intent and sends the finish_main
        // broadcast. Any other flags get a fresh Intent and no broadcast.
        if (flags == 809500672) {
            Log.i("XM", "splah flags is weixin, flags = " + flags);
            intent = launchIntent;
            sendBroadcast(finishMain);
        } else {
            Log.i("XM", "splah flags is not weixin, flags = " + flags);
            intent = new Intent();
        }
    }

    /**
     * These lifecycle overrides add only a log line after the superclass call.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.i("XM", "splash onStop()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("XM", "splash onDestroy()");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i("XM", "splash onStart()");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i("XM", "splash onRestart()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("XM", "splash onResume()");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("XM", "splash onPause()");
    }
}
