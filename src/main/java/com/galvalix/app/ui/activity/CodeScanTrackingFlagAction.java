package com.galvalix.app.ui.activity;

import java.lang.invoke.LambdaForm$Hidden;

final class CodeScanTrackingFlagAction implements rx.functions.Action1 {
  private final CodeScanActivity$3 activity;

  private CodeScanTrackingFlagAction(CodeScanActivity$3 activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 lambdaFactory$(CodeScanActivity$3 activity) {
    return new CodeScanTrackingFlagAction(activity);
  }

  @LambdaForm$Hidden
  @Override
  public void call(java.lang.Object value) {
    CodeScanActivity$3.access$4400(activity, (java.lang.Boolean) value);
  }
}
