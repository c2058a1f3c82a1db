/*
 * Read-only pair of strings: an id and a ticket value.
 */
package com.galvalix.app.model.dto;

public class Ticket {
    private String id;
    private String ticket;

    public String getId() {
        return id;
    }

    public String getTicket() {
        return ticket;
    }
}
