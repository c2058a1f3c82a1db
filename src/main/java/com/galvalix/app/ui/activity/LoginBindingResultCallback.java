/*
 * Passes each value it receives to LoginActivity.onBindingFinished as an ActivityResult. As an
 * Action1 it takes Object, so any other type fails the cast with ClassCastException.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class LoginBindingResultCallback implements Action1 {
  private final LoginActivity activity;

  private LoginBindingResultCallback(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    activity.onBindingFinished((com.natewickstrom.rxactivityresult.ActivityResult) value);
  }

  public static Action1 create(LoginActivity activity) {
    return new LoginBindingResultCallback(activity);
  }
}
