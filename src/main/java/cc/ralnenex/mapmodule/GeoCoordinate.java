/*
 * Holds a latitude and longitude pair and converts it between the two datums. getOffsetGeoPoint
 * computes the forward shift in metres around 35°N 105°E and turns it into degrees using the
 * ellipsoid's local radii; getRealGeoPoint inverts this by applying the forward shift again and
 * again and subtracting the error. Both return new objects that carry only latitude and longitude,
 * and both leave points outside the isInChina rectangle unchanged.
 */
package cc.ralnenex.mapmodule;

/**
 * A map coordinate. The map shows "offset" coordinates (GCJ-02, China's published datum shift of WGS-84); GPS and the
 * server use "real" WGS-84 ones. Outside China both are the same.
 */
public class GeoCoordinate implements GeoPoint2 {

    /**
     * The ellipsoid's semi-major axis in metres and its squared eccentricity; together they give
     * the north-south and east-west radii that turn the metre shifts into degrees.
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    private double latitude;
    private double longitude;
    private double speed;
    private double altitude;
    private long time;

    public GeoCoordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** km/h */
    public void setSpeed(double speed) {
        this.speed = speed;
    }

    /** metres */
    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    /** milliseconds since 1970 */
    public void setTime(long time) {
        this.time = time;
    }

    /**
     * A coarse inclusive rectangle, not a border test: (39.9, 116.4) lies inside, (51.5, -0.1)
     * lies outside, and parts of neighbouring countries also fall inside.
     */
    public static boolean isInChina(double latitude, double longitude) {
        return longitude >= 72.004 && longitude <= 137.8347 && latitude >= 0.8293 && latitude <= 55.8271;
    }

    /** Real (WGS-84) to offset (GCJ-02), the published formula. */
    public static GeoCoordinate getOffsetGeoPoint(double latitude, double longitude) {
        if (!isInChina(latitude, longitude)) {
            return new GeoCoordinate(latitude, longitude);
        }
        double dLat = transformLat(longitude - 105.0, latitude - 35.0);
        double dLon = transformLon(longitude - 105.0, latitude - 35.0);
        double radLat = latitude / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        // magic becomes 1 − e²·sin²φ; its powers give the meridian radius A(1−e²)/magic^1.5 and
        // the prime-vertical radius A/√magic that the next two divisions use.
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new GeoCoordinate(latitude + dLat, longitude + dLon);
    }

    /** Offset (GCJ-02) to real (WGS-84): the forward formula inverted by iteration. */
    public static GeoCoordinate getRealGeoPoint(double latitude, double longitude) {
        if (!isInChina(latitude, longitude)) {
            return new GeoCoordinate(latitude, longitude);
        }
        double lat = latitude;
        double lon = longitude;
        // Fixed-point inversion: start from the offset point itself, shift the guess forward, and
        // subtract the overshoot from the guess; because the shift changes slowly with position,
        // each pass shrinks the error. The correction is applied before the test, so the last
        // small step is already included on exit, and after ten passes the current guess is
        // returned even if it has not converged.
        for (int i = 0; i < 10; i++) {
            GeoCoordinate offset = getOffsetGeoPoint(lat, lon);
            double dLat = offset.latitude - latitude;
            double dLon = offset.longitude - longitude;
            lat -= dLat;
            lon -= dLon;
            // 1e-10 degrees is about 0.01 mm on the ground.
            if (Math.abs(dLat) < 1e-10 && Math.abs(dLon) < 1e-10) {
                break;
            }
        }
        return new GeoCoordinate(lat, lon);
    }

    public static GeoCoordinate getRealGeoPoint(GeoPoint2 point) {
        return getRealGeoPoint(point.getLatitude(), point.getLongitude());
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }

    @Override
    public String toString() {
        // Latitude comes first, e.g. "39.9,116.4", using Java's default double formatting.
        return latitude + "," + longitude;
    }
}
