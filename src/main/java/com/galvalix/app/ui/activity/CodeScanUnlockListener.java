/*
 * Bridges UnlockProcessView's success callback to CodeScanActivity. When the unlock process
 * reports success, startPathAnimation runs on the activity that was passed to create; the listener
 * holds no other state.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.ui.view.UnlockProcessView;

final class CodeScanUnlockListener implements UnlockProcessView.UnlockSuccessListener {
  private final CodeScanActivity activity;

  private CodeScanUnlockListener(CodeScanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess() {
    activity.startPathAnimation();
  }

  public static UnlockProcessView.UnlockSuccessListener create(CodeScanActivity activity) {
    return new CodeScanUnlockListener(activity);
  }
}
