package com.galvalix.app.ui.activity;


final class CodeScanFlagActionA implements rx.functions.Action1 {
  private final CodeScanActivity activity;

  private CodeScanFlagActionA(CodeScanActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(CodeScanActivity activity) {
    return new CodeScanFlagActionA(activity);
  }

  @Override
  public void call(java.lang.Object value) {
    activity.onUnlockFinished((java.lang.Boolean) value);
  }
}
