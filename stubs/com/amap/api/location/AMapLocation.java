// Stand-in for AMap's location SDK (com.amap.api.location): a fix and where it came from (1 = GPS).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_TYPE_GPS = 1;

    private int locationType;

    public AMapLocation(Location location) {
        super(location);
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }
}
