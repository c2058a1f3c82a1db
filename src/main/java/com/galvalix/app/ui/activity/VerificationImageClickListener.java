/*
 * Click listener for VerificationImageAcivity that reports the click to VdsAgent and then passes
 * the clicked view to the activity's onBackClicked.
 */
package com.galvalix.app.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class VerificationImageClickListener implements View.OnClickListener {
  private final VerificationImageAcivity activity;

  private VerificationImageClickListener(VerificationImageAcivity activity) {
    this.activity = activity;
  }

  @Override @Instrumented
  public void onClick(View view) {
    // The report runs before the handler, so the click is logged even if onBackClicked throws.
    VdsAgent.onClick(this, view);
    activity.onBackClicked(view);
  }

  public static View.OnClickListener create(VerificationImageAcivity activity) {
    return new VerificationImageClickListener(activity);
  }
}
