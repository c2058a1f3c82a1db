/*
 * Adapts an Rx Action1 so that each emitted event opens the finish-riding dialog on the wrapped
 * FragmentAround, passing the event cast to Void.
 */
package com.galvalix.app.ui.activity.main;

final class AroundFinishRidingDialogAction implements rx.functions.Action1{
  private final FragmentAround around;

  private AroundFinishRidingDialogAction(FragmentAround around) {
    this.around = around;
  }

  public static rx.functions.Action1 create(FragmentAround around) {
    return new AroundFinishRidingDialogAction(around);
  }

  @Override
  public void call(Object event) {
    this.around.showFinishRidingDialog((Void) event);
  }
}
