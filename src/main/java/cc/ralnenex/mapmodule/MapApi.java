/*
 * Defines every map operation the screens use, so screens depend on this interface and on app-side
 * descriptors such as MarkerInfo, PolygonInfo and CameraState rather than on SDK types. Positions
 * pass as GeoPoint2 in the datum the map shows. The SDK marker that addMarker creates is kept
 * inside its MarkerInfo, which the later marker calls take back.
 */
package cc.ralnenex.mapmodule;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;

import cc.ralnenex.mapmodule.callback.CameraChangeListener;
import cc.ralnenex.mapmodule.callback.InfoWindowAdapter;
import cc.ralnenex.mapmodule.callback.InfoWindowClickListener;
import cc.ralnenex.mapmodule.callback.MapTouchListener;
import cc.ralnenex.mapmodule.callback.MarkerClickListener;
import cc.ralnenex.mapmodule.callback.ScreenShotListener;

/** The map as the screens drive it, whatever map SDK is behind (AMapView for AMap). */
public interface MapApi {
    /**
     * Lifecycle entry points named like the host's callbacks; the create call also takes a
     * Context.
     */
    void onMapCreate(Bundle savedInstanceState, Context context);

    void onMapDestroy();

    void onMapPause();

    void onMapResume();

    void onMapSaveInstanceState(Bundle bundle);

    void setOnMapChange(MapLoadedListener mapLoadedListener);

    void setMapBasicType(int type);

    void setZoomControlsEnabled(boolean enabled);

    void setScrollGesturesEnabled(boolean enabled);

    void setAllGesturesEnabled(boolean enabled);

    /**
     * addMarker stores the created SDK marker in the MarkerInfo; updateMarker, setMarkerPosition,
     * setMarkerToTop, the info-window calls and removeMarker then act on that stored object.
     */
    void addMarker(MarkerInfo markerInfo);

    void updateMarker(MarkerInfo markerInfo);

    void setMarkerPosition(MarkerInfo markerInfo, GeoPoint2 gp2);

    void setMarkerToTop(MarkerInfo markerInfo);

    void removeMarker(MarkerInfo... markerInfos);

    /**
     * Compares a MarkerInfo with a raw SDK marker object, since MarkerInfo holds its marker only
     * as Object.
     */
    boolean equal(MarkerInfo markerInfo, Object marker);

    void showInfoWindow(MarkerInfo markerInfo);

    void hideInfoWindow(MarkerInfo markerInfo);

    void drawLine(PolylineInfo polylineInfo, GeoPoint2... pts);

    void drawLine(PolylineInfo polylineInfo, Iterable<GeoPoint2> points);

    void updateLine(PolylineInfo polyLineInDb, Iterable<GeoPoint2> points);

    void removePolyLine(PolylineInfo polyLineInDb);

    void addPolygon(PolygonInfo polygonInfo);

    void clear();

    void animateCamera(CameraState cameraState);

    void animateCamera(float dx, float dy);

    void moveCamera(CameraState cameraState);

    void moveCamera(GeoPoint2 gPoint);

    void autoZoom(ZoomConfig config);

    void zoom(boolean isZoomIn);

    void showMyLocation();

    GeoCoordinate getCenterTarget();

    GeoCoordinate getCameraPosition();

    RegionBounds getScreenLatLngBounds();

    RegionBounds getRouteLatLngBounds();

    Point toScreenLocation(GeoPoint2 gpoint);

    GeoCoordinate fromScreenLocation(Point point);

    void setInfoWindowAdapter(InfoWindowAdapter infoWindowAdapter);

    void setMarkerClickListener(MarkerClickListener markerClickListener);

    void setInfoWindowClickListener(InfoWindowClickListener infoWindowClickListener);

    void setOnMapTouchListener(MapTouchListener mapTouchListener);

    void setOnMapScreenShotListener(ScreenShotListener listener);

    void setOnCameraChangeListener(CameraChangeListener cameraChangeListener);
}
