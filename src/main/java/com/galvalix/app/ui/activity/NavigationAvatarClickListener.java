/*
 * Click listener that passes each click to VdsAgent.onClick and then calls
 * NavigationActivity.onAvatarClick with the same view. The constructor is private, so create is
 * the only way to build one.
 */
package com.galvalix.app.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class NavigationAvatarClickListener implements View.OnClickListener {
  private final NavigationActivity activity;

  private NavigationAvatarClickListener(NavigationActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      VdsAgent.onClick(this,view);
    activity.onAvatarClick(view);
  }

  public static View.OnClickListener create(NavigationActivity activity) {
    return new NavigationAvatarClickListener(activity);
  }
}
