/*
 * Calls openCoupons on the WalletActivity.FragmentChild for each Void-typed emission from an
 * RxJava stream, passing the cast value through.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class WalletChildCouponsAction implements Action1 {
  private final WalletActivity.FragmentChild child;

  private WalletChildCouponsAction(WalletActivity.FragmentChild child) {
    this.child = child;
  }

  @Override
  public void call(Object value) {
    child.openCoupons((Void)value);
  }

  public static Action1 create(WalletActivity.FragmentChild child) {
    return new WalletChildCouponsAction(child);
  }
}
