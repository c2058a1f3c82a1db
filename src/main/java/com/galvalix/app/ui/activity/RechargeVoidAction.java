package com.galvalix.app.ui.activity;

import rx.functions.Action1;

/**
 * Action1 that forwards each emission to onPayClicked on the wrapped
 * RechargeActivity.FragmentChild.
 */
final class RechargeVoidAction implements Action1 {
  private final RechargeActivity.FragmentChild fragment;

  private RechargeVoidAction(RechargeActivity.FragmentChild fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object v) {
    // A null value passes this cast to Void, and any non-null object throws ClassCastException.
    fragment.onPayClicked((Void) v);
  }

  public static Action1 create(RechargeActivity.FragmentChild fragment) {
    return new RechargeVoidAction(fragment);
  }
}
