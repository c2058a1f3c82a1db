/*
 * Adapts CodeScanActivity.isAnimationFinished to an RxJava Func1. Each emitted value is cast to
 * Long and passed to the activity, and the activity's answer is returned. A non-Long value fails
 * the cast.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Func1;

final class CodeScanTimeFunction implements Func1 {
  private final CodeScanActivity activity;

  private CodeScanTimeFunction(CodeScanActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object call(Object value) {
    return activity.isAnimationFinished((Long) value);
  }

  public static Func1 create(CodeScanActivity activity) {
    return new CodeScanTimeFunction(activity);
  }
}
