/*
 * RxJava Action1 that hands each emitted value, cast to the rxactivityresult ActivityResult type,
 * to onPayReturned on the wrapped RechargeActivity.FragmentChild.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class RechargeActivityResultAction implements Action1 {
  private final RechargeActivity.FragmentChild fragment;

  private RechargeActivityResultAction(RechargeActivity.FragmentChild fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object result) {
    // An emitted object of any other type throws ClassCastException here.
    fragment.onPayReturned((com.natewickstrom.rxactivityresult.ActivityResult) result);
  }

  public static Action1 create(RechargeActivity.FragmentChild fragment) {
    return new RechargeActivityResultAction(fragment);
  }
}
