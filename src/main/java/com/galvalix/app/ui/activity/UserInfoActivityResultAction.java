/*
 * RxJava Action1 that hands each emitted value, cast to the rxactivityresult ActivityResult type,
 * to onBindingResult on the wrapped UserInfoActivity.FragmentChild.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class UserInfoActivityResultAction implements Action1 {
  private final UserInfoActivity.FragmentChild fragment;

  private UserInfoActivityResultAction(UserInfoActivity.FragmentChild fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object result) {
    // An emitted object of any other type throws ClassCastException here.
    fragment.onBindingResult((com.natewickstrom.rxactivityresult.ActivityResult) result);
  }

  public static Action1 create(UserInfoActivity.FragmentChild fragment) {
    return new UserInfoActivityResultAction(fragment);
  }
}
