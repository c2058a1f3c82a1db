// Stand-in for AMap's com.amap.api.maps.AMap (AMap 3D map SDK): the map's state kept in memory (markers, polylines,
// polygons, camera, the open info window), a linear Projection of the camera, and the load, touch, camera-change,
// marker-click and info-window callbacks fired as the SDK fires them. Nothing is drawn.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.OverlayOwner;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NIGHT = 3;
    public static final int MAP_TYPE_NAVI = 4;

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 19f;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent motionEvent);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<Polyline> polylines = new ArrayList<Polyline>();
    private final List<PolygonOptions> polygons = new ArrayList<PolygonOptions>();
    // The SDK opens on Beijing at zoom 10.
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;

    private OnMapLoadedListener mapLoadedListener;
    private OnMapTouchListener mapTouchListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraChangeListener;

    private Marker infoWindowMarker;
    private View infoWindow;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    private final OverlayOwner owner = new OverlayOwner() {
        @Override
        public void remove(Object overlay) {
            markers.remove(overlay);
            polylines.remove(overlay);
            if (overlay == infoWindowMarker) {
                hideInfoWindow(infoWindowMarker);
            }
        }

        @Override
        public void toTop(Marker marker) {
            if (markers.remove(marker)) {
                markers.add(marker);
            }
        }

        @Override
        public void showInfoWindow(Marker marker) {
            View window = null;
            if (infoWindowAdapter != null) {
                window = infoWindowAdapter.getInfoWindow(marker);
                if (window == null) {
                    window = infoWindowAdapter.getInfoContents(marker);
                }
            }
            if (window != null && marker.isVisible()) {
                window.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                infoWindowMarker = marker;
                infoWindow = window;
            }
        }

        @Override
        public void hideInfoWindow(Marker marker) {
            if (marker == infoWindowMarker) {
                infoWindowMarker = null;
                infoWindow = null;
            }
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.mapLoadedListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        this.mapTouchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        this.infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setMapType(int mapType) {
        // The value is only stored and nothing here reads it, while AMap switches the drawn tiles,
        // for example to satellite or night.
        this.mapType = mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(owner, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(owner, options);
        polylines.add(polyline);
        return polyline;
    }

    public void addPolygon(PolygonOptions options) {
        // Keeps only the options and returns nothing, while AMap returns a Polygon that the caller
        // can change or remove; here clear() is the only way to drop them.
        polygons.add(options);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
        infoWindowMarker = null;
        infoWindow = null;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition to = update.change.apply(camera);
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, to.zoom));
        camera = new CameraPosition(to.target, zoom, to.tilt, to.bearing);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    /** Nothing is drawn, so the camera goes to its end at once, as moveCamera. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void getMapScreenShot(OnMapScreenShotListener listener) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        listener.onMapScreenShot(bitmap);
        listener.onMapScreenShot(bitmap, 1);
    }

    void onLoaded() {
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded();
        }
    }

    /** A drag pans the camera (when scroll gestures are on); a tap opens an info window or a marker. */
    boolean onTouch(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
        float x = event.getX();
        float y = event.getY();
        // Only single-pointer drags and taps are handled; AMap's pinch and double-tap zoom, rotate
        // and tilt gestures have no effect here.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (!dragging && Math.hypot(x - downX, y - downY) > slop) {
                    dragging = true;
                }
                if (dragging && uiSettings.isScrollGesturesEnabled()) {
                    // The pan is linear in degrees, while on AMap's Web Mercator map each pixel
                    // covers fewer degrees of latitude the farther the camera is from the equator.
                    double scale = Projection.pixelsPerDegree(camera.zoom);
                    LatLng target = new LatLng(camera.target.latitude + (y - lastY) / scale, camera.target.longitude - (x - lastX) / scale);
                    camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
                    if (cameraChangeListener != null) {
                        cameraChangeListener.onCameraChange(camera);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    tap((int) x, (int) y);
                } else if (uiSettings.isScrollGesturesEnabled() && cameraChangeListener != null) {
                    cameraChangeListener.onCameraChangeFinish(camera);
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    private void tap(int x, int y) {
        if (infoWindowMarker != null && infoWindowRect().contains(x, y)) {
            if (infoWindowClickListener != null) {
                infoWindowClickListener.onInfoWindowClick(infoWindowMarker);
            }
            return;
        }
        Marker hit = null;
        for (int i = markers.size() - 1; i >= 0 && hit == null; i--) {
            Marker marker = markers.get(i);
            if (marker.isVisible() && iconRect(marker).contains(x, y)) {
                hit = marker;
            }
        }
        if (hit == null) {
            owner.hideInfoWindow(infoWindowMarker);
        } else if (markerClickListener == null || !markerClickListener.onMarkerClick(hit)) {
            // Unless the listener takes the click, the SDK opens the marker's info window.
            owner.showInfoWindow(hit);
        }
    }

    private Rect iconRect(Marker marker) {
        Point at = getProjection().toScreenLocation(marker.getPosition());
        int w = marker.getIcon().getWidth();
        int h = marker.getIcon().getHeight();
        int left = Math.round(at.x - marker.getAnchorU() * w);
        int top = Math.round(at.y - marker.getAnchorV() * h);
        return new Rect(left, top, left + w, top + h);
    }

    /** The info window stands centred over the top of its marker's icon. */
    private Rect infoWindowRect() {
        Rect icon = iconRect(infoWindowMarker);
        int w = infoWindow.getMeasuredWidth();
        int h = infoWindow.getMeasuredHeight();
        int left = icon.centerX() - w / 2;
        return new Rect(left, icon.top - h, left + w, icon.top);
    }
}
