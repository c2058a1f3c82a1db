package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class WalletChildSuccessAction implements Action1 {
  private final WalletActivity.FragmentChild child;

  private WalletChildSuccessAction(WalletActivity.FragmentChild child) {
    this.child = child;
  }

  @Override
  public void call(Object value) {
    child.onRefundClicked((Void)value);
  }

  public static Action1 create(WalletActivity.FragmentChild child) {
    return new WalletChildSuccessAction(child);
  }
}
