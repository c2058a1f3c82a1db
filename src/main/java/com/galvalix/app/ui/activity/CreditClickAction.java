/*
 * Click listener bound to CreditActivity.FragmentChild. It passes each click to VdsAgent.onClick,
 * then forwards the clicked view to the child's onRuleClicked.
 */
package com.galvalix.app.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class CreditClickAction implements View.OnClickListener {
  private final CreditActivity.FragmentChild child;

  private CreditClickAction(CreditActivity.FragmentChild child) {
    this.child = child;
  }

  public static View.OnClickListener create(CreditActivity.FragmentChild child) {
    return new CreditClickAction(child);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    child.onRuleClicked(view);
  }
}
