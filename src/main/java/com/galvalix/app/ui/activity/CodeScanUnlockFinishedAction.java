/*
 * Raw RxJava Action1 that casts each emitted value to Boolean and passes it to
 * CodeScanActivity.onUnlockFinished. An item that is not a Boolean throws ClassCastException.
 */
package com.galvalix.app.ui.activity;


final class CodeScanUnlockFinishedAction implements rx.functions.Action1 {
  private final CodeScanActivity activity;

  private CodeScanUnlockFinishedAction(CodeScanActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(CodeScanActivity activity) {
    return new CodeScanUnlockFinishedAction(activity);
  }

  @Override
  public void call(java.lang.Object value) {
    activity.onUnlockFinished((java.lang.Boolean) value);
  }
}
