/*
 * Read-only paused-itinerary record: an integer id and an end time string.
 */
package com.galvalix.app.model.dto.pause;

public class PauseItinerary {
    private int id;
    private String end_time;

    public int getId() {
        return id;
    }

    public String getEnd_time() {
        return end_time;
    }
}
