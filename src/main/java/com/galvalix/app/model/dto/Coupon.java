/*
 * A coupon with an id, an amount and a deadline, plus a select flag for list state, which can be
 * passed between Android components as a Parcelable.
 */
package com.galvalix.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class Coupon implements Parcelable {
    private int id;
    private double amount;
    private String deadline;
    // 列表中是否被选中,只在客户端使用
    private boolean select;

    public int getId() {
        return id;
    }

    public double getAmount() {
        return amount;
    }

    public String getDeadline() {
        return deadline;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public Coupon() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order, and the Parcel constructor reads them back in the same
        // order, so adding a field means changing both.
        dest.writeInt(this.id);
        dest.writeDouble(this.amount);
        dest.writeString(this.deadline);
        // select travels as one byte, 1 or 0; reading treats any non-zero byte as true.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    protected Coupon(Parcel in) {
        this.id = in.readInt();
        this.amount = in.readDouble();
        this.deadline = in.readString();
        this.select = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Coupon> CREATOR = new Parcelable.Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel source) {
            return new Coupon(source);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };
}
