/*
 * Receives a payment outcome: result code, signature value and result text.
 */
package com.telmevia.sdk;

public interface PayCallback
{
  void onPayResult(int returnCode, String signValue, String resultInfo);
}
