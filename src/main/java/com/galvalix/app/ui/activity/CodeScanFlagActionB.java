package com.galvalix.app.ui.activity;

import java.lang.invoke.LambdaForm$Hidden;

final class CodeScanFlagActionB implements rx.functions.Action1 {
  private final CodeScanActivity activity;

  private CodeScanFlagActionB(CodeScanActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 lambdaFactory$(CodeScanActivity activity) {
    return new CodeScanFlagActionB(activity);
  }

  @LambdaForm$Hidden
  @Override
  public void call(java.lang.Object value) {
    activity.onUnlockResult((java.lang.Boolean) value);
  }
}
