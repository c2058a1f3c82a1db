/*
 * Action1 that delivers each emitted ApiResult to onChargeResult on the wrapped
 * RechargeActivity.FragmentChild.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.model.dto.ApiResult;

import rx.functions.Action1;

final class RechargeApiResultAction implements Action1 {
  private final RechargeActivity.FragmentChild fragment;

  private RechargeApiResultAction(RechargeActivity.FragmentChild fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object result) {
    // An emitted object that is not an ApiResult throws ClassCastException here.
    fragment.onChargeResult((ApiResult) result);
  }

  public static Action1 create(RechargeActivity.FragmentChild fragment) {
    return new RechargeApiResultAction(fragment);
  }
}
