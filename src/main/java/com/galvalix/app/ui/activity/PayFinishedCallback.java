/*
 * RxJava Action1 that casts each value to ApiResult and hands it to the pay fragment's
 * onPaymentFinished. A value of another type throws ClassCastException.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.model.dto.ApiResult;

import rx.functions.Action1;

final class PayFinishedCallback implements Action1 {
  private final PayActivity.FragmentChild child;

  private PayFinishedCallback(PayActivity.FragmentChild child) {
    this.child = child;
  }

  @Override
  public void call(Object value) {
    child.onPaymentFinished((ApiResult) value);
  }

  public static Action1 create(PayActivity.FragmentChild child) {
    return new PayFinishedCallback(child);
  }
}
