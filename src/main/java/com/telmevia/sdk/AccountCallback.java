package com.telmevia.sdk;

public abstract interface AccountCallback
{
  public abstract void onLoginSuccess(YYHAccount account);

  public abstract void onLoginError();

  public abstract void onSwitchAccount(YYHAccount oldAccount, YYHAccount newAccount);

  public abstract void onLogout(YYHAccount account);
}
