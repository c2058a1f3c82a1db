package com.galvalix.app.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Click listener bound to CouponListActivity.FragmentChild. Each click first reaches
 * VdsAgent.onClick along with this listener, and then the same view is passed to the child's
 * onCloseClicked.
 */
final class CouponListClickAction implements View.OnClickListener {
  private final CouponListActivity.FragmentChild child;

  private CouponListClickAction(CouponListActivity.FragmentChild child) {
    this.child = child;
  }

  public static View.OnClickListener create(CouponListActivity.FragmentChild child) {
    return new CouponListClickAction(child);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    child.onCloseClicked(view);
  }
}
