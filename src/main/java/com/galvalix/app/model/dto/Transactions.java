/*
 * One read-only transaction record: an amount, a remark and a payment time kept as a string.
 */
package com.galvalix.app.model.dto;

public class Transactions {
    private double amount;
    private String remark;
    private String pay_time;

    public double getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getPay_time() {
        return pay_time;
    }
}
