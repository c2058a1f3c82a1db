/*
 * An Rx Action1 that delivers each emitted bike list, cast to a raw List, to the fragment's
 * onBikesLoaded handler. The cast passes the same list object, not a copy.
 */
package com.galvalix.app.ui.activity.main;

import java.util.List;

final class BikeListAction implements rx.functions.Action1{
  private final FragmentAround around;

  private BikeListAction(FragmentAround around) {
    this.around = around;
  }

  public static rx.functions.Action1 create(FragmentAround around) {
    return new BikeListAction(around);
  }

  @Override
  public void call(Object bikes) {
    this.around.onBikesLoaded((List) bikes);
  }
}
