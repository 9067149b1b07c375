package com.torberio.game.proxy;

/**
 * What the game proxy has seen: which lifecycle calls came, and who is logged in.
 */
public class Var {
	public static boolean applicationInitCalled = false;
	public static boolean onCreateCalled = false;
	public static boolean onResumeCalled = false;
	/**
	 * The logged-in user, null when nobody is.
	 */
	public static String user;
}
