/*
 * Stateless Action1 that passes each emitted Throwable to the static
 * VerificationCodeAcivity.ignoreError.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class VerificationErrorAction implements Action1 {
  /**
   * Holds no state, so create hands out this one shared instance every time.
   */
  private static final VerificationErrorAction INSTANCE = new VerificationErrorAction();

  private VerificationErrorAction() {
  }

  @Override
  public void call(Object e) {
    VerificationCodeAcivity.ignoreError((Throwable) e);
  }

  public static Action1 create() {
    return INSTANCE;
  }
}
