package com.galvalix.app.ui.activity;

import rx.functions.Action1;

/**
 * Action1 that forwards each emission to PhoneRegisterAcivity.onSendClicked.
 */
final class PhoneRegisterVoidAction implements Action1 {
  private final PhoneRegisterAcivity activity;

  private PhoneRegisterVoidAction(PhoneRegisterAcivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object v) {
    // A null value passes this cast to Void, and any non-null object throws ClassCastException.
    activity.onSendClicked((Void) v);
  }

  public static Action1 create(PhoneRegisterAcivity activity) {
    return new PhoneRegisterVoidAction(activity);
  }
}
