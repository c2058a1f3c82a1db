/*
 * Click listener bound to one ItineraryDetailActivity.FragmentChild. Each click goes first to
 * VdsAgent.onClick and then, with the same view, to the fragment's openFeedback.
 */
package com.galvalix.app.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ItineraryDetailClickListener implements View.OnClickListener {
  private final ItineraryDetailActivity.FragmentChild child;

  /**
   * The constructor is private, so create is the only entry point.
   */
  private ItineraryDetailClickListener(ItineraryDetailActivity.FragmentChild child) {
    this.child = child;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      VdsAgent.onClick(this,view);
    child.openFeedback(view);
  }

  public static View.OnClickListener create(ItineraryDetailActivity.FragmentChild child) {
    return new ItineraryDetailClickListener(child);
  }
}
