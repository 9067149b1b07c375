/*
 * A lazily created singleton that extends the stat activity stub. Each lifecycle callback calls
 * the superclass first, logs, and reports its event name through SDKStatusUtil; some also set
 * flags in Var. applicationInit keeps the activity for later reports and detects the game engine
 * once. onResume shows a draggable floating logout button when Var.user is set, and onPause
 * removes it, so the button is only on screen while an activity is in the foreground. A result
 * arriving in onActivityResult with code 99999 is passed to XMUserManagerImpl as a test login
 * success or failure.
 */
package com.torberio.game.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;

public class XMActivityStubImpl extends XMStatActivityStub {

	public final static String TAG = "XM";

	private static XMActivityStubImpl instance;

	private XMActivityStubImpl() {
	}

	/**
	 * The outer check skips the lock once the instance exists. The inner check stops two threads
	 * that both saw null from each building an instance.
	 */
	public static XMActivityStubImpl getInstance() {// 单例模式
		if (instance == null) {
			synchronized (XMActivityStubImpl.class) {
				if (instance == null) {
					instance = new XMActivityStubImpl();
				}
			}
		}
		return instance;
	}

	private LinearLayout mFloatLayout;
	private WindowManager.LayoutParams wmParams;
	private WindowManager mWindowManager;
	/**
	 * Set by every showFloatButton call and cleared once hideFloatButton removes the view. While
	 * it is false, hide does nothing, so two pauses in a row remove the view only once.
	 */
	private boolean floatShow = false;
	/**
	 * Assigned in applicationInit and read by sendDevEngine and applicationDestroy for their
	 * reports.
	 */
	private Activity context;

	@Override
	public void applicationInit(Activity context) {
		super.applicationInit(context);
		this.context = context;

		Log.i(TAG, "applicationInit");
		Var.applicationInitCalled = true;
		SDKStatusUtil.getInstance().sendData(context, "applicationInit");
		SDKStatusUtil.getInstance().sendData(context, "pkgCheck");
		// sendDevEngine reports through the context field, so it has to run after that field is
		// assigned above.
		sendDevEngine();
	}

	@Override
	public void onCreate(Activity context) {
		super.onCreate(context);
		Log.i(TAG, "doOnCreate");
		Var.onCreateCalled = true;
		SDKStatusUtil.getInstance().sendData(context, "onCreate");
	}

	@Override
	public void onResume(Activity context) {
		super.onResume(context);
		Log.i(TAG, "doOnResume");
		Var.onResumeCalled = true;


		showFloatButton(context);
		SDKStatusUtil.getInstance().sendData(context, "onResume");
	}

	@Override
	public void onPause(Activity context) {
		super.onPause(context);
		Log.i(TAG, "doOnPause");
		hideFloatButton(context);
		SDKStatusUtil.getInstance().sendData(context, "onPause");
	}

	@Override
	public void onStop(Activity context) {
		super.onStop(context);
		Log.i(TAG, "doOnStop");
		SDKStatusUtil.getInstance().sendData(context, "onStop");
	}

	@Override
	public void onDestroy(Activity context) {
		super.onDestroy(context);
		Log.i(TAG, "doOnDestroy");
		SDKStatusUtil.getInstance().sendData(context, "onDestroy");
	}

	@Override
	public void applicationDestroy(Activity activity) {
		super.applicationDestroy(activity);
		Log.i(TAG, "applicationDestroy");
		SDKStatusUtil.getInstance().sendData(context, "applicationDestroy");
	}

	@Override
	public void onActivityResult(Activity context, int requestCode,
			int resultCode, Intent data) {
		super.onActivityResult(context, requestCode, resultCode, data);
		SDKStatusUtil.getInstance().sendData(context, "onActivityResult");
		Log.i(TAG, "doOnActivityResult");
		// Only code 99999 is handled. Its "result" extra chooses success or failure, and a missing
		// extra counts as failure. For this code, data must not be null.
		if (resultCode == 99999) {
			boolean result = data.getBooleanExtra("result", false);
			if (result) {
				XMUserManagerImpl.getInstance(this).onTestLoginSuccess(context);
			} else {
				XMUserManagerImpl.getInstance(this).onTestLoginFail(context);
			}
		}

	}

	@Override
	public void onRestart(Activity context) {
		Log.i(TAG, "onRestart");
		super.onRestart(context);
	}

