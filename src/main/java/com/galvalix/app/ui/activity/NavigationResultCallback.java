package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class NavigationResultCallback implements Action1 {
  // Holds no state, so one shared instance serves every caller.
  private static final NavigationResultCallback instance 
      = new NavigationResultCallback();

  private NavigationResultCallback() {
  }

  @Override
  public void call(Object value) {
    // Calls a static handler, so no activity is held; the value must be an ActivityResult.
    NavigationActivity.onDepositResult((com.natewickstrom.rxactivityresult.ActivityResult) value);
  }

  public static Action1 create() {
    return instance;
  }
}
