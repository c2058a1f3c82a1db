/*
 * Wraps GeoCoordinate.getRealGeoPoint and unpacks its result into a plain two-element array;
 * inputs outside the China box come back unchanged.
 */
package cc.ralnenex.coordinate;

import cc.ralnenex.mapmodule.GeoCoordinate;

/**
 * 坐标转换
 */
public class CoordinateTransform {

    /** GCJ-02 -> WGS-84, {latitude, longitude} */
    public static double[] gcj2wgs_exact(double latitude, double longitude) {
        GeoCoordinate real = GeoCoordinate.getRealGeoPoint(latitude, longitude);
        return new double[]{real.getLatitude(), real.getLongitude()};
    }
}
