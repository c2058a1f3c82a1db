/*
 * RxJava Action1 that opens the feedback screen for its stored itinerary when it receives true.
 * The fragment's activity serves as the start context.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.model.dto.Itinerary;

import rx.functions.Action1;

final class ItineraryConfirmCallback implements Action1 {
  private final ItineraryActivity.FragmentChild child;
  private final Itinerary itinerary;

  private ItineraryConfirmCallback(ItineraryActivity.FragmentChild child, Itinerary itinerary) {
    this.child = child;
    this.itinerary = itinerary;
  }

  @Override
  public void call(Object value) {
    // Because the value is unboxed from Boolean, a null value throws. A value of false does
    // nothing.
    if ((Boolean) value) FeedBackActivity.start(child.getActivity(), itinerary);
  }

  public static Action1 create(ItineraryActivity.FragmentChild child,
      Itinerary itinerary) {
    return new ItineraryConfirmCallback(child, itinerary);
  }
}
