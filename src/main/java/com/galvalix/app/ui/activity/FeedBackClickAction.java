package com.galvalix.app.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Click listener bound to FeedBackActivity.FragmentChild. Each click is first handed to
 * VdsAgent.onClick with this listener, and then the same view goes to the child's onCallClicked.
 */
final class FeedBackClickAction implements View.OnClickListener {
  private final FeedBackActivity.FragmentChild child;

  private FeedBackClickAction(FeedBackActivity.FragmentChild child) {
    this.child = child;
  }

  public static View.OnClickListener create(FeedBackActivity.FragmentChild child) {
    return new FeedBackClickAction(child);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    child.onCallClicked(view);
  }
}
