/*
 * Wraps the AMap SDK map view behind the MapApi interface, translating the module's own types
 * (MarkerInfo, PolylineInfo, PolygonInfo, CameraState, GeoPoint2) into SDK objects and back.
 * onMapCreate must run before any drawing or camera method, because it caches the AMap instance
 * they all use and installs SDK callbacks. Those callbacks read the listener fields only when an
 * event fires, so the setters can be called before or after onMapCreate. Each SDK object created
 * is stored back into its info object, and later update, remove and info-window calls cast it back
 * to its SDK type. Every point passed to drawLine is added to boundsBuilder, which autoZoom and
 * getRouteLatLngBounds read to frame all drawn routes.
 */
package cc.ralnenex.mapmodule;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import cc.ralnenex.mapmodule.callback.CameraChangeListener;
import cc.ralnenex.mapmodule.callback.InfoWindowAdapter;
import cc.ralnenex.mapmodule.callback.InfoWindowClickListener;
import cc.ralnenex.mapmodule.callback.MapTouchListener;
import cc.ralnenex.mapmodule.callback.MarkerClickListener;
import cc.ralnenex.mapmodule.callback.ScreenShotListener;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * AMap map view
 */
public class AMapView extends MapView implements MapApi {
    public AMapView(Context context) {
        super(context);
        // Every constructor creates the bounds builder and the reusable camera state, so the
        // methods that read them never see null whichever constructor the layout inflater picks.
        boundsBuilder = new LatLngBounds.Builder();
        cameraState = new CameraState(new GeoCoordinate(0, 0));
    }

    private AMap map;
    private MapLoadedListener mapLoadedListener;
    private MarkerClickListener markerClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private InfoWindowClickListener infoWindowClickListener;
    private MapTouchListener mapTouchListener;
    private CameraChangeListener cameraChangeListener;

    /**
     * Builds the SDK LatLng with false as its third argument; addPolygon builds its points the
     * same way.
     */
    LatLng toLatLng(GeoPoint2 gpoint) {
        return new LatLng(gpoint.getLatitude(), gpoint.getLongitude(), false);
    }

