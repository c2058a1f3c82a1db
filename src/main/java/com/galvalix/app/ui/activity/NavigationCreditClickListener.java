/*
 * Click listener for the navigation screen: each click goes to VdsAgent.onClick and then to
 * NavigationActivity.openCredit with the same view. Instances come only from create, because the
 * constructor is private.
 */
package com.galvalix.app.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class NavigationCreditClickListener implements View.OnClickListener {
  private final NavigationActivity activity;

  private NavigationCreditClickListener(NavigationActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      VdsAgent.onClick(this,view);
    activity.openCredit(view);
  }

  public static View.OnClickListener create(NavigationActivity activity) {
    return new NavigationCreditClickListener(activity);
  }
}
