/*
 * Raw RxJava Action1 that forwards each emitted value, cast to Boolean, to
 * CodeScanActivity.onUnlockResult. A null item passes the cast and reaches the activity as null.
 */
package com.galvalix.app.ui.activity;


final class CodeScanUnlockResultAction implements rx.functions.Action1 {
  private final CodeScanActivity activity;

  private CodeScanUnlockResultAction(CodeScanActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(CodeScanActivity activity) {
    return new CodeScanUnlockResultAction(activity);
  }

  @Override
  public void call(java.lang.Object value) {
    activity.onUnlockResult((java.lang.Boolean) value);
  }
}
