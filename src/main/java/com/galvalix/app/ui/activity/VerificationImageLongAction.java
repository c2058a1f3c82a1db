/*
 * Calls VerificationImageAcivity.showKeyboard with each Long an RxJava stream emits; the number is
 * passed on unchanged after the cast.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class VerificationImageLongAction implements Action1 {
  private final VerificationImageAcivity activity;

  private VerificationImageLongAction(VerificationImageAcivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    activity.showKeyboard((Long)value);
  }

  public static Action1 create(VerificationImageAcivity activity) {
    return new VerificationImageLongAction(activity);
  }
}
