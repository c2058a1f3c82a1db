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
  public Object call(Object x0) {
    return ((ApiResult) x0).isSuccess() ? ((ApiResult) x0).getData() : null;
  }
}
