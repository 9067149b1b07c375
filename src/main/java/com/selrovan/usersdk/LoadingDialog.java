/*
 * A dialog with a loading image and a message. The layout is set when the dialog is made, so the
 * text can be given before show().
 */
package com.selrovan.usersdk;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

public class LoadingDialog extends Dialog {
	private TextView msgView;

	public LoadingDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(Res.getValue("layout", "yyh_dialog_custom"));
		msgView = findViewById(Res.getValue("id", "yyh_dialog_msg"));
	}

	public void setLoadingText(String text) {
		msgView.setText(text);
	}
}
