/*
 * RxJava callback bound to one FragmentAround that casts each emitted value to a raw List and
 * passes it to updateStations.
 */
package com.galvalix.app.ui.activity.main;

import java.util.List;

import rx.functions.Action1;

final class ListAction implements Action1 {
  private final FragmentAround around;

  private ListAction(FragmentAround around) {
    this.around = around;
  }

  public static Action1 create(FragmentAround around) {
    return new ListAction(around);
  }

  @Override
  public void call(Object value) {
    this.around.updateStations((List) value);
  }
}
