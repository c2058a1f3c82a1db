/*
 * RxJava callback bound to one FragmentAround that casts each emitted value to Boolean and passes
 * it to onPayDialogResult; a non-Boolean value throws ClassCastException.
 */
package com.galvalix.app.ui.activity.main;

import rx.functions.Action1;

final class BooleanAction implements Action1 {
  private final FragmentAround around;

  private BooleanAction(FragmentAround around) {
    this.around = around;
  }

  public static Action1 create(FragmentAround around) {
    return new BooleanAction(around);
  }

  @Override
  public void call(Object value) {
    this.around.onPayDialogResult((Boolean) value);
  }
}