	public void showFloatButton(final Activity context) {
		Log.i(TAG, "showFloatButton");
		Log.i(TAG, "Var.user " + Var.user);
		if (Var.user != null) {
			// 设置 LayoutParams(全局变量）相关参数
			Log.i("XMSDK", "create View");
			mWindowManager = context.getWindowManager();
			final int width = mWindowManager.getDefaultDisplay().getWidth();
			final int height = mWindowManager.getDefaultDisplay().getHeight();

			final SharedPreferences sp = context.getSharedPreferences(
					"xm_float_button", Context.MODE_PRIVATE);
			final SharedPreferences.Editor editor = sp.edit();

			// The position saved at the last touch. On first use the button starts at the right
			// edge and halfway down; for example, a 1080x1920 display gives (1080, 960).
			int floatX = sp.getInt("floatX", width);
			int floatY = sp.getInt("floatY", height / 2);
			Log.i(TAG, "floatX=" + floatX + ",floatY=" + floatY);

			wmParams = new LayoutParams();

			Log.i("XMSDK", "Display==>width=" + width + ",height=" + height);

			wmParams.type = 64; // 设置window type
			wmParams.format = PixelFormat.RGBA_8888; // 设置图片格式，效果为背景透明

			// The window neither takes focus nor blocks touches outside itself, so input elsewhere
			// still reaches the activity.
			wmParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE
					| LayoutParams.FLAG_NOT_TOUCH_MODAL;
			wmParams.gravity = Gravity.LEFT | Gravity.TOP; // 调整悬浮窗口至左上角
			// 以屏幕左上角为原点，设置x、y初始值
			wmParams.x = floatX;
			wmParams.y = floatY;

			// 设置悬浮窗口长宽数据
			wmParams.width = LayoutParams.WRAP_CONTENT;
			wmParams.height = LayoutParams.WRAP_CONTENT;
			// The layout and its listeners are built for each activity and reused when that
			// activity resumes again, so they keep the width, height and editor captured then;
			// only wmParams is rebuilt.
			if (mFloatLayout == null || mFloatLayout.getContext() != context) {
				mFloatLayout = new LinearLayout(context);

				Button button = new Button(context);
				button.setText("登出");

				button.setOnTouchListener(new View.OnTouchListener() {
					// Where the press began, and whether the finger has since gone further from it
					// than the touch slop.
					private int downX, downY;
					private boolean dragged;

					public boolean onTouch(View v, MotionEvent event) {
						Log.d(TAG, "ontouch");
						int action = event.getAction();
						// The raw screen point is shifted left and up by half the layout size so
						// the finger sits over the button's centre. The y value moves 40 pixels
						// further up.
						int tempX = (int) event.getRawX()
								- mFloatLayout.getWidth() / 2;
						int tempY = (int) event.getRawY()
								- mFloatLayout.getHeight() / 2 - 40;
						int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
						// Once any event moves past the slop, the flag stays true until the
						// ACTION_DOWN branch resets it for the next press.
						dragged |= Math.abs(tempX - downX) > slop || Math.abs(tempY - downY) > slop;

						switch (action) {
						case MotionEvent.ACTION_MOVE:
							break;
						case MotionEvent.ACTION_DOWN:
							downX = tempX;
							downY = tempY;
							dragged = false;
							break;
						case MotionEvent.ACTION_UP:
							// 松开时吸附到屏幕左右边缘
							if (tempX < width / 2) {
								tempX = 0;
							} else {
								tempX = width;
							}
							break;
						}
						wmParams.x = tempX;
						wmParams.y = tempY;

						Log.i("XMSDK", "X=" + wmParams.x + ",Y=" + wmParams.y);
						// The position is saved on every event, moves included, so the next
						// showFloatButton restores the button where it was left.
						editor.putInt("floatX", wmParams.x);
						editor.putInt("floatY", wmParams.y);
						editor.commit();

						mWindowManager.updateViewLayout(mFloatLayout,
								wmParams);
						// The release of a drag is consumed and the press cleared, so only a tap
						// reaches the click listener and logs out.
						if (action == MotionEvent.ACTION_UP && dragged) {
							v.setPressed(false);
							return true;
						}
						return false;
					}
				});
				button.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						GameProxy.getInstance().logout(context,
								"float window logout");
					}
				});

				mFloatLayout.addView(button, LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
			}

			// An exception from addView is dropped, and floatShow is still set below.
			try {
				mWindowManager.addView(mFloatLayout, wmParams);
			} catch (Exception e) {
			}
		}
		floatShow = true;
	}

	public void hideFloatButton(Activity context) {
		try {

			if (mWindowManager != null) {
				if (floatShow) {
					mWindowManager.removeView(mFloatLayout);
					floatShow = false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

	}

	/**
	 * Probes engine classes by name in a fixed order and reports only the first one found. A
	 * failed lookup falls through to the next probe.
	 */
	public void sendDevEngine() {
		Class classUnity = null;
		try {
			classUnity = Class.forName("com.unity3d.player.UnityPlayerActivity");
			if (classUnity != null) {
				Log.i(TAG, "DevEngine is Unity3D");
				SDKStatusUtil.getInstance().sendData(context, "devEngine",
						"unity3d");
				return;
			}
		} catch (ClassNotFoundException e) {
		}

		Class classAir = null;
		try {
			classAir = Class.forName("com.adobe.fre.FREContext");
			if (classAir != null) {
				Log.i(TAG, "DevEngine is AdobeAir");
				SDKStatusUtil.getInstance().sendData(context, "devEngine",
						"adobeair");
				return;
			}
		} catch (ClassNotFoundException e) {
		}

		Class classCocos2dx = null;
		try {
			classCocos2dx = Class.forName("org.cocos2dx.lib.Cocos2dxActivity");
			if (classCocos2dx != null) {
				Log.i(TAG, "DevEngine is Cocos2d-x");
				SDKStatusUtil.getInstance().sendData(context, "devEngine",
						"cocos2dx");
				return;
			}
		} catch (ClassNotFoundException e) {
		}

		// Reached only when all three lookups failed, so the game is reported as "java".
		if (classUnity == null && classAir == null && classCocos2dx == null) {
			Log.i(TAG, "DevEngine is Java");
			SDKStatusUtil.getInstance().sendData(context, "devEngine", "java");
		}
	}
}
