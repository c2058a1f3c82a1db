/*
 * Adapts an RxJava Action1 to CodeScanActivity: each received value is cast to Boolean and passed
 * to onPreviewFinished on the activity captured by create.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class CodeScanBooleanAction implements Action1 {
  private final CodeScanActivity activity;

  private CodeScanBooleanAction(CodeScanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    activity.onPreviewFinished((Boolean)value);
  }

  public static Action1 create(CodeScanActivity activity) {
    return new CodeScanBooleanAction(activity);
  }
}
