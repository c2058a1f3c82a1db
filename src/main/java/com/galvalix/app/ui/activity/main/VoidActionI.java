package com.galvalix.app.ui.activity.main;

final class VoidActionI implements rx.functions.Action1{
  private final FragmentAround around;

  private VoidActionI(FragmentAround around) {
    this.around = around;
  }

  public static rx.functions.Action1 create(FragmentAround around) {
    return new VoidActionI(around);
  }

  @Override
  public void call(Object event) {
    this.around.showPauseDialog((Void) event);
  }
}
