/*
 * RxJava Action1 that hands each emitted value, cast to the rxactivityresult ActivityResult type,
 * to PhoneRegisterAcivity.onRegisterResultOk.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class PhoneRegisterActivityResultHandler implements Action1 {
  private final PhoneRegisterAcivity activity;

  private PhoneRegisterActivityResultHandler(PhoneRegisterAcivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object result) {
    // An emitted object of any other type throws ClassCastException here.
    activity.onRegisterResultOk((com.natewickstrom.rxactivityresult.ActivityResult) result);
  }

  public static Action1 create(PhoneRegisterAcivity activity) {
    return new PhoneRegisterActivityResultHandler(activity);
  }
}
