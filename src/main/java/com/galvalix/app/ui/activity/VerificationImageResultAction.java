/*
 * Delivers each emitted value, cast to ApiResult, to VerificationImageAcivity.handleResult. The
 * only state bound at creation is the activity, so no extra argument goes with the result.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.model.dto.ApiResult;

import rx.functions.Action1;

final class VerificationImageResultAction implements Action1 {
  private final VerificationImageAcivity activity;

  private VerificationImageResultAction(VerificationImageAcivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object value) {
    activity.handleResult((ApiResult)value);
  }

  public static Action1 create(VerificationImageAcivity activity) {
    return new VerificationImageResultAction(activity);
  }
}
