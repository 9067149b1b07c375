/*
 * Holds the game's SDK configuration: credentials, pay identifiers and display flags.
 * convertToJSONObject serializes it for the other package's activities. isVallid rejects missing
 * required strings. setOtherParam lets a numeric code change toolbar visibility or shared static
 * settings in YYHSDKAPI.
 */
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
  
  /**
   * The keys are the same strings as the Consts constants, and jar_version is a fixed number. Any
   * exception from put returns null instead of a partly filled object.
   */
  public JSONObject convertToJSONObject()
  {
    try
    {
      JSONObject json = new JSONObject();
      json.put("appid", this.appid);
      json.put("appkey", this.appkey);
      json.put("payid", this.payid);
      json.put("paykey", this.paykey);
      json.put("is_land", this.isLand);
      json.put("yyyhdou", this.yyhdou);
      json.put("notify_url", this.notifyUrl);
      json.put("package_name", this.pkgname);
      json.put("is_show_toolbar", this.isShowToolbar);
      json.put("jar_version", 42565L);
      json.put("is_fullscreen", this.isFullScreen);
      json.put("pay_is_mini", this.isMini);
      json.put("is_chang_user_close_activity", this.isChangeUserCloseActivity);
      json.put("toolbar_place", this.toolbarPlace);
      return json;
    }
    catch (Exception e) {}
    return null;
  }

  public boolean getOtherParam() {
    return this.isShowToolbar;
  }
  
  /**
   * Never returns false: if any of the seven required strings is empty, it throws a
   * RuntimeException instead.
   */
  public boolean isVallid() {
    if ((StringUtil.isEmpty(this.appid)) || (StringUtil.isEmpty(this.appkey)) || (StringUtil.isEmpty(this.payid)) || (StringUtil.isEmpty(this.paykey)) || (StringUtil.isEmpty(this.yyhdou)) || (StringUtil.isEmpty(this.notifyUrl)) || (StringUtil.isEmpty(this.pkgname)))
    {
      throw new RuntimeException("cpinfo参数不符合要求");
    }
    return true;
  }

  /**
   * Only four codes do anything. 1989 hides the toolbar, 74 toggles YYHSDKAPI.isSendByUri on each
   * call, 748 stores time as the splash delay, and 1988 clears needYYH. For every other code, time
   * is ignored.
   */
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
