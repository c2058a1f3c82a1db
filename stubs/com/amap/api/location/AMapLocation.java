// Stand-in for AMap's location SDK (com.amap.api.location): a fix and where it came from (1 = GPS).
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_TYPE_GPS = 1;

    private int locationType;
    private String city;
    private String address;

    public AMapLocation(Location location) {
        super(location);
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    /** City and street address of the fix, where the platform's geocoder found them; else null. */
    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    void setAddress(Address found) {
        city = found.getLocality();
        address = found.getMaxAddressLineIndex() >= 0 ? found.getAddressLine(0) : null;
    }
}
