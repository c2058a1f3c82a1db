/*
 * Holds wallet figures: balance, deposit, coupon count, certification and deposit refund state,
 * plus an id. It is only getters and setters with no checks, so negative amounts or counts pass
 * through unchanged.
 */
package com.galvalix.app.model.dto;

public class Wallet {
    private double balance;
    private boolean certified;
    private int coupon_count;
    private double deposit;
    private int id;
    // 退押金状态
    private int deposit_refund;

    public int getDeposit_refund() {
        return deposit_refund;
    }

    public void setDeposit_refund(int deposit_refund) {
        this.deposit_refund = deposit_refund;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public boolean isCertified() {
        return certified;
    }

    public void setCertified(boolean certified) {
        this.certified = certified;
    }

    public int getCoupon_count() {
        return coupon_count;
    }

    public void setCoupon_count(int coupon_count) {
        this.coupon_count = coupon_count;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
