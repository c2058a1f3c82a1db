// Stand-in for AMap's location SDK (com.amap.api.location): hands on the fixes of Android's GPS provider. As AMap's SDK,
// it gives coordinates inside China in GCJ-02 (the map's datum), outside China as they are.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import cc.ralnenex.mapmodule.GeoCoordinate;

public class AMapLocationClient {
    private final LocationManager locationManager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final LocationListener gpsListener = this::onGpsLocation;

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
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
