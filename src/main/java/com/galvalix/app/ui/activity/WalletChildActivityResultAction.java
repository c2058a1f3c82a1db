/*
 * Sends each ActivityResult emitted by an RxJava stream to handleDepositResult on the
 * WalletActivity.FragmentChild captured by create, casting the raw value first.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class WalletChildActivityResultAction implements Action1 {
  private final WalletActivity.FragmentChild child;

  private WalletChildActivityResultAction(WalletActivity.FragmentChild child) {
    this.child = child;
  }

  @Override
  public void call(Object value) {
    child.handleDepositResult((com.natewickstrom.rxactivityresult.ActivityResult)value);
  }

  public static Action1 create(WalletActivity.FragmentChild child) {
    return new WalletChildActivityResultAction(child);
  }
}
