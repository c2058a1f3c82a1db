// Stand-in for AMap's com.amap.api.maps.UiSettings (AMap 3D map SDK): which controls and gestures the map takes.
package com.amap.api.maps;

public final class UiSettings {
    private boolean scrollGesturesEnabled = true;

    UiSettings() {
    }

    /** This stand-in draws no zoom buttons, so there is nothing to show or hide. */
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        this.scrollGesturesEnabled = enabled;
    }

    /** Scroll is the only gesture this stand-in follows; zoom, rotate and tilt gestures are not taken. */
    public void setAllGesturesEnabled(boolean enabled) {
        this.scrollGesturesEnabled = enabled;
    }

    boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }
}
