/*
 * Builds the four corners of an axis-aligned box around a centre coordinate, with x as the
 * longitude half-width and y as the latitude half-height.
 */
package com.galvalix.app.utils;

import cc.ralnenex.mapmodule.GeoCoordinate;
import cc.ralnenex.mapmodule.GeoPoint2;

import java.util.Arrays;
import java.util.List;

public class MapRectangleUtils {

    public static List<GeoPoint2> createRectangle(GeoCoordinate geoCoordinate, double x, double y) {

        GeoPoint2 leftDown = new GeoCoordinate(geoCoordinate.getLatitude() - y, geoCoordinate.getLongitude() - x);
        GeoPoint2 rightDown = new GeoCoordinate(geoCoordinate.getLatitude() - y, geoCoordinate.getLongitude() + x);
        GeoPoint2 rightUp = new GeoCoordinate(geoCoordinate.getLatitude() + y, geoCoordinate.getLongitude() + x);
        GeoPoint2 leftUp = new GeoCoordinate(geoCoordinate.getLatitude() + y, geoCoordinate.getLongitude() - x);

        // Order is bottom-left, bottom-right, top-right, top-left: centre (30, 120) with x 0.01, y
        // 0.02 gives (29.98, 119.99), (29.98, 120.01), (30.02, 120.01), (30.02, 119.99); the list
        // from Arrays.asList has a fixed size.
        return Arrays.asList(leftDown, rightDown, rightUp, leftUp);
    }

}
