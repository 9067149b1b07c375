/*
 * String checks that accept null.
 */
package com.selrovan.usersdk;

public class StringUtil {
	/**
	 * Null and zero length count as empty; whitespace does not.
	 */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/**
	 * Two nulls are equal.
	 */
	public static boolean equals(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}
}
