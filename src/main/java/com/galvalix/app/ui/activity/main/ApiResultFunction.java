/*
 * Stateless RxJava mapping function that unwraps an ApiResult: it yields the payload when the
 * result reports success and null otherwise.
 */
package com.galvalix.app.ui.activity.main;

import com.galvalix.app.model.dto.ApiResult;

import rx.functions.Func1;

final class ApiResultFunction implements Func1 {
  private static final ApiResultFunction INSTANCE = new ApiResultFunction();

  private ApiResultFunction() {
  }

  public static Func1 create() {
    return INSTANCE;
  }

  @Override
  public Object call(Object value) {
    return ((ApiResult) value).isSuccess() ? ((ApiResult) value).getData() : null;
  }
}
