/*
 * Describes one line to draw on the map: its colour, width, dotted or solid style and stacking
 * order, plus a slot for the drawn line object. It has only plain getters and setters and checks
 * nothing, so unset fields stay at 0, 0f, false and null.
 */
package cc.ralnenex.mapmodule;

/** A line as the app describes it; AMapView keeps the SDK's line in {@code polyline}. */
public class PolylineInfo {
    private int color;
    private float width;
    private boolean dottedLine;
    private float zIndex;
    private Object polyline;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }

    public void setDottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
    }

    public float getzIndex() {
        return zIndex;
    }

    public void setzIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public Object getPolyline() {
        return polyline;
    }

    public void setPolyline(Object polyline) {
        this.polyline = polyline;
    }
}
