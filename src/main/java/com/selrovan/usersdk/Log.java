/*
 * The SDK's debug log. Nothing is logged unless LOG_SWITCH is on.
 */
package com.selrovan.usersdk;

public class Log {
	public static boolean LOG_SWITCH = false;

	public static void d(String tag, Object... values) {
		if (!LOG_SWITCH) return;
		StringBuilder sb = new StringBuilder();
		for (Object value : values) {
			sb.append(value).append(' ');
		}
		android.util.Log.d(tag, sb.toString().trim());
	}
}
