package com.galvalix.app.ui.activity;


final class CodeScanFlagActionB implements rx.functions.Action1 {
  private final CodeScanActivity activity;

  private CodeScanFlagActionB(CodeScanActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(CodeScanActivity activity) {
    return new CodeScanFlagActionB(activity);
  }

  @Override
  public void call(java.lang.Object value) {
    activity.onUnlockResult((java.lang.Boolean) value);
  }
}
