/*
 * RxJava callback that captures a FragmentAround together with an itinerary and a pause itinerary,
 * then calls forceStartItinerary with both and the emitted value cast to Boolean.
 */
package com.galvalix.app.ui.activity.main;

import com.galvalix.app.model.dto.Itinerary;
import com.galvalix.app.model.dto.pause.PauseItinerary;

import rx.functions.Action1;

final class ItineraryForceStartAction implements Action1 {
  private final FragmentAround around;
  /**
   * Captured at creation and passed unchanged to every call, so one instance always refers to the
   * same pair of objects.
   */
  private final Itinerary itinerary;
  private final PauseItinerary pauseItinerary;

  private ItineraryForceStartAction(FragmentAround around,
                             Itinerary itinerary,
                             PauseItinerary pauseItinerary) {
    this.around = around;
    this.itinerary = itinerary;
    this.pauseItinerary = pauseItinerary;
  }

  public static Action1 create(FragmentAround around, Itinerary itinerary,
                               PauseItinerary pauseItinerary) {
    return new ItineraryForceStartAction(around, itinerary, pauseItinerary);
  }

  @Override
  public void call(Object value) {
    this.around.forceStartItinerary(itinerary, pauseItinerary, (Boolean) value);
  }
}
