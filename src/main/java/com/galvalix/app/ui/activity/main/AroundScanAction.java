/*
 * An Rx Action1 that forwards each emitted event, cast to Void, to the scan-click handler of the
 * FragmentAround it was created with.
 */
package com.galvalix.app.ui.activity.main;

final class AroundScanAction implements rx.functions.Action1{
  private final FragmentAround around;

  private AroundScanAction(FragmentAround around) {
    this.around = around;
  }

  public static rx.functions.Action1 create(FragmentAround around) {
    return new AroundScanAction(around);
  }

  @Override
  public void call(Object event) {
    this.around.onScanClicked((Void) event);
  }
}
