package com.galvalix.app.ui.activity.main;

final class VoidActionJ implements rx.functions.Action1{
  private final FragmentAround around;

  private VoidActionJ(FragmentAround around) {
    this.around = around;
  }

  public static rx.functions.Action1 create(FragmentAround around) {
    return new VoidActionJ(around);
  }

  @Override
  public void call(Object event) {
    this.around.onLocateClicked((Void) event);
  }
}
