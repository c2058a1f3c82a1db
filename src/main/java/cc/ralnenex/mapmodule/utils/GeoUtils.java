/*
 * Static geographic helpers. One computes a haversine great-circle distance on a sphere of the
 * mean Earth radius. Two thin wrappers pass coordinates to GeoCoordinate: one turns a Location's
 * latitude and longitude into an offset two-element array, and one tests whether a point lies in
 * China.
 */
package cc.ralnenex.mapmodule.utils;

import android.location.Location;

import cc.ralnenex.mapmodule.GeoCoordinate;
import cc.ralnenex.mapmodule.GeoPoint2;

/**
 * 地理计算
 */
public class GeoUtils {

    /** 地球平均半径[m] */
    private static final double EARTH_RADIUS = 6371000.0;

    /** 两点间的大圆距离[m] */
    public static double pointsDistance(GeoPoint2 a, GeoPoint2 b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        // h is the haversine term. For two points one degree of latitude apart, 2·6371000·asin(√h)
        // gives about 111.2 km.
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }

    /** 原生GPS(WGS-84)纠偏为GCJ-02, {latitude, longitude} */
    public static double[] RectifyLocation(Location location) {
        GeoCoordinate offset = GeoCoordinate.getOffsetGeoPoint(location.getLatitude(), location.getLongitude());
        return new double[]{offset.getLatitude(), offset.getLongitude()};
    }

    public static boolean isInChina(double latitude, double longitude) {
        return GeoCoordinate.isInChina(latitude, longitude);
    }
}
