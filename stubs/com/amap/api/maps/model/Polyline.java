// Stand-in for AMap's com.amap.api.maps.model.Polyline (AMap 3D map SDK): a line the map keeps in memory.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final OverlayOwner owner;
    private final PolylineOptions options;

    public Polyline(OverlayOwner owner, PolylineOptions options) {
        this.owner = owner;
        this.options = options;
    }

    /** A copy of the line's points, as the SDK returns. */
    public List<LatLng> getPoints() {
        return new ArrayList<LatLng>(options.points);
    }

    public void remove() {
        owner.remove(this);
    }
}
