/*
 * Generic payment result: a channel string plus a charge whose type each subclass fixes through T.
 */
package com.galvalix.app.model.dto.pay;

public abstract class PayResult<T> {
    /**
     * Package-private, so subclasses in this package can reach the fields directly.
     */
    String channel;
    T charge;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public T getCharge() {
        return charge;
    }

    public void setCharge(T charge) {
        this.charge = charge;
    }
}
