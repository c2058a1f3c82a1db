/*
 * Click listener that forwards a view click, with the clicked view, to onLogoutClicked on the
 * wrapped SettingActivity.FragmentChild.
 */
package com.galvalix.app.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class SettingLogoutClickListener implements View.OnClickListener {
  private final SettingActivity.FragmentChild fragment;

  private SettingLogoutClickListener(SettingActivity.FragmentChild fragment) {
    this.fragment = fragment;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent is notified before the fragment's handler, so it records the click even if the
    // handler throws.
    VdsAgent.onClick(this, view);
    fragment.onLogoutClicked(view);
  }

  public static View.OnClickListener create(SettingActivity.FragmentChild fragment) {
    return new SettingLogoutClickListener(fragment);
  }
}
