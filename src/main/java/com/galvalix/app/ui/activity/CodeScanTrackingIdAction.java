/*
 * Raw RxJava Func1 that casts each emitted value to Long and maps it through
 * CodeScanActivity.isAnimationFinished. The stream then carries that method's result in place of
 * the number.
 */
package com.galvalix.app.ui.activity;


final class CodeScanTrackingIdAction implements rx.functions.Func1 {
  private final CodeScanActivity activity;

  private CodeScanTrackingIdAction(CodeScanActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Func1 create(CodeScanActivity activity) {
    return new CodeScanTrackingIdAction(activity);
  }

  @Override
  public java.lang.Object call(java.lang.Object value) {
    return activity.isAnimationFinished((java.lang.Long) value);
  }
}
