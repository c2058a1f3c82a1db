/*
 * Passes each received value, cast to Throwable, to onLoginError on the VerificationCodeAcivity
 * given to create; other types throw ClassCastException.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class VerificationCodeErrorAction implements Action1 {
  private final VerificationCodeAcivity activity;

  private VerificationCodeErrorAction(VerificationCodeAcivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    activity.onLoginError((Throwable)value);
  }

  public static Action1 create(VerificationCodeAcivity activity) {
    return new VerificationCodeErrorAction(activity);
  }
}