    public AMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boundsBuilder = new LatLngBounds.Builder();
        cameraState = new CameraState(new GeoCoordinate(0, 0));

    }

    public AMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        boundsBuilder = new LatLngBounds.Builder();
        cameraState = new CameraState(new GeoCoordinate(0, 0));

    }

    @Override
    public void onMapCreate(Bundle savedInstanceState, Context context) {
        // The SDK view's onCreate must run before getMap() returns a usable map, so it comes
        // first.
        onCreate(savedInstanceState);
        if (map == null) {
            map = getMap();
        }

        // Each SDK callback below wraps one listener field and does nothing while that field is
        // null.
        getMap().setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                if (mapLoadedListener != null) {
                    mapLoadedListener.onMapLoaded();
                }
            }
        });
        getMap().setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                if (mapTouchListener != null) {
                    mapTouchListener.onTouch(motionEvent);
                }
            }
        });
        // When no click listener is set this returns false, which leaves the click to the map's
        // own handling; otherwise the listener's return value decides.
        getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (markerClickListener != null) {
                    // A fresh MarkerInfo carries only title, snippet and the SDK marker, not
                    // position, icon or rotation.
                    MarkerInfo markerInfo = new MarkerInfo();
                    markerInfo.setTitle(marker.getTitle());
                    markerInfo.setSnippet(marker.getSnippet());
                    markerInfo.setMarker(marker);
                    return markerClickListener.onMarkerClick(markerInfo);
                }
                return false;
            }
        });
        getMap().setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                if (infoWindowClickListener != null) {
                    MarkerInfo markerInfo = new MarkerInfo();
                    markerInfo.setTitle(marker.getTitle());
                    markerInfo.setSnippet(marker.getSnippet());
                    markerInfo.setMarker(marker);
                    infoWindowClickListener.onInfoWindowClick(markerInfo);
                }

            }
        });

        getMap().setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // Returns null when no adapter is set, and getInfoContents below always returns
                // null.
                if (infoWindowAdapter != null) {
                    MarkerInfo markerInfo = new MarkerInfo();
                    markerInfo.setSnippet(marker.getSnippet());
                    markerInfo.setTitle(marker.getTitle());
                    markerInfo.setMarker(marker);
                    return infoWindowAdapter.getInfoWindow(markerInfo);
                }
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
        getMap().setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (markerClickListener != null) {
                    MarkerInfo markerInfo = new MarkerInfo();
                    markerInfo.setTitle(marker.getTitle());
                    markerInfo.setSnippet(marker.getSnippet());
                    markerInfo.setMarker(marker);
                    return markerClickListener.onMarkerClick(markerInfo);
                }
                return false;
            }
        });
        getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                if (cameraChangeListener != null) {
                    // Both camera callbacks pass the same shared CameraState instance, updated in
                    // place, so a listener that keeps the reference will see later camera moves.
                    cameraChangeListener.onCameraChange(updateCameraState(cameraPosition));
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChangeFinish(updateCameraState(cameraPosition));

                }
            }
        });
    }

    /**
     * Single reusable camera snapshot, created in each constructor with a 0,0 location and filled
     * in by updateCameraState on every camera event.
     */
    CameraState cameraState;

    /**
     * Copies target, zoom and bearing from the SDK position into the shared state and returns that
     * same object rather than a copy.
     */
    CameraState updateCameraState(CameraPosition cameraPosition) {
        cameraState.getLoc().setLatitude(cameraPosition.target.latitude);
        cameraState.getLoc().setLongitude(cameraPosition.target.longitude);
        cameraState.setZoom(cameraPosition.zoom);
        cameraState.setBearing(cameraPosition.bearing);
        return cameraState;
    }

    @Override
    public void setOnMapChange(MapLoadedListener mapLoadedListener) {
        this.mapLoadedListener = mapLoadedListener;
    }

    private final String TAG = "AMapView";


    /**
     * Icon choice follows a fixed priority: a resource id greater than zero, then a bitmap, then
     * the SDK default marker. The value recorded as the icon hash code lets updateMarker tell
     * later whether the icon changed.
     */
    MarkerOptions toMarkerOptions(MarkerInfo markerInfo) {
        MarkerOptions markerOptions = new MarkerOptions().visible(markerInfo.isVisible())
                .position(toLatLng(markerInfo.getPosition()))
                .anchor(markerInfo.getAnchorX(), markerInfo.getAnchorY())
                .title(markerInfo.getTitle())
                .visible(markerInfo.isVisible())
                .snippet(markerInfo.getSnippet());
        if (markerInfo.getIcon_resource() > 0) {

            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), markerInfo.getIcon_resource())));
            // For a resource icon the recorded hash is the resource id itself, so a marker built
            // from resource 2131230900 stores 2131230900.
            markerInfo.setIconHashCode(markerInfo.getIcon_resource());
        } else if (markerInfo.getBm() != null) {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerInfo.getBm()));
            // For a bitmap icon the recorded hash is the bitmap's hashCode(), so handing in a
            // different Bitmap object later normally counts as a change.
            markerInfo.setIconHashCode(markerInfo.getBm().hashCode());

        } else {
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker());
            // Zero marks the default icon. Resource icons are only used when the id is above zero,
            // so zero cannot collide with them.
            markerInfo.setIconHashCode(0);
        }
        return markerOptions;
    }

    @Override
    public void showInfoWindow(MarkerInfo markerInfo) {
        // The stored marker handle is cast back to the SDK Marker; nothing happens if the marker
        // was never added.
        Marker marker = (Marker) markerInfo.getMarker();

        if (marker != null) {
            marker.showInfoWindow();
        }
    }

    @Override
    public void hideInfoWindow(MarkerInfo markerInfo) {
        Marker marker = (Marker) markerInfo.getMarker();

        if (marker != null) {
            marker.hideInfoWindow();
        }
    }

    @Override
    public void setMapBasicType(int type) {
        // Maps the module's numeric type codes onto SDK map types: 0, 3, 4 and 6 give navigation
        // style, 2 satellite and 5 night. Any other value, including 1 and negatives, falls back
        // to normal.
        switch (type) {
            case 0:
            case 3:
            case 4:
            case 6:
                map.setMapType(AMap.MAP_TYPE_NAVI);
                break;
            case 2:
                map.setMapType(AMap.MAP_TYPE_SATELLITE);
                break;
            case 5:
                map.setMapType(AMap.MAP_TYPE_NIGHT);
                break;

            default:
                map.setMapType(AMap.MAP_TYPE_NORMAL);
                break;
        }

    }

    @Override
    public void addMarker(MarkerInfo markerInfo) {
        // The map must already be cached by onMapCreate. Rotation is applied after creation
        // because the options built above do not carry it.
        Marker marker = map.addMarker(toMarkerOptions(markerInfo));
        marker.setRotateAngle(markerInfo.getRotateAngle());
        // Storing the SDK marker is what makes later updateMarker, setMarkerPosition, removeMarker
        // and info-window calls work on this MarkerInfo.
        markerInfo.setMarker(marker);
    }

    void addPolyline(PolylineInfo polylineInfo, List<LatLng> ptsLatlngs) {
        PolylineOptions polylineOptions = new PolylineOptions();
        // Lines are drawn geodesic, so long segments follow the earth's curve instead of a
        // straight screen line.
        Polyline line = map.addPolyline(polylineOptions
                .addAll(ptsLatlngs)
                .geodesic(true)
                .color(polylineInfo.getColor())
                .width(polylineInfo.getWidth())
                .setDottedLine(polylineInfo.isDottedLine())
                .zIndex(polylineInfo.getzIndex()));
        polylineInfo.setPolyline(line);
    }

    /**
     * Collects every point ever passed to either drawLine overload and is never reset here.
     * updateLine does not add to it, so framing covers only points drawn through drawLine.
     */
    LatLngBounds.Builder boundsBuilder;

    @Override
    public void drawLine(PolylineInfo polylineInfo, GeoPoint2... pts) {
        List<LatLng> ptsLatlngs = new ArrayList<LatLng>();
        for (GeoPoint2 geoPoint2 : pts) {
            LatLng latLon = toLatLng(geoPoint2);
            // Each point is included in the route bounds before drawing, even when the line itself
            // ends up unchanged.
            boundsBuilder.include(latLon);
            ptsLatlngs.add(latLon);
        }
        updatePolyline(polylineInfo, ptsLatlngs);

    }

    void updatePolyline(PolylineInfo polylineInfo, List<LatLng> ptsLatlngs) {
        // An empty point list leaves both the stored polyline and the map unchanged.
        if (ptsLatlngs.size() > 0) {
            if (polylineInfo.getPolyline() == null) {
                addPolyline(polylineInfo, ptsLatlngs);
            } else {
                Polyline polyline = (Polyline) polylineInfo.getPolyline();
                // Appends rather than replaces: with 3 old points and 2 new ones, a 5-point line
                // is drawn and then the old 3-point line is removed. Adding first and removing
                // second keeps a line on screen throughout.
                List<LatLng> oldPoints = polyline.getPoints();
                oldPoints.addAll(ptsLatlngs);
                addPolyline(polylineInfo, oldPoints);
                polyline.remove();
            }
        }
    }

    @Override
    public void drawLine(PolylineInfo polylineInfo, Iterable<GeoPoint2> points) {
        List<LatLng> ptsLatlngs = new ArrayList<LatLng>();
        for (GeoPoint2 geoPoint2 : points) {
            LatLng latLon = toLatLng(geoPoint2);
            boundsBuilder.include(latLon);

            ptsLatlngs.add(latLon);
        }
        updatePolyline(polylineInfo, ptsLatlngs);
    }

    @Override
    public void updateLine(PolylineInfo polyLineInDb, Iterable<GeoPoint2> points) {
        List<LatLng> ptsLatlngs = new ArrayList<LatLng>();
        for (GeoPoint2 geoPoint2 : points) {
            ptsLatlngs.add(toLatLng(geoPoint2));
        }
        // The old line is removed even when the new point list is empty. In that case no new line
        // is drawn and the info object keeps pointing at the removed polyline.
        if (polyLineInDb.getPolyline() != null) {
            ((Polyline) polyLineInDb.getPolyline()).remove();
        }
        if (ptsLatlngs.size() > 0) {
            addPolyline(polyLineInDb, ptsLatlngs);
        }
    }

    @Override
    public void animateCamera(CameraState cameraState) {
        map.animateCamera(toCameraUpdate(cameraState));
    }

    /**
     * Tilt is always forced to 0. A null zoom or location in the state keeps the map's current
     * value, so a state with only a location moves the view without changing the zoom.
     */
    CameraUpdate toCameraUpdate(CameraState cameraState) {
        CameraPosition.Builder builder = new CameraPosition.Builder()
                .bearing(cameraState.getBearing())
                .tilt(0);
        // Zoom is a nullable Float here so that "not given" can be told apart from a real zoom of
        // 0.
        Float zoom = null;
        if (cameraState.getZoom() != null) {
            zoom = cameraState.getZoom();
        } else {
            if (map.getCameraPosition() != null) {
                zoom = map.getCameraPosition().zoom;
            }
        }
        if (zoom != null) {
            builder.zoom(zoom);
        }
        if (cameraState.getLoc() != null) {
            builder.target(toLatLng(cameraState.getLoc()));
        } else if (map.getCameraPosition() != null) {
            builder.target(map.getCameraPosition().target);
        }
        return CameraUpdateFactory.newCameraPosition(builder.build());
    }

    @Override
    public void moveCamera(CameraState cameraState) {
        map.moveCamera(toCameraUpdate(cameraState));
    }


    @Override
    public void animateCamera(float dx, float dy) {

    }

    @Override
    public void setZoomControlsEnabled(boolean enabled) {
        map.getUiSettings().setZoomControlsEnabled(enabled);
    }

    /**
     * Frames every point gathered by drawLine into a view of the given width and height with pixel
     * padding, animated or immediate as the config says.
     */
    @Override
    public void autoZoom(ZoomConfig config) {
        float paddingRatio = config.getPaddingVerticalRatio();
        try {
            // build() throws when no point has been included yet; the catch below logs that case
            // and leaves the camera where it is.
            LatLngBounds bl = boundsBuilder.build();
            if (paddingRatio != 0) {
                double laNo = bl.northeast.latitude;
                double laSo = bl.southwest.latitude;
                // Extends only the north edge by ratio times the latitude span: north + ratio ×
                // (north − south). With south 30, north 31 and ratio 0.5 this gives 31.5, which
                // leaves extra room above the route.
                double verticalPadding = (1 + paddingRatio) * laNo - paddingRatio * laSo;
                LatLng verticalLatLng = new LatLng(verticalPadding, bl.northeast.longitude);
                bl = new LatLngBounds(bl.southwest, verticalLatLng);
            }
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bl, config.getWidth(), config.getHeight(), config.getPadding());
            if (config.isNeedAnimate()) {
                map.animateCamera(cameraUpdate);
            } else {
                map.moveCamera(cameraUpdate);
            }
        } catch (Exception ex) {
            Log.e(TAG, "autoZoom error:" + ex.getMessage());
        }

    }

    @Override
    public void setMarkerPosition(MarkerInfo markerInfo, GeoPoint2 gp2) {
        if (markerInfo.getMarker() != null) {
            markerInfo.setPosition(gp2);
            Marker marker = (Marker) markerInfo.getMarker();
            marker.setRotateAngle(markerInfo.getRotateAngle());
            marker.setPosition(toLatLng(gp2));
            marker.setTitle(markerInfo.getTitle());
            marker.setSnippet(markerInfo.getSnippet());

        }
    }

    /**
     * Pushes every field of the MarkerInfo onto its existing SDK marker. The icon is rebuilt only
     * when the recorded hash differs from the current source, which avoids decoding the same
     * resource again on every update.
     */
    @Override
    public void updateMarker(MarkerInfo markerInfo) {
        if (markerInfo.getMarker() != null) {
            Marker marker = (Marker) markerInfo.getMarker();
            marker.setVisible(markerInfo.isVisible());
            marker.setRotateAngle(markerInfo.getRotateAngle());

            marker.setPosition(toLatLng(markerInfo.getPosition()));
            marker.setTitle(markerInfo.getTitle());
            marker.setSnippet(markerInfo.getSnippet());
            if (markerInfo.getIcon_resource() > 0) {
                if (markerInfo.getIconHashCode() != markerInfo.getIcon_resource()) {

                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), markerInfo.getIcon_resource())));
                    markerInfo.setIconHashCode(markerInfo.getIcon_resource());
                }
            } else if (markerInfo.getBm() != null) {
                if (markerInfo.getIconHashCode() != markerInfo.getBm().hashCode()) {
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(markerInfo.getBm()));
                    markerInfo.setIconHashCode(markerInfo.getBm().hashCode());
                }

            } else {
                // Switches back to the default icon only when a custom icon had been set, meaning
                // the recorded hash was non-zero.
                if (markerInfo.getIconHashCode() != 0) {
                    marker.setIcon(BitmapDescriptorFactory.defaultMarker());
                    markerInfo.setIconHashCode(0);
                }

            }
        }

    }

    @Override
    public boolean equal(MarkerInfo markerInfo, Object marker) {

        return false;
    }

    @Override
    public void clear() {

    }

    @Override
    public void removePolyLine(PolylineInfo polyLineInDb) {
        // Accepts a null info object or one whose line was never drawn; the info object keeps its
        // reference after removal.
        if (polyLineInDb != null) {
            Polyline polyline = (Polyline) polyLineInDb.getPolyline();
            if (polyline != null) {
                polyline.remove();
            }
        }
    }

    @Override
    public void removeMarker(MarkerInfo... markerInfos) {
        // Entries without an SDK marker are skipped. The MarkerInfo keeps its reference to the
        // removed marker.
        for (MarkerInfo markerInfo : markerInfos) {
            if (markerInfos != null) {
                if (markerInfo.getMarker() != null) {
                    Marker marker = (Marker) markerInfo.getMarker();
                    if (marker != null) {
                        marker.remove();
                    }
                }
            }
        }

    }

    @Override
    public void showMyLocation() {

    }

    @Override
    public GeoCoordinate getCenterTarget() {
        return null;
    }

    @Override
    public void onMapDestroy() {
        if (map != null) {
            map.clear();
        }
        onDestroy();
    }

    /**
     * This and the next two methods forward host lifecycle events to the SDK view, which needs
     * them to pause, resume and save map state correctly.
     */
    @Override
    public void onMapPause() {
        onPause();
    }

    @Override
    public void onMapResume() {
        onResume();
    }

    @Override
    public void onMapSaveInstanceState(Bundle bundle) {
        onSaveInstanceState(bundle);
    }

    @Override
    public void addPolygon(PolygonInfo polygonInfo) {
        List<LatLng> pointLatlngs = new ArrayList<LatLng>();
        for (GeoPoint2 point : polygonInfo.getPoints()) {
            pointLatlngs.add(new LatLng(point.getLatitude(), point.getLongitude(), false));
        }
        map.addPolygon(new PolygonOptions()
                .addAll(pointLatlngs)
                .zIndex(polygonInfo.getzIndex())
                .fillColor(polygonInfo.getFillColor())
                .strokeColor(polygonInfo.getStrokeColor())
                .strokeWidth(polygonInfo.getStrokeWidth()));

    }

    GeoCoordinate toGeoCoordinate(LatLng latLng) {
        return new GeoCoordinate(latLng.latitude, latLng.longitude);
    }

    @Override
    public RegionBounds getScreenLatLngBounds() {
        VisibleRegion region = map.getProjection().getVisibleRegion();
        GeoCoordinate nearLeft = toGeoCoordinate(region.nearLeft);
        GeoCoordinate nearLerRight = toGeoCoordinate(region.nearRight);
        GeoCoordinate farLeft = toGeoCoordinate(region.farLeft);
        GeoCoordinate farRight = toGeoCoordinate(region.farRight);
        LatLonBounds latLonBounds = new LatLonBounds(toGeoCoordinate(region.latLngBounds.southwest), toGeoCoordinate(region.latLngBounds.northeast));
        return new RegionBounds(nearLeft, nearLerRight, farLeft, farRight, latLonBounds);
    }

    @Override
    public Point toScreenLocation(GeoPoint2 gpoint) {
        // Converts between geographic and pixel coordinates using the current projection, so the
        // result depends on the camera at the moment of the call.
        return map.getProjection().toScreenLocation(this.toLatLng(gpoint));
    }

    @Override
    public GeoCoordinate fromScreenLocation(Point point) {
        return this.toGeoCoordinate(map.getProjection().fromScreenLocation(point));
    }


    @Override
    public RegionBounds getRouteLatLngBounds() {
        LatLngBounds bounds;
        try {
            bounds = boundsBuilder.build();
        } catch (IllegalStateException ex) { // no line drawn yet
            return null;
        }
        LatLng southwest = bounds.southwest;
        LatLng northeast = bounds.northeast;

        LatLonBounds latLonBounds = new LatLonBounds(
                toGeoCoordinate(southwest),
                toGeoCoordinate(northeast));
        return new RegionBounds(null, null, null, null, latLonBounds);
    }

    @Override
    public void setScrollGesturesEnabled(boolean enabled) {
        map.getUiSettings().setScrollGesturesEnabled(enabled);
    }

    @Override
    public void setAllGesturesEnabled(boolean enabled) {
        map.getUiSettings().setAllGesturesEnabled(enabled);

    }

    @Override
    public void zoom(boolean isZoomIn) {
        // Steps one zoom level in or out with animation, keeping the current center.
        map.animateCamera(isZoomIn ? CameraUpdateFactory.zoomIn() : CameraUpdateFactory.zoomOut());
    }

    @Override
    public void setInfoWindowAdapter(InfoWindowAdapter infoWindowAdapter) {
        this.infoWindowAdapter = infoWindowAdapter;
    }

    @Override
    public void setMarkerClickListener(MarkerClickListener markerClickListener) {
        this.markerClickListener = markerClickListener;
    }

    @Override
    public void setInfoWindowClickListener(InfoWindowClickListener infoWindowClickListener) {
        this.infoWindowClickListener = infoWindowClickListener;
    }

    @Override
    public void setOnMapTouchListener(MapTouchListener mapTouchListener) {
        this.mapTouchListener = mapTouchListener;
    }

    @Override
    public void setOnMapScreenShotListener(final ScreenShotListener listener) {
        getMap().getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap, int status) {

            }

            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                if (listener != null) {
                    listener.onMapScreenShotListener(bitmap);
                }
            }
        });
    }

    @Override
    public void moveCamera(GeoPoint2 gPoint) {
        // Changes only the map center and keeps the current zoom, bearing and tilt, unlike the
        // CameraState overload, which rebuilds the whole camera position.
        LatLng latLng = new LatLng(gPoint.getLatitude(), gPoint.getLongitude());
        map.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    @Override
    public void setOnCameraChangeListener(CameraChangeListener cameraChangeListener) {
        this.cameraChangeListener = cameraChangeListener;
    }

    @Override
    public GeoCoordinate getCameraPosition() {
        // Reads the live camera target each time, not the shared camera state that the change
        // callbacks fill in.
        LatLng target = map.getCameraPosition().target;
        return new GeoCoordinate(target.latitude, target.longitude);
    }

    @Override
    public void setMarkerToTop(MarkerInfo markerInfo) {
        // Brings an added marker above others on the map; does nothing if no SDK marker is
        // attached.
        if (markerInfo.getMarker() != null) {
            Marker marker = (Marker) markerInfo.getMarker();
            marker.setToTop();
        }
    }
}
