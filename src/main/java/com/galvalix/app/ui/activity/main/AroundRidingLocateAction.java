/*
 * An Rx Action1 that passes each emitted event, cast to Void, to the fragment's onRidingLocate
 * handler. Each create call makes a separate instance.
 */
package com.galvalix.app.ui.activity.main;

final class AroundRidingLocateAction implements rx.functions.Action1{
  private final FragmentAround around;

  private AroundRidingLocateAction(FragmentAround around) {
    this.around = around;
  }

  public static rx.functions.Action1 create(FragmentAround around) {
    return new AroundRidingLocateAction(around);
  }

  @Override
  public void call(Object event) {
    this.around.onRidingLocate((Void) event);
  }
}
