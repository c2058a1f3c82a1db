/*
 * Click listener that forwards a view click, with the clicked view, to selectWeChat on the wrapped
 * RechargeActivity.FragmentChild.
 */
package com.galvalix.app.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class RechargeWeChatClickListener implements View.OnClickListener {
  private final RechargeActivity.FragmentChild fragment;

  private RechargeWeChatClickListener(RechargeActivity.FragmentChild fragment) {
    this.fragment = fragment;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent is notified before the fragment's handler, so it records the click even if the
    // handler throws.
    VdsAgent.onClick(this, view);
    fragment.selectWeChat(view);
  }

  public static View.OnClickListener create(RechargeActivity.FragmentChild fragment) {
    return new RechargeWeChatClickListener(fragment);
  }
}
