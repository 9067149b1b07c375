/*
 * A callback, set by YYHSDKAPI.login, that hears login, login error, account switch and logout.
 */
package com.telmevia.sdk;

public interface AccountCallback
{
  void onLoginSuccess(YYHAccount account);

  void onLoginError();

  void onSwitchAccount(YYHAccount oldAccount, YYHAccount newAccount);

  void onLogout(YYHAccount account);
}
