/*
 * Bridges an RxJava Action1 stream to CodeScanActivity by forwarding each emitted value to
 * onFlashlightClicked.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class CodeScanFlashlightAction implements Action1 {
  private final CodeScanActivity activity;

  private CodeScanFlashlightAction(CodeScanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object v) {
    // A null value passes this cast to Void, and any non-null object throws ClassCastException.
    activity.onFlashlightClicked((Void) v);
  }

  public static Action1 create(CodeScanActivity activity) {
    return new CodeScanFlashlightAction(activity);
  }
}
