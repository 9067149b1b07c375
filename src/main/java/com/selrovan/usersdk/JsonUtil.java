/*
 * Parses a JSON string into a YYHAccount. Malformed JSON returns null instead of throwing.
 */
package com.selrovan.usersdk;

import com.telmevia.sdk.YYHAccount;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
	public static YYHAccount getYYHAccount(String json) {
		YYHAccount ret = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			ret = new YYHAccount();
			// The whole JSON object is kept, so keys without a mapped field can still be read.
			ret.otherParams = jsonObject;
			// opt readers return an empty string or false when a key is missing, so absent keys
			// never cause a failure.
			ret.accountType = jsonObject.optString("account_type");
			ret.actived = jsonObject.optBoolean("actived");
			ret.avatarUrl = jsonObject.optString("acatar_url");
			ret.nickName = jsonObject.optString("nick_name");
			ret.openName = jsonObject.optString("open_name");
			ret.state = jsonObject.optString("state");
			ret.ticket = jsonObject.optString("ticket");
			ret.userId = jsonObject.optString("user_id");
			ret.userName = jsonObject.optString("user_name");
		} catch (JSONException e) {
			// 解析失败时返回null
			ret = null;
		}
		return ret;
	}
}
