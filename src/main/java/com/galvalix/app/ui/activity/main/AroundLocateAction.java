/*
 * An Rx Action1 that forwards each emitted event, cast to Void, to the fragment's locate-click
 * handler. Each create call builds a separate instance.
 */
package com.galvalix.app.ui.activity.main;

final class AroundLocateAction implements rx.functions.Action1{
  private final FragmentAround around;

  private AroundLocateAction(FragmentAround around) {
    this.around = around;
  }

  public static rx.functions.Action1 create(FragmentAround around) {
    return new AroundLocateAction(around);
  }

  @Override
  public void call(Object event) {
    this.around.onLocateClicked((Void) event);
  }
}
