/*
 * Action1 that passes each emitted Long to SplashActivity.onSplashTimeout.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class SplashLongAction implements Action1 {
  private final SplashActivity activity;

  private SplashLongAction(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object time) {
    // A value of any other type throws ClassCastException on this cast.
    activity.onSplashTimeout((Long) time);
  }

  public static Action1 create(SplashActivity activity) {
    return new SplashLongAction(activity);
  }
}
