/*
 * Static helpers for the user SDK. They check whether the framework package is installed and start
 * the background tasks that check or use it. They also copy an asset APK to a file, show a single
 * loading dialog and toasts, and keep a per-install UUID. The loading dialog and the UUID live in
 * static fields shared by every caller. The debug file and the debug toast do nothing unless
 * Log.LOG_SWITCH is on.
 */
package com.selrovan.usersdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.widget.Toast;

import com.telmevia.sdk.CPInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * 杂乱小方法集合
 */
public class GlobalUtil {
	/**
	 * Holds at most one loading dialog. showDialog dismisses the current one before replacing it,
	 * so repeated calls do not stack dialogs.
	 */
	private static LoadingDialog loadingDialog;
	public static InstallSelrovanDialog mInstallSelrovanDialog;

	/**
	 * The trailing space separates the timestamp from the message in each debug-file line.
	 */
	private static String dateFormatPattern = "yyyy-MM-dd HH:mm:ss ";
	private static String cachedUuid;

	/**
	 * 获取应用汇服务框架的包信息。
	 * @return 包信息，未安装时返回null
	 */
	public static PackageInfo CheckYYHFrameWorks(Activity act) {
		// A missing package throws NameNotFoundException, which is caught, so null means not
		// installed.
		PackageInfo packageYYH = null;
		try {
			packageYYH = act.getPackageManager().getPackageInfo("com.selrovan.usersdk", 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packageYYH;
	}

	static void startFrameworkTask(Activity context, String servicename, String pkgName, CPInfo cp) {
		new FrameworkTask(pkgName, context, servicename, cp).execute();
	}
	
	/**
	 * 检测汇服务框架安装版本是否可行
	 */
	public static void checkFramework(Activity context, boolean hasFrameWorks, String servicename, String pkgName, CPInfo cp) {
		// The loading dialog appears only when the framework is absent, but the check task always
		// runs.
		if (!hasFrameWorks) {
			showDialog("\u5e94\u7528\u6c47\u670d\u52a1\u6846\u67b6\u68c0\u67e5", context);
		}
		new FrameworkCheckTask(context, servicename, cp, pkgName).execute();
	}
	
	/**
	 * copy assets的apk文件到本地
	 */
	public static boolean copyApkFromAssets(Context context, String fileName, String path) {
		// Stays false unless every byte has been copied and both streams closed. Any IOException
		// along the way returns false.
		boolean copyIsFinish = false;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			is = context.getAssets().open(fileName);
			
			File file = new File(path);
			file.createNewFile();
			fos = new FileOutputStream(file);
			byte[] temp = new byte[1024];
			int i = 0;
			// Copies in chunks of up to 1024 bytes. read returns -1 at end of stream, which ends
			// the loop.
			while ((i = is.read(temp)) > 0) {
				fos.write(temp, 0, i);
			}
			fos.close();
			is.close();
			copyIsFinish = true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// After a failed read or write, closes what is still open; a second close does nothing.
			try {
				if (fos != null) fos.close();
			} catch (IOException e) {
			}
			try {
				if (is != null) is.close();
			} catch (IOException e) {
			}
		}
		return copyIsFinish;
	}
	
	public static void showDialog(String title, Context context) {
		if (context != null) {
			// Any dialog still showing is dismissed first, so only the newest one remains on
			// screen.
			dismissDialog();
			loadingDialog = new LoadingDialog(context);
			loadingDialog.setLoadingText(title);
			loadingDialog.show();
		}
	}
	
	public static void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	
	public static void showToast(Context act, String msg) {
		Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 将单一应用汇服务框架用于存储数据的目录返回。
	 * @return 服务框架的目录，以"/"结尾
	 */
	public static String getShareDir() {
		// 目录在：Environment.getExternalStorageDirectory().getPath()/.sys_prefer/
		String sharedir;
		// The result of mkdirs is not checked, so the returned path may not exist. It always ends
		// with a slash.
		File f = new File(Environment.getExternalStorageDirectory().getPath()+"/.sys_prefer/");
		if (!f.exists()) {
			f.mkdirs();
		}
		sharedir = f.getAbsolutePath() + "/";
		return sharedir;
	}

	/**
	 * 生成并获取应用汇通行证的唯一识别号
	 * @return 应用汇通行证的唯一识别号
	 */
	public static String getUUIDString(Context context) {
		// The first call loads or creates the UUID and caches it in a static field; later calls
		// return that cached value.
		if (cachedUuid != null)
			return cachedUuid;
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		String uuid = pref.getString("uuid", null);
		
		if(uuid != null ) {
			cachedUuid = uuid;
		} else {
			// 为空则生成新的UUID，存储并且返回新的串
			UUID newUuid = UUID.randomUUID();
			// commit writes synchronously, so the new UUID is stored before it is returned. Later
			// processes read it back instead of generating another.
			SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
			edit.putString("uuid", newUuid.toString());
			edit.commit();
			cachedUuid = newUuid.toString();
		}
		
		return cachedUuid;
	}
	
	
	public static void writeToDebugFile(String string) {
		// Returns immediately unless Log.LOG_SWITCH is set.
		if(!Log.LOG_SWITCH) return ; 
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/game_sdk.txt";
		File f = new File(path);
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		RandomAccessFile raf = null;
		try {
			raf = new RandomAccessFile(f, "rw");
			// Seeking to the current length makes every write append. Each line is the timestamp,
			// then the message, then a newline, encoded as UTF-8.
			raf.seek(raf.length());
			StringBuilder sb = new StringBuilder();
			sb.append(DateFormat.format(dateFormatPattern, System.currentTimeMillis()));
			sb.append(string);
			sb.append("\n");
			raf.write(sb.toString().getBytes("utf-8"));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (raf != null) raf.close();
			} catch (IOException e) {
			}
		}
	}
	
	
	public static void showDebugToast(Context context, String msg) {
		// Shown only when Log.LOG_SWITCH is set.
		if(!Log.LOG_SWITCH) return ; 
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
	
}
