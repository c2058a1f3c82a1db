/*
 * Carries one nullable Boolean flag to CodeScanActivity under the extra key "pauseResumeRequest".
 * build writes the flag into a new launch intent, and inject or getPauseResumeRequest read it back
 * from a received intent.
 */
package com.galvalix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds the launch intent of {@link CodeScanActivity} and reads its extra back.
 */
public final class CodeScanActivityIntentBuilder {
  private final Boolean pauseResumeRequest;

  public CodeScanActivityIntentBuilder(Boolean pauseResumeRequest) {
    this.pauseResumeRequest = pauseResumeRequest;
  }

  public Intent build(Context context) {
    final Intent intent_ = new Intent(context, CodeScanActivity.class);
    // The key must match the one read in inject and getPauseResumeRequest. A Boolean argument
    // resolves to the Serializable overload, so even a null flag is written and the key exists.
    intent_.putExtra("pauseResumeRequest", pauseResumeRequest);
    return intent_;
  }

  public static void inject(Intent intent_, CodeScanActivity target) {
    // getExtras returns null for an intent with no extras, so callers must pass an intent that
    // carries some.
    final Bundle extras_ = intent_.getExtras();
    if (extras_.containsKey("pauseResumeRequest")) {
      target.isRiding = (Boolean) extras_.get("pauseResumeRequest");
    } else {
      target.isRiding = null;
    }
  }

  public static Boolean getPauseResumeRequest(Intent intent_) {
    final Bundle extras_ = intent_.getExtras();
    return extras_.containsKey("pauseResumeRequest")
      ? (Boolean) extras_.get("pauseResumeRequest")
      : null;
  }
}
