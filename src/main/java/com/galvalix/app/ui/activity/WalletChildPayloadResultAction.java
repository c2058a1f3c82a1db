/*
 * Hands each ApiResult from an RxJava stream to handleRefundResult on the
 * WalletActivity.FragmentChild given to create; any other type fails the cast with
 * ClassCastException.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.model.dto.ApiResult;

import rx.functions.Action1;

final class WalletChildPayloadResultAction implements Action1 {
  private final WalletActivity.FragmentChild child;

  private WalletChildPayloadResultAction(WalletActivity.FragmentChild child) {
    this.child = child;
  }

  @Override
  public void call(Object value) {
    child.handleRefundResult((ApiResult)value);
  }

  public static Action1 create(WalletActivity.FragmentChild child) {
    return new WalletChildPayloadResultAction(child);
  }
}
