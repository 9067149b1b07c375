/*
 * A dialog with no title that the user cannot cancel, offering to install the framework. Its
 * layout and button are looked up by resource name through Res.
 */
package com.selrovan.usersdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class InstallSelrovanDialog extends Dialog {
	private TextView installButton;
	public InstallSelrovanDialog(Context context) {
		super(context);
		// Res needs the package name before onCreate looks up resources by name.
		Res.setPkgName(context.getPackageName());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(false);
		setContentView(Res.getValue("layout", "yyh_install_selrovan_framework"));
		installButton = findViewById(Res.getValue("id", "tv_btn_install_selrovan"));
	}
	
	/**
	 * installButton is assigned in onCreate, so call this only after the dialog has been created.
	 */
	public void setInstallListener(View.OnClickListener l) {
		installButton.setOnClickListener(l);
	}
	
}
