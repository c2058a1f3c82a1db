package com.galvalix.app.ui.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ToolbarSecondClickListener implements View.OnClickListener {

  private final Toolbar toolbar;

  private ToolbarSecondClickListener(Toolbar toolbar) {
    this.toolbar = toolbar;
  }

  public static View.OnClickListener lambdaFactory$(Toolbar toolbar) {
    return new ToolbarSecondClickListener(toolbar);
  }

  @Instrumented
  @Override
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    toolbar.onActionClick(v);
  }
}
