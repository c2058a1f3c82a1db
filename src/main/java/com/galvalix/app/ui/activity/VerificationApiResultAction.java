/*
 * Action1 that delivers each emitted ApiResult to VerificationCodeAcivity.handleResult.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.model.dto.ApiResult;

import rx.functions.Action1;

final class VerificationApiResultAction implements Action1 {
  private final VerificationCodeAcivity activity;

  private VerificationApiResultAction(VerificationCodeAcivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object result) {
    // An emitted object that is not an ApiResult throws ClassCastException here.
    activity.handleResult((ApiResult) result);
  }

  public static Action1 create(VerificationCodeAcivity activity) {
    return new VerificationApiResultAction(activity);
  }
}
