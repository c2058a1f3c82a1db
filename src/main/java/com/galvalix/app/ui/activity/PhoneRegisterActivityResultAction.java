/*
 * RxJava Action1 that hands each emitted value, cast to the rxactivityresult ActivityResult type,
 * to PhoneRegisterAcivity.onCaptchaResultOk.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class PhoneRegisterActivityResultAction implements Action1 {
  private final PhoneRegisterAcivity activity;

  private PhoneRegisterActivityResultAction(PhoneRegisterAcivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object result) {
    // An emitted object of any other type throws ClassCastException here.
    activity.onCaptchaResultOk((com.natewickstrom.rxactivityresult.ActivityResult) result);
  }

  public static Action1 create(PhoneRegisterAcivity activity) {
    return new PhoneRegisterActivityResultAction(activity);
  }
}
