/*
 * RxJava Action1 that forwards each event to LoginActivity.navigateToMain. The value is cast to
 * Void, which has no instances, so only null passes the cast.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class LoginNavigateCallback implements Action1 {
  private final LoginActivity activity;

  private LoginNavigateCallback(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    activity.navigateToMain((Void) value);
  }

  public static Action1 create(LoginActivity activity) {
    return new LoginNavigateCallback(activity);
  }
}
