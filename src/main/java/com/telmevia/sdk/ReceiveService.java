/*
 * Service that applies account events delivered as intents with the action
 * com.selrovan.sdk.account.server. The JSON in the "param" extra is used only when its pkgname and
 * appid match YYHSDKAPI.cpInfo. Its type then selects an account switch, a logout or attaching
 * extra data to the current account, and each one updates YYHSDKAPI's static fields and callbacks.
 * onCreate also starts a ReceiveThread.
 */
package com.telmevia.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.selrovan.usersdk.GlobalUtil;
import com.selrovan.usersdk.JsonUtil;
import com.selrovan.usersdk.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiveService extends Service
{
  private Context mContext;
  private ReceiveThread receiveThread;
  boolean running = false;
  
  /**
   * Malformed JSON leaves json null, so the message is silently ignored, as it is when cpInfo is
   * not set.
   */
  private void handleParam(String param) {
    JSONObject json = null;
    try {
      json = new JSONObject(param);
    } catch (JSONException ex) {
    }
    if ((json != null) && (YYHSDKAPI.cpInfo != null)) {
      String pkgname = json.optString("pkgname");
      String appid = json.optString("appid");
      if ((StringUtil.equals(pkgname, YYHSDKAPI.cpInfo.pkgname)) && (StringUtil.equals(appid, YYHSDKAPI.cpInfo.appid)))
      {
        int type = json.optInt("type");
        // A switch applies only if pre_user_id equals the current user's id, so a stale message
        // after a logout or another switch is dropped. onSwitchAccount gets both the old and the
        // new account.
        if (type == 1)
        {
          String preUserId = json.optString("pre_user_id");
          YYHAccount account = YYHSDKAPI.account;
          if ((account != null) && (StringUtil.equals(preUserId, account.userId))) {
            YYHAccount newAccount = JsonUtil.getYYHAccount(json.optString("crt"));
            if ((YYHSDKAPI.accountCallback != null) && (newAccount != null)) {
              YYHSDKAPI.account = newAccount;
              YYHSDKAPI.accountCallback.onSwitchAccount(account, newAccount);
              String shownName;
              if (!TextUtils.isEmpty(newAccount.nickName)) {
                shownName = newAccount.nickName;
              }else {
                shownName = newAccount.userName;
              }
              GlobalUtil.showToast(this.mContext, shownName);
            }
          }
        } else if (type == 2) {
          // Logout hides the toolbar and notifies before clearing the account, so onLogout still
          // receives the outgoing account.
          if (YYHSDKAPI.accountCallback != null) {
            YYHSDKAPI.hidenToolbar(this.mContext);
            YYHSDKAPI.accountCallback.onLogout(YYHSDKAPI.account);
            YYHSDKAPI.account = null;
            GlobalUtil.showToast(this.mContext, "注销成功");
          }
        }else if (type == 3)
        {
          // Replaces otherParams wholesale, with null if "data" is missing or not an object.
          // Nothing happens when no one is logged in.
          JSONObject jo = json.optJSONObject("data");
          if (YYHSDKAPI.account != null) {
            YYHSDKAPI.account.otherParams = jo;
          }
        }
      }
    }
  }
  

  public IBinder onBind(Intent intent)
  {
    return null;
  }

  public void onCreate() {
    super.onCreate();
    this.mContext = this;
    this.receiveThread = new ReceiveThread(this);
    this.receiveThread.start();
  }


  public int onStartCommand(Intent intent, int flags, int startId) {
    int start = super.onStartCommand(intent, flags, startId);
    if (intent != null) {
      String action = intent.getAction();
      if ("com.selrovan.sdk.account.server".equals(action)) {
        String param = intent.getStringExtra("param");
        handleParam(param);
      }
    }
    return start;
  }
}
