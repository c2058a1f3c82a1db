/*
 * Each click is passed to VdsAgent.onClick and then to NavigationActivity.openItinerary with the
 * same view. The constructor is private, so instances come only from create, one per call.
 */
package com.galvalix.app.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class NavigationItineraryClickListener implements View.OnClickListener {
  private final NavigationActivity activity;

  private NavigationItineraryClickListener(NavigationActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      VdsAgent.onClick(this,view);
    activity.openItinerary(view);
  }

  public static View.OnClickListener create(NavigationActivity activity) {
    return new NavigationItineraryClickListener(activity);
  }
}
