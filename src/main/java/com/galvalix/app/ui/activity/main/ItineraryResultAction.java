/*
 * An Rx Action1 that binds an Itinerary when it is created. When an ApiResult arrives, it passes
 * both to the fragment's onItineraryInfo, so the handler knows which itinerary the response
 * belongs to.
 */
package com.galvalix.app.ui.activity.main;

import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.model.dto.Itinerary;

final class ItineraryResultAction implements rx.functions.Action1{
  private final FragmentAround around;

  private final Itinerary itinerary;

  private ItineraryResultAction(FragmentAround around, Itinerary itinerary) {
    this.around = around;
    this.itinerary = itinerary;
  }

  public static rx.functions.Action1 create(FragmentAround around, Itinerary itinerary) {
    return new ItineraryResultAction(around, itinerary);
  }

  @Override
  public void call(Object result) {
    this.around.onItineraryInfo(this.itinerary, (ApiResult) result);
  }
}
