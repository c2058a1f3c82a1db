/*
 * Pairs an itinerary id with an Itinerary object. The two are set separately, and nothing keeps
 * them equal.
 */
package com.galvalix.app.model.dto;

public class UnlockItinerary {

    private int itinerary_id;
    private Itinerary itinerary;

    public int getItinerary_id() {
        return itinerary_id;
    }

    public void setItinerary_id(int itinerary_id) {
        this.itinerary_id = itinerary_id;
    }

    public Itinerary getItinerary() {
        return itinerary;
    }

    public void setItinerary(Itinerary itinerary) {
        this.itinerary = itinerary;
    }
}
