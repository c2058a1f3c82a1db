package com.galvalix.app.ui.activity;

import com.galvalix.app.model.dto.ApiResult;

import rx.functions.Func1;

/**
 * Func1 that maps each ApiResult to whatever weChatPay on the wrapped
 * RechargeActivity.FragmentChild returns.
 */
final class RechargeApiResultFunc implements Func1 {
  private final RechargeActivity.FragmentChild fragment;

  private RechargeApiResultFunc(RechargeActivity.FragmentChild fragment) {
    this.fragment = fragment;
  }

  @Override
  public Object call(Object result) {
    // The result goes back untyped to the caller, and a non-ApiResult input throws
    // ClassCastException before weChatPay runs.
    return fragment.weChatPay((ApiResult) result);
  }

  public static Func1 create(RechargeActivity.FragmentChild fragment) {
    return new RechargeApiResultFunc(fragment);
  }
}
