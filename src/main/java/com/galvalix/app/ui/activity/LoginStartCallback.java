/*
 * RxJava Action1 that forwards each event to LoginActivity.onStartClick. Void has no instances, so
 * only a null value survives the cast.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class LoginStartCallback implements Action1 {
  private final LoginActivity activity;

  private LoginStartCallback(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    activity.onStartClick((Void) value);
  }

  public static Action1 create(LoginActivity activity) {
    return new LoginStartCallback(activity);
  }
}
