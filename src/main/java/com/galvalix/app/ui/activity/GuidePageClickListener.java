/*
 * Click listener that passes each click to VdsAgent.onClick and then to
 * GuidePageActivity.onEnterClick with the same view. The constructor is private, so create is the
 * only way to build one.
 */
package com.galvalix.app.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class GuidePageClickListener implements View.OnClickListener {
  private final GuidePageActivity activity;

  private GuidePageClickListener(GuidePageActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      VdsAgent.onClick(this,view);
    activity.onEnterClick(view);
  }

  public static View.OnClickListener create(GuidePageActivity activity) {
    return new GuidePageClickListener(activity);
  }
}
