package com.telmevia.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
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
  
  private void startUsersdkActivity(String param1, int pos, Bundle param2) {
    Intent itItten = new Intent();
    if (param2 != null) {
      itItten.putExtras(param2);
    }
    itItten.setClassName("com.selrovan.usersdk", param1);
    startActivityForResult(itItten, pos);
  }

  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Log.d("ycl_ticket_login", Integer.valueOf(requestCode), Integer.valueOf(resultCode));
    String str1;
    String str2;
    String str3;
    if (requestCode == 110)
    {
      if (resultCode == -1) {
        String json = data.getStringExtra("data");
        YYHAccount account = JsonUtil.getYYHAccount(json);
        if (account != null) {
          YYHSDKAPI.account = account;
          YYHSDKAPI.accountCallback.onLoginSuccess(account);
          if (!TextUtils.isEmpty(account.nickName)) {
            str3 = account.nickName;
            GlobalUtil.showToast(this.activity, str3);
          }
          else
          {
            str3 = account.userName;
            GlobalUtil.showToast(this.activity, str3); 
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
    else if (requestCode == 111)
    {
      if (data != null) {
        int i = data.getIntExtra("resultcode", 2002);
        str1 = data.getStringExtra("signvalue");
        str2 = data.getStringExtra("resultinfo");
        YYHSDKAPI.payCallback.onPayResult(i, str1, str2);
      }
      else {
        YYHSDKAPI.payCallback.onPayResult(2002, null, null);
      }
      finish();
    }
    else if (requestCode == 112)
    {
      finish();
    }
  }

  public void onBackPressed()
  {
    super.onBackPressed();
  }

  protected void onCreate(Bundle param)
  {
    super.onCreate(param);
    mHandler = new ConnectionHandler(this);
    this.activity = this;
    // no title
    requestWindowFeature(1);
    //fullscreen 设置全屏
    getWindow().setFlags(1024, 1024);
    //加载欢迎界面
    setContentView(Res.getValue("layout", "yyh_splash_layout"));
    this.rootLayout = ((RelativeLayout)findViewById(Res.getValue("id", "rl_root")));
    this.rootLayout.setVisibility(View.INVISIBLE);
    Intent itIntent = getIntent();
    this.type = itIntent.getIntExtra("type", -1);
    int showSplash = 0;
    String cpinfo;
    String lastticket;
    String crtAccountTicket;
    
    if (this.type == 0)
    {
      showSplash = 1;
      
    }
    else if (this.type == 1)
    {
    	//login
      Bundle bundle = new Bundle();
      String str1 = YYHSDKAPI.cpInfo.convertToJSONObject().toString();
      bundle.putString("cpinfo", str1);
      startUsersdkActivity("com.selrovan.usersdk.YYHLoginActivity", 110, bundle);
    }
    else if (this.type == 2)
    {
      Bundle bundle = itIntent.getExtras();
      if (bundle == null) {
        bundle = new Bundle();
      }
      cpinfo = YYHSDKAPI.cpInfo.convertToJSONObject().toString();
      bundle.putString("cpinfo", cpinfo);
      lastticket = YYHSDKAPI.account != null ? YYHSDKAPI.account.ticket : null;
      bundle.putString("lastticket", lastticket);
      startUsersdkActivity("com.selrovan.usersdk.PayActivity", 111, bundle);
    }
    else if (this.type == 3)
    {
      if (YYHSDKAPI.account != null)
      {
        Bundle bundle = new Bundle();
        crtAccountTicket = YYHSDKAPI.cpInfo.convertToJSONObject().toString();
        bundle.putString("cpinfo", crtAccountTicket);
        lastticket = YYHSDKAPI.account.ticket;
        bundle.putString("crtAccountTicket", lastticket);
        startUsersdkActivity("com.selrovan.usersdk.YYHAccountCenter", 112, bundle);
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
    if (showSplash != 0)
    {
      this.rootLayout.setVisibility(View.VISIBLE);
      this.mHandler.sendEmptyMessageDelayed(1234567890, YYHSDKAPI.splashLastTime);
    }
  }
  
  
  protected void onResume()
  {
    super.onResume();
  }


}
