/*
 * Calls onRechargeRequested on the WalletActivity.FragmentChild captured at creation for each
 * Void-typed emission an RxJava stream delivers, passing the cast value along.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class WalletChildRechargeAction implements Action1 {
  private final WalletActivity.FragmentChild child;

  private WalletChildRechargeAction(WalletActivity.FragmentChild child) {
    this.child = child;
  }

  @Override
  public void call(Object value) {
    child.onRechargeRequested((Void)value);
  }

  public static Action1 create(WalletActivity.FragmentChild child) {
    return new WalletChildRechargeAction(child);
  }
}
