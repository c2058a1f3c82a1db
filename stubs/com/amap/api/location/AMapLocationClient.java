// Stand-in for AMap's location SDK (com.amap.api.location): hands on the fixes of Android's GPS provider (with the city and address of the platform's geocoder, where it has one). As AMap's SDK,
// it gives coordinates inside China in GCJ-02 (the map's datum), outside China as they are.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

import cc.ralnenex.mapmodule.GeoCoordinate;

public class AMapLocationClient {
    private final LocationManager locationManager;
    private final Geocoder geocoder;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final LocationListener gpsListener = this::onGpsLocation;

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(context.getApplicationContext());
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        // Without location permission this throws SecurityException, unlike AMap's SDK, which
        // reports the failure through the location's error code.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0f, gpsListener,
                Looper.getMainLooper());
    }

    public void stopLocation() {
        locationManager.removeUpdates(gpsListener);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void onGpsLocation(Location fix) {
        AMapLocation location = new AMapLocation(fix);
        location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        if (Geocoder.isPresent()) {
            try {
                List<Address> found = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    location.setAddress(found.get(0));
                }
            } catch (IOException e) {
                // no geocoder service: the fix goes on without an address
            }
        }
        GeoCoordinate offset = GeoCoordinate.getOffsetGeoPoint(fix.getLatitude(), fix.getLongitude());
        location.setLatitude(offset.getLatitude());
        location.setLongitude(offset.getLongitude());
        if (option.isOnceLocation()) {
            stopLocation();
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
