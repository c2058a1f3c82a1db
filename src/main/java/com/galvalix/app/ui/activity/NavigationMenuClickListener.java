/*
 * Click listener that passes each click to VdsAgent.onClick and then calls
 * NavigationActivity.onMenuClick with the same view. create is the only way to build one.
 */
package com.galvalix.app.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class NavigationMenuClickListener implements View.OnClickListener {
  private final NavigationActivity activity;

  private NavigationMenuClickListener(NavigationActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      VdsAgent.onClick(this,view);
    activity.onMenuClick(view);
  }

  public static View.OnClickListener create(NavigationActivity activity) {
    return new NavigationMenuClickListener(activity);
  }
}
