/*
 * Looks up resource ids by name in the R class of the package given to setPkgName, so that the
 * SDK's code does not depend on the R class of the app that links it in.
 */
package com.selrovan.usersdk;

public class Res {
	private static String pkgName;

	public static void setPkgName(String name) {
		pkgName = name;
	}

	/**
	 * @return the id named name in the inner class type of the package's R, or 0 when there is none
	 */
	public static int getValue(String type, String name) {
		try {
			return Class.forName(pkgName + ".R$" + type).getField(name).getInt(null);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
}
