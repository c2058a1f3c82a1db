/*
 * Passes each value it receives to LoginActivity.onRegisterFinished as an ActivityResult. Because
 * the parameter is Object, a value of any other type throws ClassCastException.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class LoginRegisterResultCallback implements Action1 {
  private final LoginActivity activity;

  private LoginRegisterResultCallback(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    activity.onRegisterFinished((com.natewickstrom.rxactivityresult.ActivityResult) value);
  }

  public static Action1 create(LoginActivity activity) {
    return new LoginRegisterResultCallback(activity);
  }
}
