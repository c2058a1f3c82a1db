/*
 * Forwards each event to the pay fragment's onPayClicked. The cast to Void accepts only null,
 * because Void has no instances.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class PayVoidCallback implements Action1 {
  private final PayActivity.FragmentChild child;

  private PayVoidCallback(PayActivity.FragmentChild child) {
    this.child = child;
  }

  @Override
  public void call(Object value) {
    child.onPayClicked((Void) value);
  }

  public static Action1 create(PayActivity.FragmentChild child) {
    return new PayVoidCallback(child);
  }
}
