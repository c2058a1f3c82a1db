/*
 * Raw RxJava Action1 that casts each emitted value to Boolean and hands it to
 * CodeScanActivity.showUnlockSuccess. It returns nothing, so it acts only as a subscriber-side
 * callback.
 */
package com.galvalix.app.ui.activity;


final class CodeScanTrackingFlagAction implements rx.functions.Action1 {
  private final CodeScanActivity activity;

  private CodeScanTrackingFlagAction(CodeScanActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(CodeScanActivity activity) {
    return new CodeScanTrackingFlagAction(activity);
  }

  @Override
  public void call(java.lang.Object value) {
    activity.showUnlockSuccess((java.lang.Boolean) value);
  }
}
