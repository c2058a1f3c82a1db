package com.galvalix.app.ui.activity.main;

final class VoidActionH implements rx.functions.Action1{
  private final FragmentAround around;

  private VoidActionH(FragmentAround around) {
    this.around = around;
  }

  public static rx.functions.Action1 create(FragmentAround around) {
    return new VoidActionH(around);
  }

  @Override
  public void call(Object event) {
    this.around.showFinishRidingDialog((Void) event);
  }
}
