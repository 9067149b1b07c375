package com.telmevia.sdk;

public abstract interface PayCallback
{
  public abstract void onPayResult(int returnCode, String signValue, String resultInfo);
}
