/*
 * Pairs a key fixed at creation with each ApiResult an RxJava stream emits, and calls
 * VerificationImageAcivity.handleVerifyResult with both, so every result reaches the handler with
 * that same key.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.model.dto.ApiResult;

import rx.functions.Action1;

final class VerificationImageKeyResultAction implements Action1 {
  private final VerificationImageAcivity activity;

  private final String key;

  private VerificationImageKeyResultAction(VerificationImageAcivity activity, String key) {
    this.activity = activity;
    this.key = key;
  }

  @Override
  public void call(Object value) {
    activity.handleVerifyResult(key, (ApiResult)value);
  }

  public static Action1 create(VerificationImageAcivity activity, String key) {
    return new VerificationImageKeyResultAction(activity, key);
  }
}
