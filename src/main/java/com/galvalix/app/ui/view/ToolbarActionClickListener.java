/*
 * Click listener for a toolbar action view that hands each click to the GrowingIO agent, then
 * forwards it to the toolbar's onActionClick.
 */
package com.galvalix.app.ui.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ToolbarActionClickListener implements View.OnClickListener {

  private final Toolbar toolbar;

  private ToolbarActionClickListener(Toolbar toolbar) {
    this.toolbar = toolbar;
  }

  public static View.OnClickListener create(Toolbar toolbar) {
    return new ToolbarActionClickListener(toolbar);
  }

  @Instrumented
  @Override
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    toolbar.onActionClick(v);
  }
}
