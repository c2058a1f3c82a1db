/*
 * Action1 that reports each ApiResult emission to PhoneRegisterAcivity.onSmsSent, together with
 * the phone number captured when the action was created.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.model.dto.ApiResult;

import rx.functions.Action1;

final class PhoneRegisterApiResultAction implements Action1 {
  private final PhoneRegisterAcivity activity;
  private final String phoneNumber;

  private PhoneRegisterApiResultAction(PhoneRegisterAcivity activity,
      String phoneNumber) {
    this.activity = activity;
    this.phoneNumber = phoneNumber;
  }

  @Override
  public void call(Object result) {
    // The number is fixed per instance, so a different number needs a new action from create; a
    // non-ApiResult value throws ClassCastException.
    activity.onSmsSent(phoneNumber, (ApiResult) result);
  }

  public static Action1 create(PhoneRegisterAcivity activity,
      String phoneNumber) {
    return new PhoneRegisterApiResultAction(activity, phoneNumber);
  }
}
