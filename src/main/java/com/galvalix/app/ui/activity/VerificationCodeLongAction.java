/*
 * Passes each Long value from an RxJava stream to VerificationCodeAcivity.updateCountdown, using
 * the activity captured at creation for every call.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class VerificationCodeLongAction implements Action1 {
  private final VerificationCodeAcivity activity;

  private VerificationCodeLongAction(VerificationCodeAcivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    activity.updateCountdown((Long)value);
  }

  public static Action1 create(VerificationCodeAcivity activity) {
    return new VerificationCodeLongAction(activity);
  }
}
