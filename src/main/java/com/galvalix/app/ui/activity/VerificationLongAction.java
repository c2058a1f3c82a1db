/*
 * Action1 that passes each emitted Long to VerificationCodeAcivity.showKeyboard.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class VerificationLongAction implements Action1 {
  private final VerificationCodeAcivity activity;

  private VerificationLongAction(VerificationCodeAcivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object unused) {
    // A value of any other type throws ClassCastException on this cast.
    activity.showKeyboard((Long) unused);
  }

  public static Action1 create(VerificationCodeAcivity activity) {
    return new VerificationLongAction(activity);
  }
}
