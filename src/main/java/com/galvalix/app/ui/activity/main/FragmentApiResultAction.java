/*
 * RxJava callback bound to one FragmentAround that casts each emitted value to ApiResult and
 * forwards it to onPauseResult; it keeps no other state.
 */
package com.galvalix.app.ui.activity.main;

import com.galvalix.app.model.dto.ApiResult;

import rx.functions.Action1;

final class FragmentApiResultAction implements Action1 {
  private final FragmentAround around;

  private FragmentApiResultAction(FragmentAround around) {
    this.around = around;
  }

  public static Action1 create(FragmentAround around) {
    return new FragmentApiResultAction(around);
  }

  @Override
  public void call(Object value) {
    this.around.onPauseResult((ApiResult) value);
  }
}
