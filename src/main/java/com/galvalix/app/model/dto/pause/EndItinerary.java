/*
 * Read-only reply carrying only an itinerary's order id.
 */
package com.galvalix.app.model.dto.pause;

public class EndItinerary {
    private int order_id;

    public int getOrder_id() {
        return order_id;
    }
}
