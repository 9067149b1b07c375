/*
 * Plain holder for a logged-in user's data, built by JsonUtil.getYYHAccount and kept in
 * YYHSDKAPI.account.
 */
package com.telmevia.sdk;

import org.json.JSONObject;

public class YYHAccount
{
  public String accountType;
  public boolean actived;
  public String avatarUrl;
  public String nickName;
  public String openName;
  public JSONObject otherParams;
  public String state;
  public String ticket;
  public String userId;
  public String userName;
}
