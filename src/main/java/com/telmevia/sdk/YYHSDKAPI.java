/*
 * Holds the SDK's state in statics. initSDKAPI stores the CPInfo and checks for the framework, and
 * each screen call stores its callback and starts ConnectionActivity with a type. onResume and
 * onPause add and remove a single 账号 window button. initSDKAPI must come first, because onResume
 * reads cpInfo and apkInstall, which only initSDKAPI sets. The toolbar field doubles as the shown
 * flag, so at most one button exists and hidenToolbar removes it only once.
 */
package com.telmevia.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.selrovan.usersdk.FrameworkTask;
import com.selrovan.usersdk.GlobalUtil;
import com.selrovan.usersdk.Res;

/**
 * The SDK's entry points. The screens run in ConnectionActivity, whose "type" extra says which:
 * 0 splash, 1 login, 2 pay, 3 account centre; the framework app answers them.
 */
public class YYHSDKAPI
{
  public static final String FRAMEWORK_PKG = "com.selrovan.usersdk";
  public static final String FRAMEWORK_SERVICE = "com.selrovan.usersdk.YYHService";

  public static CPInfo cpInfo;
  public static AccountCallback accountCallback;
  public static PayCallback payCallback;
  public static YYHAccount account;
  public static boolean isSendByUri = false;
  public static long splashLastTime = 2000L;
  public static boolean needYYH = true;
  static SplashCallback splashCallback;
  private static ApkInstall apkInstall;
  private static View toolbar;
  private static WindowManager toolbarWindowManager;

  public static void initSDKAPI(Activity activity, CPInfo cpInfo, ApkInstall install)
  {
    // The activity's package overwrites whatever pkgname the caller set, before validation.
    cpInfo.pkgname = activity.getPackageName();
    cpInfo.isVallid();
    YYHSDKAPI.cpInfo = cpInfo;
    apkInstall = install;
    // Res resolves every later resource lookup, such as LoadingDialog's layout, against this
    // package, so it must be set before any SDK screen is built.
    Res.setPkgName(activity.getPackageName());
    // With needYYH false, the framework check is skipped entirely and nothing is sent to the
    // framework here.
    if (needYYH) {
      boolean hasFrameWorks = GlobalUtil.CheckYYHFrameWorks(activity) != null;
      GlobalUtil.checkFramework(activity, hasFrameWorks, FRAMEWORK_SERVICE, FRAMEWORK_PKG, cpInfo);
    }
  }

  private static void startConnection(Activity activity, Intent intent, int type)
  {
    intent.setClass(activity, ConnectionActivity.class);
    intent.putExtra("type", type);
    activity.startActivity(intent);
  }

  public static void openSplash(Activity activity, SplashCallback callback)
  {
    splashCallback = callback;
    startConnection(activity, new Intent(), 0);
  }

  public static void login(Activity activity, AccountCallback callback)
  {
    accountCallback = callback;
    startConnection(activity, new Intent(), 1);
  }

  public static void pay(Activity activity, PayCallback callback, PayParam param)
  {
    param.isVallid();
    payCallback = callback;
    Intent intent = new Intent();
    intent.putExtra("cpprivateinfo", param.cpprivateinfo);
    intent.putExtra("exorderno", param.exorderno);
    intent.putExtra("price", param.price);
    intent.putExtra("quantity", param.quantity);
    intent.putExtra("waresid", param.waresid);
    startConnection(activity, intent, 2);
  }

  public static void onResume(final Activity activity)
  {
    // Because of short-circuiting, cpInfo is read only once an account exists. A non-null toolbar
    // stops a second button being added on repeated resumes.
    if ((account != null) && (cpInfo.getOtherParam()) && (toolbar == null))
    {
      Button button = new Button(activity);
      button.setText("账号");
      button.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          startConnection(activity, new Intent(), 3);
        }
      });
      WindowManager.LayoutParams params = new WindowManager.LayoutParams(
          WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
      // A non-focusable window leaves key input to the activity underneath.
      params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
      toolbarWindowManager = activity.getWindowManager();
      toolbarWindowManager.addView(button, params);
      toolbar = button;
    }
    // On returning from the system installer, if the install dialog is still up and the framework
    // is now present, the SDK closes the dialog, tells apkInstall, and sends the CPInfo to the
    // framework service.
    if ((GlobalUtil.mInstallSelrovanDialog != null) && (GlobalUtil.mInstallSelrovanDialog.isShowing())
        && (GlobalUtil.CheckYYHFrameWorks(activity) != null))
    {
      GlobalUtil.mInstallSelrovanDialog.dismiss();
      GlobalUtil.mInstallSelrovanDialog = null;
      apkInstall.InstallApkSuccess();
      new FrameworkTask(FRAMEWORK_PKG, activity, FRAMEWORK_SERVICE, cpInfo).execute();
    }
  }

  public static void onPause(Activity activity)
  {
    hidenToolbar(activity);
  }

  public static void onDestroy(Activity activity)
  {
    hidenToolbar(activity);
  }

  /**
   * Removes the button through the window manager saved when it was added; the context argument is
   * not used.
   */
  public static void hidenToolbar(Context context)
  {
    if (toolbar != null) {
      toolbarWindowManager.removeView(toolbar);
      toolbar = null;
    }
  }
}
