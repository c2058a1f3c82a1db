/*
 * Hands each ApiResult emitted by an RxJava stream to VerificationCodeAcivity.handleResult. The
 * only state it holds is the activity, so one instance can serve repeated emissions.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.model.dto.ApiResult;

import rx.functions.Action1;

final class VerificationCodeResultAction implements Action1 {
  private final VerificationCodeAcivity activity;

  private VerificationCodeResultAction(VerificationCodeAcivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    activity.handleResult((ApiResult)value);
  }

  public static Action1 create(VerificationCodeAcivity activity) {
    return new VerificationCodeResultAction(activity);
  }
}
