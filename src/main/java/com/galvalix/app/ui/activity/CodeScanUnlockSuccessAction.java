/*
 * Raw RxJava Action1 that casts each value to Boolean and calls CodeScanActivity.showUnlockSuccess
 * with it. It makes the same call as CodeScanTrackingFlagAction.
 */
package com.galvalix.app.ui.activity;


final class CodeScanUnlockSuccessAction implements rx.functions.Action1 {
  private final CodeScanActivity activity;

  private CodeScanUnlockSuccessAction(CodeScanActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(CodeScanActivity activity) {
    return new CodeScanUnlockSuccessAction(activity);
  }

  @Override
  public void call(java.lang.Object value) {
    activity.showUnlockSuccess((java.lang.Boolean) value);
  }
}
