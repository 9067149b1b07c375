/*
 * Callback interface with a single hook for a finished APK installation.
 */
package com.telmevia.sdk;

public interface ApkInstall
{
  void InstallApkSuccess();
}
