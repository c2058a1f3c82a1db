// Stand-in for AMap's com.amap.api.maps.model.Marker (AMap 3D map SDK): a marker the map keeps in memory.
package com.amap.api.maps.model;

public final class Marker {
    private final OverlayOwner owner;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private boolean visible;
    private float rotateAngle;

    public Marker(OverlayOwner owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.visible = options.visible;
        setIcon(options.icon);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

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

    public BitmapDescriptor getIcon() {
        return icon;
    }

    /** No icon (or a null one) gives the SDK's default pin. */
    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon != null ? icon : BitmapDescriptorFactory.defaultMarker();
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) {
            owner.hideInfoWindow(this);
        }
    }

    public void setRotateAngle(float rotateAngle) {
        // The angle is only stored, while AMap turns the drawn marker icon by it.
        this.rotateAngle = rotateAngle;
    }

    public void setToTop() {
        owner.toTop(this);
    }

    public void showInfoWindow() {
        owner.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        owner.hideInfoWindow(this);
    }

    public void remove() {
        owner.remove(this);
    }
}
