/*
 * An Rx Action1 that hands each emitted value, cast to Boolean, to the fragment's pay-dialog
 * result handler. A non-null value of another type fails the cast.
 */
package com.galvalix.app.ui.activity.main;

final class AroundPayDialogAction implements rx.functions.Action1{
  private final FragmentAround around;

  private AroundPayDialogAction(FragmentAround around) {
    this.around = around;
  }

  public static rx.functions.Action1 create(FragmentAround around) {
    return new AroundPayDialogAction(around);
  }

  @Override
  public void call(Object value) {
    this.around.onPayDialogResult((Boolean) value);
  }
}
