/*
 * Action1 that treats each value as an ActivityResult and passes it to the pay fragment's
 * onCouponSelected. Values of other types fail the cast with ClassCastException.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class PayResultCallback implements Action1 {
  private final PayActivity.FragmentChild child;

  private PayResultCallback(PayActivity.FragmentChild child) {
    this.child = child;
  }

  @Override
  public void call(Object value) {
    child.onCouponSelected((com.natewickstrom.rxactivityresult.ActivityResult) value);
  }

  public static Action1 create(PayActivity.FragmentChild child) {
    return new PayResultCallback(child);
  }
}
