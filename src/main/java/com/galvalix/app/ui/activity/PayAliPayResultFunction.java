package com.galvalix.app.ui.activity;

import com.galvalix.app.model.dto.ApiResult;

import rx.functions.Func1;

/**
 * Downstream operators receive null for every input, so they must accept a null item.
 */
final class PayAliPayResultFunction implements Func1 {
  private final PayActivity.FragmentChild child;

  private PayAliPayResultFunction(PayActivity.FragmentChild child) {
    this.child = child;
  }

  @Override
  public Object call(Object value) {
    return null; // every Alipay result maps to nothing: PayActivity.payByAlipay handles it in its own lambda
  }

  public static Func1 create(PayActivity.FragmentChild child) {
    return new PayAliPayResultFunction(child);
  }
}
