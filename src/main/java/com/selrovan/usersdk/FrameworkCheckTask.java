/*
 * Checks in the background whether the framework app is installed, then closes the loading dialog.
 * Installed, it starts the framework task; not installed, it shows the install dialog, whose button
 * copies the framework APK out of the assets and opens the system installer on the copy.
 */
package com.selrovan.usersdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import com.telmevia.sdk.CPInfo;

import java.io.File;

public class FrameworkCheckTask extends AsyncTask<Void, Void, Boolean> {
	/**
	 * The framework APK in the assets.
	 */
	public static final String FRAMEWORK_APK = "selrovan_usersdk.apk";

	private Activity activity;
	private String servicename;
	private CPInfo cp;
	private String pkgName;

	public FrameworkCheckTask(Activity activity, String servicename, CPInfo cp, String pkgName) {
		this.activity = activity;
		this.servicename = servicename;
		this.cp = cp;
		this.pkgName = pkgName;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return GlobalUtil.CheckYYHFrameWorks(activity) != null;
	}

	@Override
	protected void onPostExecute(Boolean installed) {
		GlobalUtil.dismissDialog();
		if (installed) {
			GlobalUtil.startFrameworkTask(activity, servicename, pkgName, cp);
			return;
		}
		GlobalUtil.mInstallSelrovanDialog = new InstallSelrovanDialog(activity);
		GlobalUtil.mInstallSelrovanDialog.show();
		GlobalUtil.mInstallSelrovanDialog.setInstallListener(new View.OnClickListener() {
			public void onClick(View v) {
				String path = GlobalUtil.getShareDir() + FRAMEWORK_APK;
				if (GlobalUtil.copyApkFromAssets(activity, FRAMEWORK_APK, path)) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					activity.startActivity(intent);
				}
			}
		});
	}
}
