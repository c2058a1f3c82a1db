/*
 * Click listener bound to CouponActivity.FragmentChild. It calls VdsAgent.onClick on every click,
 * then forwards the clicked view to the child's onFilterClicked.
 */
package com.galvalix.app.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class CouponFilterClickAction implements View.OnClickListener {
  private final CouponActivity.FragmentChild child;

  private CouponFilterClickAction(CouponActivity.FragmentChild child) {
    this.child = child;
  }

  public static View.OnClickListener create(CouponActivity.FragmentChild child) {
    return new CouponFilterClickAction(child);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    child.onFilterClicked(view);
  }
}
