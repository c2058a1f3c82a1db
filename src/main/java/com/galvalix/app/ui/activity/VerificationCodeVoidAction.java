/*
 * Routes each Void-typed emission from an RxJava stream to
 * VerificationCodeAcivity.onResendClicked, passing the cast value straight through.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class VerificationCodeVoidAction implements Action1 {
  private final VerificationCodeAcivity activity;

  private VerificationCodeVoidAction(VerificationCodeAcivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    activity.onResendClicked((Void)value);
  }

  public static Action1 create(VerificationCodeAcivity activity) {
    return new VerificationCodeVoidAction(activity);
  }
}
