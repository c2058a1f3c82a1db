// Not in AMap's SDK: what a marker or polyline of this stand-in (see com.amap.api.maps.AMap) asks of the map holding it.
package com.amap.api.maps.model;

public interface OverlayOwner {
    void remove(Object overlay);

    void toTop(Marker marker);

    void showInfoWindow(Marker marker);

    void hideInfoWindow(Marker marker);
}
