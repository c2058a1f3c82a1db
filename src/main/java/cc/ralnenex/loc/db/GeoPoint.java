/*
 * Stores one sampled position of a route as a DBFlow model, so each instance saves and loads
 * itself as a row. Through GeoPoint2 it hands the map its offset latitude and longitude, while the
 * raw pair keeps the WGS-84 values. The two pairs are set independently, and nothing here keeps
 * them consistent with each other.
 */
package cc.ralnenex.loc.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

import cc.ralnenex.mapmodule.GeoPoint2;

/** 路线上的一个位置记录 (表 record): latitude/longitude 为GCJ-02, raw_* 为WGS-84, speed[km/h], distance[m]与second[s]为与上一个点的间距 */
public class GeoPoint extends BaseModel implements GeoPoint2 {

    private long id;
    /**
     * Groups the points of one route; the same field name also appears in GeoRoute and
     * SportAction.
     */
    private String route_index;
    private double latitude;
    private double longitude;
    private double speed;
    private long time;
    private double altitude;
    /**
     * These are gaps to the previous point, so a route's total comes from summing them over its
     * points, e.g. gaps of 120 m and 80 m after the first point add up to 200 m.
     */
    private double distance;
    private double second;
    private double accuracy;
    private double direction;
    private double raw_latitude;
    private double raw_longitude;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRoute_index() {
        return route_index;
    }

    public void setRoute_index(String route_index) {
        this.route_index = route_index;
    }

    /**
     * Returns the offset value, so passing these points to the MapApi drawing methods places them
     * where the map shows them; GeoCoordinate.getRealGeoPoint(GeoPoint2) can derive WGS-84 from
     * this pair.
     */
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

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getSecond() {
        return second;
    }

    public void setSecond(double second) {
        this.second = second;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public double getDirection() {
        return direction;
    }

    public void setDirection(double direction) {
        this.direction = direction;
    }

    public double getRaw_latitude() {
        return raw_latitude;
    }

    public void setRaw_latitude(double raw_latitude) {
        this.raw_latitude = raw_latitude;
    }

    public double getRaw_longitude() {
        return raw_longitude;
    }

    public void setRaw_longitude(double raw_longitude) {
        this.raw_longitude = raw_longitude;
    }
}
