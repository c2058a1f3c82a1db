/*
 * Read-only reply: a lock flag and its related order id.
 */
package com.galvalix.app.model.dto;

public class Lock {
    private boolean lock;
    private int order_id;

    public boolean isLock() {
        return lock;
    }

    public int getOrder_id() {
        return order_id;
    }
}
