/*
 * Adapts CodeScanActivity.requestUnlock to a raw RxJava Func1. Each emitted item is cast to
 * ApiResult, and the activity's return value is what flows on downstream.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.model.dto.ApiResult;


final class CodeScanApiResultAction implements rx.functions.Func1 {
  private final CodeScanActivity activity;

  private CodeScanApiResultAction(CodeScanActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Func1 create(CodeScanActivity activity) {
    return new CodeScanApiResultAction(activity);
  }

  @Override
  public java.lang.Object call(java.lang.Object result) {
    return activity.requestUnlock((ApiResult) result);
  }
}
