package cc.ralnenex.mapmodule;

/** Where the map camera looks: target, zoom (null keeps the map's current zoom) and bearing. */
public class CameraState {
    private GeoCoordinate loc;
    private Float zoom;
    private float bearing;

    public CameraState(GeoCoordinate loc) {
        this.loc = loc;
    }

    public GeoCoordinate getLoc() {
        return loc;
    }

    public void setLoc(GeoCoordinate loc) {
        this.loc = loc;
    }

    public Float getZoom() {
        return zoom;
    }

    public CameraState setZoom(Float zoom) {
        this.zoom = zoom;
        return this;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }
}
