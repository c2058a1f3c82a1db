/*
 * Base fragment that puts an AMapView into the layout's ll_map container and forwards the fragment
 * lifecycle to it. When the map finishes loading, it sets the base map type and moves the camera
 * to the cached last location. It then sets mapLoaded and calls onMaploaded. Subclasses report
 * positions through updateCameraPosition and updateLocationMarker, and they react to
 * onMapCenterChange when the camera stops moving. On destroy, lastLocation is written to
 * LocationCache, which is where the next map load reads its starting point.
 */
package com.galvalix.app.ui.base;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cc.ralnenex.mapmodule.AMapView;
import cc.ralnenex.mapmodule.CameraState;
import cc.ralnenex.mapmodule.GeoCoordinate;
import cc.ralnenex.mapmodule.GeoPoint2;
import cc.ralnenex.mapmodule.MapApi;
import cc.ralnenex.mapmodule.MapLoadedListener;
import cc.ralnenex.mapmodule.MarkerInfo;
import cc.ralnenex.mapmodule.PolygonInfo;

import com.amap.api.location.AMapLocation;
import com.galvalix.app.R;
import com.galvalix.app.config.LocationCache;
import cc.ralnenex.mapmodule.callback.CameraChangeListener;
import com.isunnyapp.helper.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMapFragment<V extends ViewDataBinding> extends BaseFragment<V> {
    /**
     * Stays null until the first updateCameraPosition call, which decides whether that call
     * creates the camera or reuses it.
     */
    CameraState cameraPosition;
    protected boolean followLocation = true;
    /**
     * Registered in initMap before onMapCreate, so it is in place before the map starts loading.
     */
    MapLoadedListener mapLoadedListener = new MapLoadedListener() {
        @Override
        public void onMapLoaded() {
            BaseMapFragment.this.mapView.setMapBasicType(6);
            GeoCoordinate lastLoc = LocationCache.getLastLoc();
            if (lastLoc != null) {
                // Zoom 12 is used here, while the first position fix in updateCameraPosition zooms
                // to 16.
                BaseMapFragment.this.mapView.animateCamera(new CameraState(lastLoc).setZoom(12.0f));
            }
            // Set before the hook so that onMaploaded overrides already see mapLoaded as true.
            BaseMapFragment.this.mapLoaded = true;
            BaseMapFragment.this.onMaploaded();
        }
    };
    public MapApi mapView;
    public boolean mapLoaded;
    CameraChangeListener cameraChangeListener = new CameraChangeListener() {
        @Override
        public void onCameraChangeFinish(CameraState aMapLocation) {
            // Only the latitude and longitude of the final camera state are passed on.
            BaseMapFragment.this.onMapCenterChange(new GeoCoordinate(aMapLocation.getLoc().getLatitude(), aMapLocation.getLoc().getLongitude()));
        }
    };
    /**
     * Never assigned in this class, so subclasses must update it for onDestroy to cache a real
     * position.
     */
    protected GeoCoordinate lastLocation;
    public MarkerInfo locationMarker;

    /**
     * The first call creates the camera at zoom 16 and animates even when animate is false. Later
     * calls clear the zoom and move the target, but they animate only when animate and
     * followLocation are both true.
     */
    protected void updateCameraPosition(GeoCoordinate latLng, boolean animate) {
        if (this.cameraPosition == null) {
            this.cameraPosition = new CameraState(latLng).setZoom(16.0f);
            this.mapView.animateCamera(this.cameraPosition);
            return;
        }
        this.cameraPosition.setZoom(null);
        this.cameraPosition.setLoc(latLng);
        if (animate && this.followLocation) {
            this.mapView.animateCamera(this.cameraPosition);
        }
    }

    /**
     * Copies position, altitude and time, and converts speed from metres per second to kilometres
     * per hour. For example, 5 m/s times 3.6 gives 18 km/h.
     */
    public static GeoCoordinate getGeoPoint(AMapLocation location) {
        GeoCoordinate point = new GeoCoordinate(location.getLatitude(), location.getLongitude());
        // m/s to km/h
        point.setSpeed(location.getSpeed() * 3.6d);
        point.setAltitude(location.getAltitude());
        point.setTime(location.getTime());
        return point;
    }

    public void addPolygon(List<GeoCoordinate> points) {
        // The fill alpha of 38/255 is about 15% opacity and the stroke alpha of 102/255 is 40%.
        // The stroke is one dp wide, and the zIndex of 49 sets its drawing order.
        this.mapView.addPolygon(new PolygonInfo().setPoints(new ArrayList<GeoPoint2>(points)).setFillColor(Color.argb(38, 255, 70, 62)).setzIndex(49.0f).setStrokeColor(Color.argb(102, 225, 32, 24)).setStrokeWidth(DensityUtil.dip2px(1.0f)));
    }

    public void onMapCenterChange(GeoCoordinate r) {
    }

    public void onMaploaded() {
    }

    protected void updateLocationMarker(GeoCoordinate geoPoint) {
        // The first call creates and adds the marker, anchored at its horizontal centre and 70% of
        // its height. Later calls only move it.
        if (this.locationMarker == null) {
            this.locationMarker = new MarkerInfo();
            this.locationMarker.setAnchorX(0.5f).setAnchorY(0.7f).setIcon_resource(R.drawable.marker_now).setPosition(geoPoint);
            this.mapView.addMarker(this.locationMarker);
            return;
        }
        this.mapView.updateMarker(this.locationMarker.setPosition(geoPoint));
    }

    @Override
    public void afterOnCreate(View rootView, Bundle savedInstanceState) {
        // This calls the one-argument hook, which BaseFragment.onCreateView also calls after this
        // method returns.
        super.afterOnCreate(rootView);
        initMap(rootView, savedInstanceState);
    }

    private void initMap(View rootView, Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) rootView.findViewById(R.id.ll_map);
        // A map left over from an earlier inflation is destroyed before it is replaced.
        if (this.mapView != null) {
            this.mapView.onMapDestroy();
        }
        if (v.getChildCount() > 0) {
            v.removeAllViews();
        }
        // A new map view is always created and fills the container.
        this.mapView = new AMapView(getActivity());
        v.addView((View) this.mapView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.mapView.setOnMapChange(this.mapLoadedListener);
        // The listener set just above is in place before the map is created.
        this.mapView.onMapCreate(savedInstanceState, getActivity());
        this.mapView.setZoomControlsEnabled(false);
        this.mapView.setOnCameraChangeListener(this.cameraChangeListener);
        this.mapView.setMapBasicType(6);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.mapView != null) {
            this.mapView.onMapSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        // The last location is cached before teardown so the next map load can start there.
        LocationCache.putLastLoc(this.lastLocation);
        super.onDestroy();
        if (this.mapView != null) {
            // The load listener is detached before the map is destroyed.
            this.mapView.setOnMapChange(null);
            this.mapView.onMapDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.mapView != null) {
            this.mapView.onMapPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.mapView != null) {
            this.mapView.onMapResume();
        }
    }
}
