/*
 * An Rx Action1 that forwards each event to FragmentAround.showPauseDialog. The cast to Void
 * succeeds only for null, because Void has no instances.
 */
package com.galvalix.app.ui.activity.main;

final class AroundPauseDialogAction implements rx.functions.Action1{
  private final FragmentAround around;

  private AroundPauseDialogAction(FragmentAround around) {
    this.around = around;
  }

  public static rx.functions.Action1 create(FragmentAround around) {
    return new AroundPauseDialogAction(around);
  }

  @Override
  public void call(Object event) {
    this.around.showPauseDialog((Void) event);
  }
}
