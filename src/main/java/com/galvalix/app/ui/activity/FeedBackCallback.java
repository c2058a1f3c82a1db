/*
 * Raw RxJava Action1 that casts each emitted item to FeedBack and binds it into
 * FeedBackActivity.FragmentChild through bindFeedBack.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.model.vo.FeedBack;


final class FeedBackCallback implements rx.functions.Action1 {
  private final FeedBackActivity.FragmentChild child;

  private FeedBackCallback(FeedBackActivity.FragmentChild child) {
    this.child = child;
  }

  public static rx.functions.Action1 create(FeedBackActivity.FragmentChild child) {
    return new FeedBackCallback(child);
  }

  @Override
  public void call(java.lang.Object feedBack) {
    child.bindFeedBack((FeedBack) feedBack);
  }
}
