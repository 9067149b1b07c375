package com.torberio.game.proxy;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torberio.R;

/**
 * A full-screen splash in getBackgroundColor() with the welcome image. After SPLASH_TIME ms it
 * calls onSplashStop() on the main thread.
 */
public abstract class XMSplashActivity extends Activity {
	public static final long SPLASH_TIME = 2000L;

	/**
	 * @return the background as an RGB number; it is shown opaque
	 */
	public abstract int getBackgroundColor();

	public abstract void onSplashStop();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		FrameLayout layout = new FrameLayout(this);
		layout.setBackgroundColor(Color.BLACK | getBackgroundColor());
		ImageView welcome = new ImageView(this);
		welcome.setImageResource(R.drawable.xm_welcome);
		layout.addView(welcome, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		setContentView(layout);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				onSplashStop();
			}
		}, SPLASH_TIME);
	}
}
