package com.telmevia.sdk;

public abstract interface SplashCallback
{
  public abstract void onFinish();
}
