/*
 * Click listener for the toolbar's close view that hands each click to the GrowingIO agent, then
 * forwards it to the toolbar's onCloseClick.
 */
package com.galvalix.app.ui.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ToolbarCloseClickListener implements View.OnClickListener {

  private final Toolbar toolbar;

  private ToolbarCloseClickListener(Toolbar toolbar) {
    this.toolbar = toolbar;
  }

  public static View.OnClickListener create(Toolbar toolbar) {
    return new ToolbarCloseClickListener(toolbar);
  }

  @Instrumented
  @Override
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    toolbar.onCloseClick(v);
  }
}
