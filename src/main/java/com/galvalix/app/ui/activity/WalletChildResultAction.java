/*
 * Delivers each ApiResult an RxJava stream emits to handleWalletResult on the
 * WalletActivity.FragmentChild held since creation, casting the raw value first.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.model.dto.ApiResult;

import rx.functions.Action1;

final class WalletChildResultAction implements Action1 {
  private final WalletActivity.FragmentChild child;

  private WalletChildResultAction(WalletActivity.FragmentChild child) {
    this.child = child;
  }

  @Override
  public void call(Object value) {
    child.handleWalletResult((ApiResult)value);
  }

  public static Action1 create(WalletActivity.FragmentChild child) {
    return new WalletChildResultAction(child);
  }
}
