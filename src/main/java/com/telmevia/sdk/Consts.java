/*
 * Shared constants: activity request and response codes, JSON keys matching the fields CPInfo
 * serializes, and URIs with their authorities for messages between this jar and the app.
 */
package com.telmevia.sdk;

public final class Consts
{
  /**
   * ConnectionActivity.onActivityResult dispatches on the request codes 110 to 112. Each response
   * code is its request code plus 10.
   */
  public static final int ACCOUNT_CENTER_REQUEST_CODE = 112;
  public static final int ACCOUNT_CENTER_RESPONSE_CODE = 122;
  public static final String ACC_ID = "account_id";
  public static final String ACC_TICKET = "account_ticket";
  public static final String ACTION_SEND = "send_action";
  public static final String APPID = "appid";
  public static final String APPKEY = "appkey";
  /**
   * Keep this spelling as it is, because CPInfo writes the same literal key.
   */
  public static final String IS_CHANGE_USER_CLOSE_ACTIVITY = "is_chang_user_close_activity";
  public static final String IS_FULLSCREEN = "is_fullscreen";
  public static final String IS_LAND = "is_land";
  public static final String IS_LOGOUT = "is_logout";
  public static final String IS_SHOW_TOOLBAR = "is_show_toolbar";
  public static final String JAR_VERSION = "jar_version";
  public static final String LAST_ACC_ID = "last_account_id";
  public static final String LAST_ACC_TICKET = "last_account_ticket";
  public static final int LOGIN_RESPONSE_CODE = 120;
  public static final int LOGIN_REQUEST_CODE = 110;
  public static final String NOTIFY_URL = "notify_url";
  public static final String PACKAGE_NAME = "package_name";
  public static final String PAYID = "payid";
  public static final String PAYKEY = "paykey";
  public static final String PAY_IS_MINI = "pay_is_mini";
  public static final int PAY_REQUEST_CODE = 111;
  public static final int PAY_RESPONSE_CODE = 121;
  /**
   * Each URI embeds its authority constant, so changing an authority means changing the matching
   * URI too.
   */
  public static final String RECEIVE_URI = "yyhsdk://app_2_jar_uri_authory/";
  public static final String RECEIVE_URI_AUTHORY = "app_2_jar_uri_authory";
  public static final String SEND_URI = "yyhsdk://jar_2_app_uri_authory/send";
  public static final String SEND_URI_AUTHORY = "jar_2_app_uri_authory";
  public static final String TOOLBAR_PLACE = "toolbar_place";
  /**
   * The value is the key CPInfo writes for its yyhdou field.
   */
  public static final String YYHDOU = "yyyhdou";
}
