/*
 * Passes each ActivityResult emitted by an RxJava stream to
 * VerificationImageAcivity.handleActivityResult. A value of any other type throws
 * ClassCastException before the activity is reached.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class VerificationImageActivityResultAction implements Action1 {
  private final VerificationImageAcivity activity;

  private VerificationImageActivityResultAction(VerificationImageAcivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    activity.handleActivityResult((com.natewickstrom.rxactivityresult.ActivityResult)value);
  }

  public static Action1 create(VerificationImageAcivity activity) {
    return new VerificationImageActivityResultAction(activity);
  }
}
