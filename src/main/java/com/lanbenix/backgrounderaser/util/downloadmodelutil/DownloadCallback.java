/*
 * Reports whether a download succeeded or failed, without passing any result or error detail.
 */
package com.lanbenix.backgrounderaser.util.downloadmodelutil;

public interface DownloadCallback {
  void onSuccess();

  void onError();
}
