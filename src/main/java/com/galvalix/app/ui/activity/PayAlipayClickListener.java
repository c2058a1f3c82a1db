/*
 * Click listener bound to a PayActivity.FragmentChild. Each click passes through VdsAgent.onClick
 * and then to the fragment's selectAlipay with the same view. Instances come only from create.
 */
package com.galvalix.app.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PayAlipayClickListener implements View.OnClickListener {
  private final PayActivity.FragmentChild child;

  private PayAlipayClickListener(PayActivity.FragmentChild child) {
    this.child = child;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
      VdsAgent.onClick(this,view);
    child.selectAlipay(view);
  }

  public static View.OnClickListener create(PayActivity.FragmentChild child) {
    return new PayAlipayClickListener(child);
  }
}
