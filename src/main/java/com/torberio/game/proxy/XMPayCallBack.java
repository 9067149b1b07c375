package com.torberio.game.proxy;

/**
 * Tells the game how a charge ended.
 */
public interface XMPayCallBack {
	void onSuccess(String msg);

	void onFail(String msg);
}
