package com.torberio.game.proxy;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the game's settings: the application's manifest meta-data and the integrator's config
 * file in the assets.
 */
public class XMUtils {
	public static final String CONFIG_FILE = "xm_config.properties";

	/**
	 * @return the application's meta-data value as a String (a number as its digits), or null
	 */
	public static String getManifestMeta(Context context, String name) {
		try {
			Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			Object value = meta == null ? null : meta.get(name);
			return value == null ? null : String.valueOf(value);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * @return the value of key in the config file, or null when it is absent
	 */
	public static String getXMConfig(Context context, String key) {
		Properties config = new Properties();
		try {
			InputStream in = context.getAssets().open(CONFIG_FILE);
			config.load(in);
			in.close();
		} catch (Exception e) {
			Log.e("XM", "cannot read " + CONFIG_FILE, e);
		}
		return config.getProperty(key);
	}

	/**
	 * @return the XM server's notify address for the channel
	 */
	public static String getNotifyUrl(Context context, String channel) {
		return getXMConfig(context, "XM_SERVER_URL") + "/notify/" + channel;
	}
}
