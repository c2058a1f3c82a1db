/*
 * Forwards each Void-typed emission from an RxJava stream to
 * VerificationImageAcivity.onRefreshClicked, passing the cast value along.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class VerificationImageVoidAction implements Action1 {
  private final VerificationImageAcivity activity;

  private VerificationImageVoidAction(VerificationImageAcivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    activity.onRefreshClicked((Void)value);
  }

  public static Action1 create(VerificationImageAcivity activity) {
    return new VerificationImageVoidAction(activity);
  }
}
