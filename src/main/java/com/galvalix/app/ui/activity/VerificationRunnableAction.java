/*
 * Action0 that calls VerificationCodeAcivity.enableResend each time it runs.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action0;

final class VerificationRunnableAction implements Action0 {
  private final VerificationCodeAcivity activity;

  private VerificationRunnableAction(VerificationCodeAcivity activity) {
    this.activity = activity;
  }

  @Override
  public void call() {
    // Takes no emitted value, so it fits RxJava callbacks without arguments, such as completion.
    activity.enableResend();
  }

  public static Action0 create(VerificationCodeAcivity activity) {
    return new VerificationRunnableAction(activity);
  }
}
