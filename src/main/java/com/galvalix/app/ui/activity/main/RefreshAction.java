/*
 * A zero-argument Rx action that calls the fragment's loadUserData each time it runs, for places
 * where no emitted value is needed.
 */
package com.galvalix.app.ui.activity.main;

final class RefreshAction implements rx.functions.Action0{
  private final FragmentAround around;

  private RefreshAction(FragmentAround around) {
    this.around = around;
  }

  public static rx.functions.Action0 create(FragmentAround around) {
    return new RefreshAction(around);
  }

  @Override
  public void call() {
    this.around.loadUserData();
  }
}
