/*
 * Bridge activity that acts on the int "type" extra: it shows a splash screen or forwards a login,
 * payment or account-center request to activities in the com.selrovan.usersdk package. onCreate
 * picks the route and launches the target for a result. onActivityResult matches the request code,
 * passes the outcome to YYHSDKAPI's account or pay callback, and finishes. Shared state lives in
 * static YYHSDKAPI fields: every launch reads cpInfo, pay and account center read account, and a
 * successful login sets it.
 */
package com.telmevia.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.selrovan.usersdk.GlobalUtil;
import com.selrovan.usersdk.JsonUtil;
import com.selrovan.usersdk.Log;
import com.selrovan.usersdk.Res;

public class ConnectionActivity extends Activity
{
  private Activity activity;
  private Handler mHandler;
  private RelativeLayout rootLayout;
  private int type = -1;
  private boolean pending = false;
  
  /**
   * Targets an activity by explicit class name inside the com.selrovan.usersdk package, so that
   * package must be installed. Extras are copied only when non-null.
   */
  private void startUsersdkActivity(String className, int requestCode, Bundle extras) {
    Intent intent = new Intent();
    if (extras != null) {
      intent.putExtras(extras);
    }
    intent.setClassName("com.selrovan.usersdk", className);
    startActivityForResult(intent, requestCode);
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Log.d("ycl_ticket_login", requestCode, resultCode);
    // On RESULT_OK the "data" extra is parsed into a YYHAccount, stored globally and greeted by
    // nickname, falling back to user name. A parse failure or any other result code reports a
    // login error.
    if (requestCode == Consts.LOGIN_REQUEST_CODE)
    {
      if (resultCode == RESULT_OK) {
        String json = data.getStringExtra("data");
        YYHAccount account = JsonUtil.getYYHAccount(json);
        if (account != null) {
          YYHSDKAPI.account = account;
          YYHSDKAPI.accountCallback.onLoginSuccess(account);
          if (!TextUtils.isEmpty(account.nickName)) {
            GlobalUtil.showToast(this.activity, account.nickName);
          }
          else
          {
            GlobalUtil.showToast(this.activity, account.userName);
          }
        }
        else
        {
          YYHSDKAPI.accountCallback.onLoginError();
        }
      }
      else
      {
        YYHSDKAPI.accountCallback.onLoginError();
      }

      finish();
    }
    else if (requestCode == Consts.PAY_REQUEST_CODE)
    {
      // A missing intent reports result code 2002, the same default used when the "resultcode"
      // extra is absent.
      if (data != null) {
        int resultcode = data.getIntExtra("resultcode", 2002);
        String signvalue = data.getStringExtra("signvalue");
        String resultinfo = data.getStringExtra("resultinfo");
        YYHSDKAPI.payCallback.onPayResult(resultcode, signvalue, resultinfo);
      }
      else {
        YYHSDKAPI.payCallback.onPayResult(2002, null, null);
      }
      finish();
    }
    else if (requestCode == Consts.ACCOUNT_CENTER_REQUEST_CODE)
    {
      // The account center returns nothing to forward, so the activity just closes.
      finish();
    }
  }

  public void onBackPressed()
  {
    super.onBackPressed();
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    mHandler = new ConnectionHandler(this);
    this.activity = this;
    // no title
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    //fullscreen 设置全屏
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    //加载欢迎界面
    setContentView(Res.getValue("layout", "yyh_splash_layout"));
    this.rootLayout = findViewById(Res.getValue("id", "rl_root"));
    // The root view starts hidden and is shown only for the splash route.
    this.rootLayout.setVisibility(View.INVISIBLE);
    Intent intent = getIntent();
    this.type = intent.getIntExtra("type", -1);
    boolean showSplash = false;
    
    // Type 0 shows the splash, and 1, 2 and 3 launch login, pay and account center. Any other
    // value throws, including the -1 used when the extra is missing.
    if (this.type == 0)
    {
      showSplash = true;
      
    }
    else if (this.type == 1)
    {
    	//login
      Bundle bundle = new Bundle();
      String cpinfo = YYHSDKAPI.cpInfo.convertToJSONObject().toString();
      bundle.putString("cpinfo", cpinfo);
      startUsersdkActivity("com.selrovan.usersdk.YYHLoginActivity", Consts.LOGIN_REQUEST_CODE, bundle);
    }
    else if (this.type == 2)
    {
      // Pay forwards the caller's own extras plus cpinfo and the current ticket, which is null
      // when no one is logged in.
      Bundle bundle = intent.getExtras();
      if (bundle == null) {
        bundle = new Bundle();
      }
      String cpinfo = YYHSDKAPI.cpInfo.convertToJSONObject().toString();
      bundle.putString("cpinfo", cpinfo);
      String lastticket = YYHSDKAPI.account != null ? YYHSDKAPI.account.ticket : null;
      bundle.putString("lastticket", lastticket);
      startUsersdkActivity("com.selrovan.usersdk.PayActivity", Consts.PAY_REQUEST_CODE, bundle);
    }
    else if (this.type == 3)
    {
      // The account center needs a logged-in account for its ticket. Otherwise a toast is shown
      // and the activity closes at once.
      if (YYHSDKAPI.account != null)
      {
        Bundle bundle = new Bundle();
        String cpinfo = YYHSDKAPI.cpInfo.convertToJSONObject().toString();
        bundle.putString("cpinfo", cpinfo);
        String crtAccountTicket = YYHSDKAPI.account.ticket;
        bundle.putString("crtAccountTicket", crtAccountTicket);
        startUsersdkActivity("com.selrovan.usersdk.YYHAccountCenter", Consts.ACCOUNT_CENTER_REQUEST_CODE, bundle);
      }
      else
      {
        GlobalUtil.showToast(this, "请先登录");
        finish();
      }
    }
    else
    {
      throw new RuntimeException("参数错误或启动方式不正确");
    }
    if (showSplash)
    {
      this.rootLayout.setVisibility(View.VISIBLE);
      // The delay comes from YYHSDKAPI.splashLastTime, which CPInfo.setOtherParam can set.
      // ConnectionHandler handles the message.
      this.mHandler.sendEmptyMessageDelayed(1234567890, YYHSDKAPI.splashLastTime);
    }
  }
  
  
  protected void onResume()
  {
    super.onResume();
  }


}
