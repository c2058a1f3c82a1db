/*
 * Click listener that hands each click to VdsAgent.onClick and then to NavigationActivity.openHelp
 * with the same view. It is built only through create, since the constructor is private.
 */
package com.galvalix.app.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class NavigationHelpClickListener implements View.OnClickListener {
  private final NavigationActivity activity;

  private NavigationHelpClickListener(NavigationActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      VdsAgent.onClick(this,view);
    activity.openHelp(view);
  }

  public static View.OnClickListener create(NavigationActivity activity) {
    return new NavigationHelpClickListener(activity);
  }
}
