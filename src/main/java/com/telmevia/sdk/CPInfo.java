package com.telmevia.sdk;

import com.selrovan.usersdk.StringUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class CPInfo
  implements Serializable
{
  public String appid;
  public String appkey;
  public boolean isFullScreen = false;
  public boolean isLand = true;
  public boolean isMini = false;
  protected boolean isShowToolbar = true;
  public String notifyUrl;
  public String payid;
  public String paykey;
  public String pkgname;
  public boolean isChangeUserCloseActivity = true;
  public int toolbarPlace = 2;
  public String yyhdou;
  
  public JSONObject convertToJSONObject()
  {
    try
    {
      JSONObject localJSONObject = new JSONObject();
      localJSONObject.put("appid", this.appid);
      localJSONObject.put("appkey", this.appkey);
      localJSONObject.put("payid", this.payid);
      localJSONObject.put("paykey", this.paykey);
      localJSONObject.put("is_land", this.isLand);
      localJSONObject.put("yyyhdou", this.yyhdou);
      localJSONObject.put("notify_url", this.notifyUrl);
      localJSONObject.put("package_name", this.pkgname);
      localJSONObject.put("is_show_toolbar", this.isShowToolbar);
      localJSONObject.put("jar_version", 42565L);
      localJSONObject.put("is_fullscreen", this.isFullScreen);
      localJSONObject.put("pay_is_mini", this.isMini);
      localJSONObject.put("is_chang_user_close_activity", this.isChangeUserCloseActivity);
      localJSONObject.put("toolbar_place", this.toolbarPlace);
      return localJSONObject;
    }
    catch (Exception localException) {}
    return null;
  }

  public boolean getOtherParam() {
    return this.isShowToolbar;
  }
  
  public boolean isVallid() {
    if ((StringUtil.isEmpty(this.appid)) || (StringUtil.isEmpty(this.appkey)) || (StringUtil.isEmpty(this.payid)) || (StringUtil.isEmpty(this.paykey)) || (StringUtil.isEmpty(this.yyhdou)) || (StringUtil.isEmpty(this.notifyUrl)) || (StringUtil.isEmpty(this.pkgname)))
    {
      throw new RuntimeException("cpinfo参数不符合要求");
    }
    return true;
  }

  public void setOtherParam(int arg, long time)
  {
    if (arg == 1989)
    {
      this.isShowToolbar = false;
    }
    else if (arg == 74) {
      YYHSDKAPI.isSendByUri = !YYHSDKAPI.isSendByUri;
    }
    else if (arg == 748) {
      YYHSDKAPI.splashLastTime = time;
    }
    else if (arg == 1988)
    {
      YYHSDKAPI.needYYH = false;
    }
  }
}
