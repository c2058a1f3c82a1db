/*
 * Click listener that forwards a view click, with the clicked view, to onDoneClicked on the
 * wrapped PayResultActivity.FragmentChild.
 */
package com.galvalix.app.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PayResultClickListener implements View.OnClickListener {
  private final PayResultActivity.FragmentChild fragment;

  private PayResultClickListener(PayResultActivity.FragmentChild fragment) {
    this.fragment = fragment;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent is notified before the fragment's handler, so it records the click even if the
    // handler throws.
    VdsAgent.onClick(this, view);
    fragment.onDoneClicked(view);
  }

  public static View.OnClickListener create(PayResultActivity.FragmentChild fragment) {
    return new PayResultClickListener(fragment);
  }
}
