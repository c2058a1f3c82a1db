package cc.ralnenex.mapmodule;

/** A point on the map: latitude and longitude in degrees. */
public interface GeoPoint2 {
    double getLatitude();

    double getLongitude();
}
