package com.galvalix.app.ui.activity.main;

final class BooleanAction2 implements rx.functions.Action1{
  private final FragmentAround around;

  private BooleanAction2(FragmentAround around) {
    this.around = around;
  }

  public static rx.functions.Action1 create(FragmentAround around) {
    return new BooleanAction2(around);
  }

  @Override
  public void call(Object value) {
    this.around.onPayDialogResult((Boolean) value);
  }
}
