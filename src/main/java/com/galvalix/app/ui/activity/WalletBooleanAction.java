/*
 * Passes each emitted Boolean to the static WalletActivity.FragmentChild.ignoreResult. It holds no
 * state, so create always returns one shared instance.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class WalletBooleanAction implements Action1 {
  private static final WalletBooleanAction INSTANCE = new WalletBooleanAction();

  private WalletBooleanAction() {
  }

  @Override
  public void call(Object value) {
    WalletActivity.FragmentChild.ignoreResult((Boolean)value);
  }

  public static Action1 create() {
    return INSTANCE;
  }
}
