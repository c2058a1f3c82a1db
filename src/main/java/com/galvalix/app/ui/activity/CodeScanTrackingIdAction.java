package com.galvalix.app.ui.activity;

import java.lang.invoke.LambdaForm$Hidden;

final class CodeScanTrackingIdAction implements rx.functions.Func1 {
  private final CodeScanActivity$3 activity;

  private CodeScanTrackingIdAction(CodeScanActivity$3 activity) {
    this.activity = activity;
  }

  public static rx.functions.Func1 lambdaFactory$(CodeScanActivity$3 activity) {
    return new CodeScanTrackingIdAction(activity);
  }

  @LambdaForm$Hidden
  @Override
  public java.lang.Object call(java.lang.Object value) {
    return CodeScanActivity$3.access$2800(activity, (java.lang.Long) value);
  }
}
