/*
 * Dialog button listener that passes the dialog and the clicked button to onLogoutConfirmed on the
 * wrapped SettingActivity.FragmentChild.
 */
package com.galvalix.app.ui.activity;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class SettingDialogClickListener implements DialogInterface.OnClickListener {
  private final SettingActivity.FragmentChild fragment;

  private SettingDialogClickListener(SettingActivity.FragmentChild fragment) {
    this.fragment = fragment;
  }

  @Override
  @Instrumented
  public void onClick(DialogInterface dialog, int which) {
    // VdsAgent is notified first. Then which, the Android button constant or item index, is passed
    // on unchanged, so the fragment must tell buttons apart itself.
    VdsAgent.onClick(this, dialog, which);
    fragment.onLogoutConfirmed(dialog, which);
  }

  public static DialogInterface.OnClickListener create(SettingActivity.FragmentChild fragment) {
    return new SettingDialogClickListener(fragment);
  }
}
