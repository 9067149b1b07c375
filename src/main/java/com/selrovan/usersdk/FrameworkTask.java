/*
 * Sends the CPInfo as JSON to the framework's service. The intent carries Consts.SEND_URI as its
 * data when YYHSDKAPI.isSendByUri is set, else Consts.ACTION_SEND as its action.
 */
package com.selrovan.usersdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.telmevia.sdk.CPInfo;
import com.telmevia.sdk.Consts;
import com.telmevia.sdk.YYHSDKAPI;

public class FrameworkTask extends AsyncTask<Void, Void, Void> {
	private String pkgName;
	private Activity activity;
	private String servicename;
	private CPInfo cp;

	public FrameworkTask(String pkgName, Activity activity, String servicename, CPInfo cp) {
		this.pkgName = pkgName;
		this.activity = activity;
		this.servicename = servicename;
		this.cp = cp;
	}

	@Override
	protected Void doInBackground(Void... params) {
		Intent intent = new Intent();
		intent.setClassName(pkgName, servicename);
		if (YYHSDKAPI.isSendByUri) {
			intent.setData(Uri.parse(Consts.SEND_URI));
		} else {
			intent.setAction(Consts.ACTION_SEND);
		}
		intent.putExtra("cpinfo", cp.convertToJSONObject().toString());
		activity.startService(intent);
		return null;
	}
}
