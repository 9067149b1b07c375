package com.torberio.game.proxy;

/**
 * What to do once a background fetch has ended, called on the main thread.
 */
public interface DoAfter<T> {
	void afterSuccess(T result);

	void afterFailed(String msg, Exception e);
}
