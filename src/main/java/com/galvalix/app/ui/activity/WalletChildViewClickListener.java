/*
 * Click listener for WalletActivity.FragmentChild that reports the click to VdsAgent and then
 * passes the clicked view to onTransactionsClicked.
 */
package com.galvalix.app.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class WalletChildViewClickListener implements View.OnClickListener {
  private final WalletActivity.FragmentChild child;

  private WalletChildViewClickListener(WalletActivity.FragmentChild child) {
    this.child = child;
  }

  @Override @Instrumented
  public void onClick(View view) {
    // Reporting first means the click is recorded even if onTransactionsClicked throws.
    VdsAgent.onClick(this, view);
    child.onTransactionsClicked(view);
  }

  public static View.OnClickListener create(WalletActivity.FragmentChild child) {
    return new WalletChildViewClickListener(child);
  }
}
