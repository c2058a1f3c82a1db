/*
 * Describes a filled area with plain values for MapApi.addPolygon; every setter returns this for
 * chaining.
 */
package cc.ralnenex.mapmodule;

import java.util.List;

/** A filled area as the app describes it. */
public class PolygonInfo {
    /**
     * Stored by reference: setPoints keeps the caller's list, so later changes to that list show
     * up here.
     */
    private List<GeoPoint2> points;
    private int fillColor;
    private int strokeColor;
    private float strokeWidth;
    /**
     * The numeric fields stay 0 until set, so an unset stroke width is 0.
     */
    private float zIndex;

    public List<GeoPoint2> getPoints() {
        return points;
    }

    public PolygonInfo setPoints(List<GeoPoint2> points) {
        this.points = points;
        return this;
    }

    public int getFillColor() {
        return fillColor;
    }

    public PolygonInfo setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public PolygonInfo setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public PolygonInfo setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public float getzIndex() {
        return zIndex;
    }

    public PolygonInfo setzIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }
}
