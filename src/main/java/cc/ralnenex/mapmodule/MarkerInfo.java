/*
 * Describes a marker with plain values, so screens can build one without the SDK; the map
 * implementation reads these fields and writes back the SDK marker and the icon key. The setters
 * for position, anchors, icon and rotation return this for chaining, while the title, snippet,
 * icon-key and marker setters return void and end a chain.
 */
package cc.ralnenex.mapmodule;

import android.graphics.Bitmap;

/**
 * A marker as the app describes it. AMapView keeps the SDK's marker in {@code marker} and the icon it set in
 * {@code iconHashCode} (the resource id, the bitmap's hash, or 0 for the default pin).
 */
public class MarkerInfo {
    private String title;
    private String snippet;
    private GeoPoint2 position;
    /**
     * Anchors are fractions of the icon's size; 0.5 and 1.0 put the bottom centre of the icon on
     * the position.
     */
    private float anchorX = 0.5f;
    private float anchorY = 1.0f;
    private int icon_resource;
    private Bitmap bm;
    private int iconHashCode;
    private float rotateAngle;
    private boolean visible = true;
    /**
     * Typed Object so the description stays free of SDK types; null until setMarker stores one.
     */
    private Object marker;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public GeoPoint2 getPosition() {
        return position;
    }

    public MarkerInfo setPosition(GeoPoint2 position) {
        this.position = position;
        return this;
    }

    public float getAnchorX() {
        return anchorX;
    }

    public MarkerInfo setAnchorX(float anchorX) {
        this.anchorX = anchorX;
        return this;
    }

    public float getAnchorY() {
        return anchorY;
    }

    public MarkerInfo setAnchorY(float anchorY) {
        this.anchorY = anchorY;
        return this;
    }

    public int getIcon_resource() {
        return icon_resource;
    }

    public MarkerInfo setIcon_resource(int icon_resource) {
        this.icon_resource = icon_resource;
        return this;
    }

    public Bitmap getBm() {
        return bm;
    }

    public int getIconHashCode() {
        return iconHashCode;
    }

    public void setIconHashCode(int iconHashCode) {
        this.iconHashCode = iconHashCode;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public MarkerInfo setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
        return this;
    }

    public boolean isVisible() {
        return visible;
    }

    public Object getMarker() {
        return marker;
    }

    public void setMarker(Object marker) {
        this.marker = marker;
    }
}
