package com.galvalix.app.ui.activity;


final class CodeScanFlagActionC implements rx.functions.Action1 {
  private final CodeScanActivity activity;

  private CodeScanFlagActionC(CodeScanActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(CodeScanActivity activity) {
    return new CodeScanFlagActionC(activity);
  }

  @Override
  public void call(java.lang.Object value) {
    activity.showUnlockSuccess((java.lang.Boolean) value);
  }
}
