/*
 * An Rx Action1 that casts each emitted value to a raw ApiResult and passes it to the fragment's
 * saveSession. A non-null value of another type fails the cast.
 */
package com.galvalix.app.ui.activity.main;

import com.galvalix.app.model.dto.ApiResult;

final class ResultAction implements rx.functions.Action1{
  private final FragmentAround around;

  private ResultAction(FragmentAround around) {
    this.around = around;
  }

  public static rx.functions.Action1 create(FragmentAround around) {
    return new ResultAction(around);
  }

  @Override
  public void call(Object result) {
    this.around.saveSession((ApiResult) result);
  }
}
