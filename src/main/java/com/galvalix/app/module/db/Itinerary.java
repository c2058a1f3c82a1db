/*
 * Local database copy of one itinerary, built on DBFlow's BaseModel, which gives each instance its
 * own save, update and delete calls. Times and locations are kept as strings, not parsed, and
 * amounts as a double. Every field except itinerary_id has both a getter and a setter.
 */
package com.galvalix.app.module.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

/** 行程的本地副本 (表 itinerary) */
public class Itinerary extends BaseModel {

    /**
     * Row id of the local table, separate from itinerary_id and from order_id; it is a long while
     * the other ids are ints.
     */
    private long id;
    /**
     * Package-private, with a setter but no getter, so code outside this package can write it but
     * not read it back.
     */
    int itinerary_id;
    private String bike_no;
    private double amount;
    private String channel;
    private String end_location;
    private String end_time;
    /**
     * flag and order_flag are free strings; this class places no limit on their values.
     */
    private String flag;
    private String order_flag;
    private int order_id;
    private String pay_time;
    private String start_location;
    private String start_time;
    /**
     * Stored as a plain int; this class fixes no unit for it.
     */
    private int time_length;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItinerary_id(int itinerary_id) {
        this.itinerary_id = itinerary_id;
    }

    public String getBike_no() {
        return bike_no;
    }

    public void setBike_no(String bike_no) {
        this.bike_no = bike_no;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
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

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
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
}
