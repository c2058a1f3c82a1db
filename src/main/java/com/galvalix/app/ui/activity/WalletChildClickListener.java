/*
 * Click listener for WalletActivity.FragmentChild that reports the click to VdsAgent and then
 * passes the view to onRechargeClicked.
 */
package com.galvalix.app.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class WalletChildClickListener implements View.OnClickListener {
  private final WalletActivity.FragmentChild child;

  private WalletChildClickListener(WalletActivity.FragmentChild child) {
    this.child = child;
  }

  @Override @Instrumented
  public void onClick(View view) {
    // The report comes before the handler, so it is recorded even if onRechargeClicked throws.
    VdsAgent.onClick(this, view);
    child.onRechargeClicked(view);
  }

  public static View.OnClickListener create(WalletActivity.FragmentChild child) {
    return new WalletChildClickListener(child);
  }
}
