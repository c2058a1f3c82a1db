/*
 * Func1 run for its side effect: it casts the value to ApiResult, passes it to the pay fragment's
 * onItineraryLoaded, and always emits null downstream. A non-ApiResult value fails the cast.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.model.dto.ApiResult;

import rx.functions.Func1;

final class PayItineraryLoadedFunction implements Func1 {
  private final PayActivity.FragmentChild child;

  private PayItineraryLoadedFunction(PayActivity.FragmentChild child) {
    this.child = child;
  }

  @Override
  public Object call(Object value) {
    child.onItineraryLoaded((ApiResult) value); return null; // onItineraryLoaded gives nothing back
  }

  public static Func1 create(PayActivity.FragmentChild child) {
    return new PayItineraryLoadedFunction(child);
  }
}
