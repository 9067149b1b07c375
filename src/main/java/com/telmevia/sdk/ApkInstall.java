package com.telmevia.sdk;

public abstract interface ApkInstall
{
  public abstract void InstallApkSuccess();
}
