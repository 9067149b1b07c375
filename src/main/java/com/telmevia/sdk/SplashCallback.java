/*
 * Callback with a single hook for the end of the splash screen.
 */
package com.telmevia.sdk;

public interface SplashCallback
{
  void onFinish();
}
