/*
 * Holds one trip record and carries it between Android components as a Parcelable. writeToParcel
 * and the protected Parcel constructor move every field, in one fixed order, and CREATOR calls
 * that constructor to rebuild the object. isStop, isOnRiding and waitForPay read the string codes
 * in flag and order_flag to report the trip's state. Apart from those three checks and the parcel
 * code, the class is getters and setters with no checks on the values.
 */
package com.galvalix.app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class Itinerary implements Parcelable {
    private double amount;
    private double attemper_fee;
    private String bike_no;
    private Coupon coupon;
    private String end_location;
    private String end_time;
    /**
     * Read by isStop ("2") and isOnRiding ("1"); any other value, null included, makes both false.
     */
    private String flag;
    private int id;
    /**
     * Only waitForPay reads this, and only the value "1" counts there.
     */
    private String order_flag;
    private int order_id;
    private String start_location;
    private String start_time;
    private int time_length;
    private String time_text;
    private int user_id;
    /**
     * A separate value from id; both are written to the parcel, and itinerary_id goes first.
     */
    private int itinerary_id;

    public int getItinerary_id() {
        return itinerary_id;
    }

    /**
     * Returns this so that calls can be chained, unlike the other setters, which return nothing.
     */
    public Itinerary setItinerary_id(int itinerary_id) {
        this.itinerary_id = itinerary_id;
        return this;
    }

    public String get_pause_end_time() {
        return _pause_end_time;
    }

    /**
     * A long, unlike the string start_time; the two are set and parcelled apart, and nothing here
     * keeps them in step.
     */
    private long _start_time;

    public long get_start_time() {
        return _start_time;
    }

    public void set_start_time(long _start_time) {
        this._start_time = _start_time;
    }

    public void set_pause_end_time(String _pause_end_time) {
        this._pause_end_time = _pause_end_time;
    }

    // 暂停结束时间
    private String _pause_end_time;

    // 是否从暂停点结束的行程
    private boolean stop_from_pause;

    public boolean isStop_from_pause() {
        return stop_from_pause;
    }

    public void setStop_from_pause(boolean stop_from_pause) {
        this.stop_from_pause = stop_from_pause;
    }

    // 暂停时间区间的id
    private int pause_id;

    public int getPause_id() {
        return pause_id;
    }

    public void setPause_id(int pause_id) {
        this.pause_id = pause_id;
    }

    private String pay_time;

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    private String channel;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAttemper_fee() {
        return attemper_fee;
    }

    public void setAttemper_fee(double attemper_fee) {
        this.attemper_fee = attemper_fee;
    }

    public String getBike_no() {
        return bike_no;
    }

    public void setBike_no(String bike_no) {
        this.bike_no = bike_no;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public String getEnd_location() {
        return end_location;
    }

    public void setEnd_location(String end_location) {
        this.end_location = end_location;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrder_flag() {
        return order_flag;
    }

    public void setOrder_flag(String order_flag) {
        this.order_flag = order_flag;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getStart_location() {
        return start_location;
    }

    public void setStart_location(String start_location) {
        this.start_location = start_location;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getTime_length() {
        return time_length;
    }

    public void setTime_length(int time_length) {
        this.time_length = time_length;
    }

    public String getTime_text() {
        return time_text;
    }

    public void setTime_text(String time_text) {
        this.time_text = time_text;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * The Parcel constructor below removes the implicit default constructor, so this one is needed
     * to create an empty instance.
     */
    public Itinerary() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor field for field, because
        // a Parcel stores no names. A new field must be added at the same place in both methods,
        // or every later value is read back wrong.
        dest.writeInt(this.itinerary_id);
        dest.writeDouble(this.amount);
        dest.writeDouble(this.attemper_fee);
        dest.writeString(this.bike_no);
        // Coupon is written as a nested Parcelable and passes on the same flags.
        dest.writeParcelable(this.coupon, flags);
        dest.writeString(this.end_location);
        dest.writeString(this.end_time);
        dest.writeString(this.flag);
        dest.writeInt(this.id);
        dest.writeString(this.order_flag);
        dest.writeInt(this.order_id);
        dest.writeString(this.start_location);
        dest.writeString(this.start_time);
        dest.writeInt(this.time_length);
        dest.writeString(this.time_text);
        dest.writeInt(this.user_id);
        dest.writeString(this.pay_time);
        dest.writeString(this.channel);
        dest.writeLong(this._start_time);
        dest.writeString(this._pause_end_time);
        // The boolean goes out as one byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        dest.writeByte(this.stop_from_pause ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pause_id);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them.
     */
    protected Itinerary(Parcel in) {
        this.itinerary_id = in.readInt();
        this.amount = in.readDouble();
        this.attemper_fee = in.readDouble();
        this.bike_no = in.readString();
        // Coupon's class loader is passed so that the nested object can be rebuilt.
        this.coupon = in.readParcelable(Coupon.class.getClassLoader());
        this.end_location = in.readString();
        this.end_time = in.readString();
        this.flag = in.readString();
        this.id = in.readInt();
        this.order_flag = in.readString();
        this.order_id = in.readInt();
        this.start_location = in.readString();
        this.start_time = in.readString();
        this.time_length = in.readInt();
        this.time_text = in.readString();
        this.user_id = in.readInt();
        this.pay_time = in.readString();
        this.channel = in.readString();
        this._start_time = in.readLong();
        this._pause_end_time = in.readString();
        this.stop_from_pause = in.readByte() != 0;
        this.pause_id = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild Itinerary objects and arrays of them from a
     * Parcel.
     */
    public static final Parcelable.Creator<Itinerary> CREATOR = new Parcelable.Creator<Itinerary>() {
        @Override
        public Itinerary createFromParcel(Parcel source) {
            return new Itinerary(source);
        }

        @Override
        public Itinerary[] newArray(int size) {
            return new Itinerary[size];
        }
    };

    public boolean isStop() {
        return "2".equals(flag);
    }

    public boolean isOnRiding() {
        return "1".equals(flag);
    }

    /**
     * True only when both codes match: flag "2" with order_flag "1" gives true, and flag "1" gives
     * false whatever order_flag holds.
     */
    public boolean waitForPay() {
        return isStop() && "1".equals(order_flag);
    }
}
