/*
 * An Rx predicate that ignores the tick and returns true only while the fragment's user has a
 * non-null location. It reads the fragment's user field directly.
 */
package com.galvalix.app.ui.activity.main;

final class AroundTickFunc implements rx.functions.Func1{
  private final FragmentAround around;

  private AroundTickFunc(FragmentAround around) {
    this.around = around;
  }

  public static rx.functions.Func1 create(FragmentAround around) {
    return new AroundTickFunc(around);
  }

  @Override
  public Object call(Object tick) {
    return this.around.user.getLoc() != null;
  }
}
