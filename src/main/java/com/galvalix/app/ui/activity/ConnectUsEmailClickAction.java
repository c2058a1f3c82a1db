/*
 * Click listener for ConnectUsActivity.FragmentChild. Each click is first passed, together with
 * this listener, to VdsAgent.onClick, and then the same view is forwarded to the child's
 * sendEmail.
 */
package com.galvalix.app.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class ConnectUsEmailClickAction implements View.OnClickListener {
  private final ConnectUsActivity.FragmentChild child;

  private ConnectUsEmailClickAction(ConnectUsActivity.FragmentChild child) {
    this.child = child;
  }

  public static View.OnClickListener create(ConnectUsActivity.FragmentChild child) {
    return new ConnectUsEmailClickAction(child);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    child.sendEmail(view);
  }
}
