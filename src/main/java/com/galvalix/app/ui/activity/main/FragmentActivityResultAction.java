/*
 * RxJava callback bound to one FragmentAround that hands each emitted activity result to
 * onPayFinished; the value must be an rxactivityresult ActivityResult or the cast fails.
 */
package com.galvalix.app.ui.activity.main;

import rx.functions.Action1;

final class FragmentActivityResultAction implements Action1 {
  private final FragmentAround around;

  private FragmentActivityResultAction(FragmentAround around) {
    this.around = around;
  }

  public static Action1 create(FragmentAround around) {
    return new FragmentActivityResultAction(around);
  }

  @Override
  public void call(Object value) {
    this.around.onPayFinished((com.natewickstrom.rxactivityresult.ActivityResult) value);
  }
}
