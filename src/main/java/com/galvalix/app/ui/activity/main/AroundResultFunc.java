/*
 * A stateless Rx predicate, shared as one singleton, that maps an ApiResult to true only when the
 * call succeeded and returned non-null data.
 */
package com.galvalix.app.ui.activity.main;

import com.galvalix.app.model.dto.ApiResult;

final class AroundResultFunc implements rx.functions.Func1{
  private static final AroundResultFunc INSTANCE = new AroundResultFunc();

  private AroundResultFunc() {
  }

  public static rx.functions.Func1 create() {
    return INSTANCE;
  }

  @Override
  public Object call(Object result) {
    // The && short-circuits, so getData is read only after isSuccess has returned true.
    return ((ApiResult) result).isSuccess() && ((ApiResult) result).getData() != null;
  }
}
