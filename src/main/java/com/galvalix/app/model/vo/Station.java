/*
 * Map-side station: an id and a GeoCoordinate filled by setters, for example by
 * StationsDto.transform with an already offset point.
 */
package com.galvalix.app.model.vo;

import cc.ralnenex.mapmodule.GeoCoordinate;

public class Station {
    private int id;
    private GeoCoordinate geoPoint;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public GeoCoordinate getGeoPoint() {
        return geoPoint;
    }

    public void setGeoPoint(GeoCoordinate geoPoint) {
        this.geoPoint = geoPoint;
    }
}
