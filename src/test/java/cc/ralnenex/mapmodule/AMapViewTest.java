/*
 * Drives AMapView under Robolectric. The set-up creates it inside an activity, loads the map and
 * records where the camera comes to rest. The tests tap markers and their info windows through
 * real touch events and fit the camera to a drawn route with autoZoom. They also check a camera
 * state without a place, route bounds before any line, and the camera kept across a saved and
 * restored state.
 */
package cc.ralnenex.mapmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cc.ralnenex.mapmodule.callback.CameraChangeListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

// AMapView driven the way BaseMapFragment.initMap, MainPresenter and ItineraryMapActivity drive it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AMapViewTest {
    private Activity activity;
    private MapApi mapView;
    private boolean loaded;
    /**
     * Set by the listener each time the camera stops; autoZoom's result is checked against it.
     */
    private CameraState cameraAtRest;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        mapView = new AMapView(activity);
        activity.setContentView((View) mapView);
        // loaded turns true once the map reports its change; the first test expects it after the
        // looper idles.
        mapView.setOnMapChange(() -> loaded = true);
        mapView.onMapCreate(null, activity);
        mapView.setZoomControlsEnabled(false);
        mapView.setOnCameraChangeListener(new CameraChangeListener() {
            @Override
            public void onCameraChangeFinish(CameraState cameraState) {
                cameraAtRest = cameraState;
            }
        });
        mapView.setMapBasicType(6);
        // Lets posted work run, so the map has loaded before any test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void markerIsFoundAgainByClickAndOpensItsInfoWindow() {
        assertTrue(loaded);
        // The markers below sit near this centre, so both are on screen at zoom 16.
        mapView.moveCamera(new CameraState(new GeoCoordinate(24.4798, 118.0894)).setZoom(16f));
        MarkerInfo nearest = bike(new GeoCoordinate(24.4800, 118.0890), "minDistance");
        MarkerInfo other = bike(new GeoCoordinate(24.4790, 118.0900), "");
        List<String> clicked = new ArrayList<>();
        List<String> windowClicks = new ArrayList<>();
        // Returning false lets the map go on with its own handling of the click.
        mapView.setMarkerClickListener(m -> {
            clicked.add(m.getTitle());
            return false;
        });
        mapView.setInfoWindowAdapter(m -> {
            TextView window = new TextView(activity);
            window.setText("bike " + m.getTitle());
            return window;
        });
        mapView.setInfoWindowClickListener(m -> windowClicks.add(m.getTitle()));

        tap(mapView.toScreenLocation(nearest.getPosition()));
        tap(mapView.toScreenLocation(other.getPosition()));
        // A tap far from both markers must reach neither listener.
        tap(new Point(1, 1));
        assertEquals(2, clicked.size());
        assertEquals("minDistance", clicked.get(0));
        assertEquals("", clicked.get(1));

        // MainPresenter opens the nearest bike's window; it stands just above the icon and takes clicks
        Point at = mapView.toScreenLocation(nearest.getPosition());
        mapView.showInfoWindow(nearest);
        // 40 px above the icon falls on the window, not the marker.
        tap(new Point(at.x, at.y - 40));
        assertEquals("minDistance", windowClicks.get(0));
        mapView.removeMarker(nearest);
        tap(at);
        // Still two: a removed marker no longer answers taps.
        assertEquals(2, clicked.size());
    }

    @Test
    public void autoZoomBringsTheCameraOverTheDrawnRoute() {
        List<GeoPoint2> route = new ArrayList<>();
        route.add(new GeoCoordinate(24.470, 118.080));
        route.add(new GeoCoordinate(24.478, 118.095));
        route.add(new GeoCoordinate(24.492, 118.101));
        PolylineInfo line = new PolylineInfo();
        line.setColor(0xffff0000);
        line.setWidth(10f);
        mapView.drawLine(line, route);
        View view = (View) mapView;
        mapView.autoZoom(new ZoomConfig(view.getWidth(), view.getHeight()));

        GeoCoordinate centre = mapView.getCameraPosition();
        // The centre of the route's box: (24.470 + 24.492) / 2 = 24.481 and (118.080 + 118.101) /
        // 2 = 118.0905.
        assertEquals(24.481, centre.getLatitude(), 1e-9);
        assertEquals(118.0905, centre.getLongitude(), 1e-9);
        assertEquals(centre.getLatitude(), cameraAtRest.getLoc().getLatitude(), 1e-9);
        int maxX = 0;
        int maxY = 0;
        for (GeoPoint2 point : route) {
            Point p = mapView.toScreenLocation(point);
            assertTrue(p.x >= 0 && p.x <= view.getWidth() && p.y >= 0 && p.y <= view.getHeight());
            maxX = Math.max(maxX, p.x);
            maxY = Math.max(maxY, p.y);
        }
        // zoomed in as far as the route allows: it reaches an edge of the screen
        assertTrue(maxX >= view.getWidth() - 2 || maxY >= view.getHeight() - 2);
        // Screen to map and back lands within 1e-4 degrees of the start.
        GeoCoordinate back = mapView.fromScreenLocation(mapView.toScreenLocation(route.get(1)));
        assertEquals(24.478, back.getLatitude(), 1e-4);

        // padding and extra room above: the route moves down and off the edges
        mapView.autoZoom(new ZoomConfig(view.getWidth(), view.getHeight()).setPadding(40).setPaddingVerticalRatio(0.5f));
        // Room above moves the camera north, which pushes the route down the screen.
        assertTrue(mapView.getCameraPosition().getLatitude() > centre.getLatitude());
        Point top = mapView.toScreenLocation(route.get(2));
        // The northernmost point now sits below the 40 px padding.
        assertTrue(top.y > 40);
    }

    // The clicked marker's info reaches its marker; a camera state without a place keeps the map's place; no route's
    // bounds before a line is drawn; the camera survives a recreation through the saved state.
    @Test
    public void clickedMarkerCameraWithoutPlaceAndSavedState() {
        mapView.moveCamera(new CameraState(new GeoCoordinate(24.4798, 118.0894)).setZoom(16f));
        MarkerInfo marker = bike(new GeoCoordinate(24.4800, 118.0890), "b");
        List<String> windowClicks = new ArrayList<>();
        mapView.setInfoWindowAdapter(m -> {
            TextView window = new TextView(activity);
            window.setText("bike");
            return window;
        });
        mapView.setMarkerClickListener(m -> {
            // This listener opens the window itself and returns true, so the map opens none.
            mapView.showInfoWindow(m);
            return true;
        });
        mapView.setInfoWindowClickListener(m -> {
            windowClicks.add(m.getTitle());
            mapView.hideInfoWindow(m);
        });
        Point at = mapView.toScreenLocation(marker.getPosition());
        tap(at);
        // The first tap on the window hides it, so the second one lands on nothing.
        tap(new Point(at.x, at.y - 40));
        tap(new Point(at.x, at.y - 40));
        assertEquals(1, windowClicks.size());

        mapView.moveCamera(new CameraState(null).setZoom(12f));
        // A null place with a zoom keeps the earlier centre.
        assertEquals(24.4798, mapView.getCameraPosition().getLatitude(), 1e-9);
        // No line has been drawn in this test, so there are no route bounds.
        assertNull(mapView.getRouteLatLngBounds());

        Bundle state = new Bundle();
        mapView.onMapSaveInstanceState(state);
        MapApi recreated = new AMapView(activity);
        // The new view reads the saved camera from the bundle.
        recreated.onMapCreate(state, activity);
        assertEquals(118.0894, recreated.getCameraPosition().getLongitude(), 1e-9);
    }

    private MarkerInfo bike(GeoCoordinate position, String title) {
        MarkerInfo marker = new MarkerInfo();
        // Anchored at its centre, so the point from toScreenLocation hits the middle of the icon.
        marker.setAnchorX(0.5f).setAnchorY(0.5f).setPosition(position);
        marker.setTitle(title);
        mapView.addMarker(marker);
        // Each helper marker starts with its window hidden.
        mapView.hideInfoWindow(marker);
        return marker;
    }

    private void tap(Point at) {
        long now = SystemClock.uptimeMillis();
        View view = (View) mapView;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        // Down, then up at the same point 50 ms later, with no modifier keys: a single tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
    }
}
