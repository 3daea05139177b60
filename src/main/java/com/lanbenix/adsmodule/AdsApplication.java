/*
 * Shows an app-open ad whenever the whole app process comes back to the foreground, over the
 * activity that was started last. In onCreate the application registers itself in two ways. The
 * activity callbacks keep currentActivity up to date. The process-level observer sets the static
 * appInForeground flag and schedules the ad. The ad call reads currentActivity when it runs, so it
 * depends on both registrations being in place.
 */
package com.lanbenix.adsmodule;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdsApplication extends Application implements Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {

  /**
   * Static so any class can read it without the instance; true between process onStart and onStop,
   * false before the first start.
   */
  public static boolean appInForeground = false;
  /**
   * Null until the first activity starts, and in that case null is what reaches showAdIfAvailable.
   */
  public Activity currentActivity;

  @Override
  public void onCreate() {
    super.onCreate();
    // Without the activity callbacks currentActivity is never set; without the process observer
    // onStart never schedules the ad.
    this.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  @Override
  public void onCreate(@NonNull LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onCreate(owner);
  }

  @Override
  public void onResume(@NonNull LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onResume(owner);
  }

  @Override
  public void onPause(@NonNull LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onPause(owner);
  }

  @Override
  public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(@NonNull Activity activity) {
    // While an app-open ad is showing, activities started meanwhile are ignored, so
    // currentActivity keeps the activity the ad was shown over.
    if (AppOpenManager.getInstance().isShowingAd) {
      return;
    }
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(@NonNull Activity activity) {
  }

  @Override
  public void onActivityPaused(@NonNull Activity activity) {
  }

  @Override
  public void onActivityStopped(@NonNull Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(@NonNull Activity activity,
      @NonNull Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(@NonNull Activity activity) {
  }

  @Override
  public void onDestroy(@NonNull LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onDestroy(owner);
  }

  @Override
  public void onStart(@NonNull LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStart(owner);
    // Posts to the main looper 500 ms later instead of showing during the callback; showAppOpenAd
    // then reads whatever currentActivity holds at that moment.
    new Handler(Looper.getMainLooper()).postDelayed(this::showAppOpenAd, 500);
    appInForeground = true;
  }

  @Override
  public void onStop(@NonNull LifecycleOwner owner) {
    DefaultLifecycleObserver.super.onStop(owner);
    // Cleared on every process stop, so the flag tracks foreground state across repeated
    // start/stop cycles.
    appInForeground = false;
  }

  public final void showAppOpenAd() {
    AppOpenManager.getInstance().showAdIfAvailable(currentActivity, null);
  }
}
