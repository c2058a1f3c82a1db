/*
 * Action1 that passes each emitted Long to PhoneRegisterAcivity.focusPhoneInput.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class PhoneRegisterLongAction implements Action1 {
  private final PhoneRegisterAcivity activity;

  private PhoneRegisterLongAction(PhoneRegisterAcivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object time) {
    // An emitted value that is not a Long throws ClassCastException on this cast.
    activity.focusPhoneInput((Long) time);
  }

  public static Action1 create(PhoneRegisterAcivity activity) {
    return new PhoneRegisterLongAction(activity);
  }
}
