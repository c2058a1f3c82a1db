/*
 * Holds the summary of one recorded route as a DBFlow model: distance, duration, average and peak
 * speed, start and end times, and whether the route has been uploaded. It shares the route_index
 * field name with GeoPoint, whose rows hold the route's individual positions.
 */
package cc.ralnenex.loc.db;

import com.raizlabs.android.dbflow.structure.BaseModel;

/** 一次运动的路线 (表 route) */
public class GeoRoute extends BaseModel {

    private long id;
    private String route_index;
    /**
     * The units are in the field names: distance in kilometres, time in hours, speeds in km/h, all
     * as floats, unlike the per-point metres and seconds kept as doubles in GeoPoint.
     */
    private float distanceKm;
    private float sportTimeH;
    private float avaSpeedKmH;
    private float maxSpeedKmH;
    private long create_time;
    private long end_time;
    byte[] recordBytes;
    /**
     * False for a new object until setHasUploaded(true) is called.
     */
    private boolean hasUploaded;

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

    public float getDistanceKm() {
        return distanceKm;
    }

    public void setDistanceKm(float distanceKm) {
        this.distanceKm = distanceKm;
    }

    public float getSportTimeH() {
        return sportTimeH;
    }

    public void setSportTimeH(float sportTimeH) {
        this.sportTimeH = sportTimeH;
    }

    public float getAvaSpeedKmH() {
        return avaSpeedKmH;
    }

    public void setAvaSpeedKmH(float avaSpeedKmH) {
        this.avaSpeedKmH = avaSpeedKmH;
    }

    public float getMaxSpeedKmH() {
        return maxSpeedKmH;
    }

    public void setMaxSpeedKmH(float maxSpeedKmH) {
        this.maxSpeedKmH = maxSpeedKmH;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public boolean isHasUploaded() {
        return hasUploaded;
    }

    public void setHasUploaded(boolean hasUploaded) {
        this.hasUploaded = hasUploaded;
    }
}
