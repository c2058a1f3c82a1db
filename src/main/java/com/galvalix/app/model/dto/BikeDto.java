/*
 * Holds one bike's number and position, plus a distance that the client fills in.
 * setDistance_to_user takes a reference point and stores the distance in metres from it to this
 * bike, using Location.distanceBetween, which writes into results[0]. Until that setter runs, the
 * distance reads 0.
 */
package com.galvalix.app.model.dto;

import android.location.Location;

import cc.ralnenex.mapmodule.GeoCoordinate;

public class BikeDto {
    private String bike_no;
    private double latitude;
    private double longitude;
    // 与地图中心的距离(米),由客户端计算
    private float distance_to_user;

    public String getBike_no() {
        return bike_no;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getDistance_to_user() {
        return distance_to_user;
    }

    public void setDistance_to_user(GeoCoordinate center) {
        float[] results = new float[1];
        Location.distanceBetween(center.getLatitude(), center.getLongitude(), latitude, longitude, results);
        this.distance_to_user = results[0];
    }
}
