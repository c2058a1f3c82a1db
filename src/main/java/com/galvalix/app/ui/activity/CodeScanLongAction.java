/*
 * Forwards each value an RxJava stream delivers to CodeScanActivity.resumePreview after casting it
 * to Long; a value of another type throws ClassCastException.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class CodeScanLongAction implements Action1 {
  private final CodeScanActivity activity;

  private CodeScanLongAction(CodeScanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    activity.resumePreview((Long)value);
  }

  public static Action1 create(CodeScanActivity activity) {
    return new CodeScanLongAction(activity);
  }
}
