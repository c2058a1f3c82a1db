/*
 * Action1 that forwards each emission to onCertifyClicked on the wrapped
 * UserInfoActivity.FragmentChild.
 */
package com.galvalix.app.ui.activity;

import rx.functions.Action1;

final class UserInfoVoidAction implements Action1 {
  private final UserInfoActivity.FragmentChild fragment;

  private UserInfoVoidAction(UserInfoActivity.FragmentChild fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object v) {
    // A null value passes this cast to Void, and any non-null object throws ClassCastException.
    fragment.onCertifyClicked((Void) v);
  }

  public static Action1 create(UserInfoActivity.FragmentChild fragment) {
    return new UserInfoVoidAction(fragment);
  }
}
