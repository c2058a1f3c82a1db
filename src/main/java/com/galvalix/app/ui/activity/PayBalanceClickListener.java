/*
 * Click listener bound to a PayActivity.FragmentChild. Each click passes to VdsAgent.onClick and
 * then to the fragment's selectBalance with the same view. The private constructor leaves create
 * as the only entry.
 */
package com.galvalix.app.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PayBalanceClickListener implements View.OnClickListener {
  private final PayActivity.FragmentChild child;

  private PayBalanceClickListener(PayActivity.FragmentChild child) {
    this.child = child;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      VdsAgent.onClick(this,view);
    child.selectBalance(view);
  }

  public static View.OnClickListener create(PayActivity.FragmentChild child) {
    return new PayBalanceClickListener(child);
  }
}
