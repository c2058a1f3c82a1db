/*
 * Keeps an itinerary fragment and an itinerary in an RxJava Action1 whose call accepts any value
 * and takes no action on it.
 */
package com.galvalix.app.ui.activity;

import com.galvalix.app.model.dto.Itinerary;

import rx.functions.Action1;

final class ItineraryResultCallback implements Action1 {
  private final ItineraryActivity.FragmentChild child;
  private final Itinerary itinerary;

  private ItineraryResultCallback(ItineraryActivity.FragmentChild child, Itinerary itinerary) {
    this.child = child;
    this.itinerary = itinerary;
  }

  @Override
  public void call(Object value) {
    // the pay result is left alone: ItineraryActivity.startPay handles it in its own lambda
  }

  /**
   * Each call to create returns a new instance bound to the given fragment and itinerary.
   */
  public static Action1 create(ItineraryActivity.FragmentChild child,
      Itinerary itinerary) {
    return new ItineraryResultCallback(child, itinerary);
  }
}
