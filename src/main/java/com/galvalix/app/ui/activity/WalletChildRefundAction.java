/*
 * Forwards each Void-typed emission from an RxJava stream to onRefundClicked on the
 * WalletActivity.FragmentChild passed to create.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class WalletChildRefundAction implements Action1 {
  private final WalletActivity.FragmentChild child;

  private WalletChildRefundAction(WalletActivity.FragmentChild child) {
    this.child = child;
  }

  @Override
  public void call(Object value) {
    child.onRefundClicked((Void)value);
  }

  public static Action1 create(WalletActivity.FragmentChild child) {
    return new WalletChildRefundAction(child);
  }
}
