/*
 * Passes each Boolean an RxJava stream emits to onRefundConfirmed on the
 * WalletActivity.FragmentChild held since creation; a value that is not a Boolean throws
 * ClassCastException.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class WalletChildBooleanResultAction implements Action1 {
  private final WalletActivity.FragmentChild child;

  private WalletChildBooleanResultAction(WalletActivity.FragmentChild child) {
    this.child = child;
  }

  @Override
  public void call(Object value) {
    child.onRefundConfirmed((Boolean)value);
  }

  public static Action1 create(WalletActivity.FragmentChild child) {
    return new WalletChildBooleanResultAction(child);
  }
}
