package com.telmevia.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Ends the splash of a ConnectionActivity: on message 1234567890 it finishes the activity and
 * tells the splash callback.
 */
public class ConnectionHandler extends Handler
{
  private ConnectionActivity activity;

  public ConnectionHandler(ConnectionActivity activity)
  {
    super(Looper.getMainLooper());
    this.activity = activity;
  }

  public void handleMessage(Message msg)
  {
    if (msg.what == 1234567890) {
      this.activity.finish();
      if (YYHSDKAPI.splashCallback != null) {
        YYHSDKAPI.splashCallback.onFinish();
      }
    }
  }
}
