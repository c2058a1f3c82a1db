package com.galvalix.app.ui.activity;

import com.galvalix.app.model.dto.ApiResult;

import rx.functions.Func1;

/**
 * Func1 that maps each ApiResult to whatever aliPay on the wrapped RechargeActivity.FragmentChild
 * returns.
 */
final class RechargeResultMapper implements Func1 {
  private final RechargeActivity.FragmentChild fragment;

  private RechargeResultMapper(RechargeActivity.FragmentChild fragment) {
    this.fragment = fragment;
  }

  @Override
  public Object call(Object apiResult) {
    // The result goes back untyped to the caller, and a non-ApiResult input throws
    // ClassCastException before aliPay runs.
    return fragment.aliPay((ApiResult) apiResult);
  }

  public static Func1 create(RechargeActivity.FragmentChild fragment) {
    return new RechargeResultMapper(fragment);
  }
}
