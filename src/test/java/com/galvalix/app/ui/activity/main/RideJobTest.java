package com.galvalix.app.ui.activity.main;

import static com.galvalix.app.AppTestSupport.texts;
import static com.galvalix.app.AppTestSupport.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import cc.ralnenex.loc.db.GeoPoint;
import cc.ralnenex.loc.db.GeoPoint_Table;
import cc.ralnenex.loc.db.GeoRoute;
import cc.ralnenex.loc.db.GeoRoute_Table;
import cc.ralnenex.loc.service.LocService;
import cc.ralnenex.mapmodule.LatLonBounds;

import com.galvalix.app.AppTestSupport;
import com.galvalix.app.R;
import com.galvalix.app.injection.NetModule;
import com.galvalix.app.model.dto.Itinerary;
import com.galvalix.app.ui.activity.CodeScanActivity;
import com.galvalix.app.ui.activity.ItineraryDetailActivity;
import com.galvalix.app.ui.activity.ItineraryMapActivity;
import com.galvalix.app.ui.activity.NavigationActivity;
import com.galvalix.app.ui.activity.PayActivity;
import com.galvalix.server.AppServer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

// The ride jobs from the main screen against the server replacement: scan a bike's QR code (the camera's frame decoded by the
// capture), ride while GPS fixes land in the route, the bike's lock closes and payment opens, the trip's map draws the
// route; pause, resume with the same bike (another is refused), pause again and end from the pause screen.
@RunWith(RobolectricTestRunner.class)
public class RideJobTest {
    /**
     * A bike's QR code is this prefix followed by the bike number. The test shows a code without
     * the prefix being refused as a wrong QR code.
     */
    private static final String BIKE_URL = "http://www.bikeshare.example/app/";
    private static AppServer server;
    private ActivityController<NavigationActivity> nav;
    private Intent scanRequest;
    /**
     * The number of fixes sent so far in this test. Each new fix is stamped 20 s after the
     * previous one.
     */
    private int fixes;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(NetModule.SERVER_PROPERTY);
    }

    @Test
    public void unlockRideAndLockRecordTheRouteAndOpenPayment() throws Exception {
        CodeScanActivity scan = openMainAndScan("13800000111");
        frame(scan, "http://example.org/bike/7");
        pump(() -> dialog(scan) != null, null);
        assertEquals("错误的二维码:http://example.org/bike/7", ((android.widget.TextView) dialog(scan).findViewById(android.R.id.message)).getText().toString());
        click(dialog(scan), DialogInterface.BUTTON_POSITIVE);
        unlock(scan, "0592000001");
        // the riding card: bike, minutes ridden, fare estimate
        pump(() -> texts(nav.get()).containsAll(Arrays.asList("正在使用单车编号0592000001", "1", "分钟", "1.0")), null);
        int id = user().getItinerary().getId();
        // Three fixes 0.0009° of latitude apart (about 100 m each), heading north. These three
        // make up the recorded route.
        for (int k = 1; k <= 3; k++) {
            fix(24.4905 + 0.0009 * k, 118.1402);
        }

        server.lockClosed("0592000001");
        Thread.sleep(6000); // the lock check (every 5 s, on its own thread) finds the bike locked; the main thread waits
        // Nothing has started while the main thread slept. The payment screen appears once
        // nextStarted runs the looper.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        Intent pay = nextStarted(PayActivity.class);
        assertEquals(id, pay.getIntExtra("itineraryId", 0));
        assertTrue(pay.getIntExtra("orderId", 0) > 0);
        assertFalse(texts(nav.get()).contains("正在使用单车编号0592000001"));
        // The fourth fix is at 24.4941. It must not be added to the route.
        fix(24.4905 + 0.0009 * 4, 118.1402); // after the ride: not recorded
        List<GeoPoint> route = SQLite.select().from(GeoPoint.class).where(GeoPoint_Table.route_index.eq(String.valueOf(id))).queryList();
        assertEquals(3, route.size());
        // The route's end time is set once the bike locks.
        assertTrue(SQLite.select().from(GeoRoute.class).where(GeoRoute_Table.route_index.eq(String.valueOf(id))).querySingle().getEnd_time() > 0);

        Activity detail = Robolectric.buildActivity(ItineraryDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ItineraryDetailActivity.class).putExtra("itinerary", user().getItinerary())).setup().get();
        ArrayList<View> action = new ArrayList<>();
        detail.getWindow().getDecorView().findViewsWithText(action, "轨迹", View.FIND_VIEWS_WITH_TEXT);
        action.get(0).performClick();
        Intent map = nextStarted(ItineraryMapActivity.class);
        assertEquals(String.valueOf(id), map.getStringExtra("id"));
        ItineraryMapActivity.FragmentChild drawn = (ItineraryMapActivity.FragmentChild) Robolectric.buildActivity(ItineraryMapActivity.class, map)
                .setup().get().getSupportFragmentManager().findFragmentByTag(ItineraryMapActivity.FragmentChild.class.getName());
        pump(() -> { // the route is read on an io thread, then drawn
            try {
                return drawn.mapView.getRouteLatLngBounds() != null;
            } catch (IllegalStateException nothingDrawnYet) {
                return false;
            }
        }, null);
        // The route runs north, so its first point gives the southwest corner's latitude (24.4914)
        // and its third the northeast corner's (24.4932).
        LatLonBounds bounds = drawn.mapView.getRouteLatLngBounds().latLonBounds;
        assertEquals(route.get(0).getLatitude(), bounds.southwest.getLatitude(), 1e-6);
        assertEquals(route.get(2).getLatitude(), bounds.northeast.getLatitude(), 1e-6);
    }

    @Test
    public void pauseResumeWithTheSameBikeThenEndFromThePauseScreen() throws Exception {
        unlock(openMainAndScan("13800000112"), "0592000002");
        pause();
        assertTrue(texts(nav.get()).contains("临时停车中,车辆为你保留"));
        assertTrue(((TextView) pauseScreen().findViewById(R.id.tv_time_info)).getText().toString().contains("自动结账"));
        Itinerary paused = user().getItinerary(), passed = parcelled(paused); // as a screen hands it on
        assertTrue(paused.getPause_id() > 0 && paused.get_start_time() > 0);
        assertEquals(paused.getPause_id(), passed.getPause_id());
        assertEquals(paused.get_pause_end_time(), passed.get_pause_end_time());
        assertEquals(paused.get_start_time(), passed.get_start_time());
        CodeScanActivity scan = scan(pauseScreen().findViewById(R.id.btn_resume));
        frame(scan, BIKE_URL + "0592000004");
        // Another bike during a paused ride is refused at scan time, before any unlock runs.
        assertEquals("当前行程进行中,无法使用其他车辆", ShadowToast.getTextOfLatestToast());
        pumpFor(1500); // the preview restarts
        unlock(scan, "0592000002");
        // Resuming clears the pause id and removes the pause screen.
        assertEquals(0, user().getItinerary().getPause_id());
        assertEquals(null, pauseScreen());

        pause();
        pauseScreen().findViewById(R.id.btn_stop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(dialog(nav.get()), DialogInterface.BUTTON_POSITIVE);
        Intent pay = nextStarted(PayActivity.class);
        assertEquals(user().getItinerary().getOrder_id(), pay.getIntExtra("orderId", 0));
        assertTrue(user().getItinerary().getOrder_id() > 0);
    }

    private static Itinerary parcelled(Itinerary itinerary) {
        Parcel parcel = Parcel.obtain();
        itinerary.writeToParcel(parcel, 0);
        // Rewinds to the start; otherwise createFromParcel would read from the end of the written
        // data.
        parcel.setDataPosition(0);
        return Itinerary.CREATOR.createFromParcel(parcel);
    }

    /** A certified rider on the main screen, with a first fix and the route service running; the scan button pressed. */
    private CodeScanActivity openMainAndScan(String phone) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        AppTestSupport.signIn(server, phone);
        AppTestSupport.certify(server, phone);
        nav = Robolectric.buildActivity(NavigationActivity.class).setup();
        // The route service is created by hand from the intent the main screen queued, because
        // Robolectric does not run started services.
        Robolectric.buildService(LocService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        pump(() -> { // the main screen asks for fixes from an io thread: fix until one lands
            fix(24.4900, 118.1400);
            return user().getLoc() != null;
        }, null);
        return scan(nav.get().findViewById(R.id.rl_scan_button));
    }

    private CodeScanActivity scan(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The request intent is kept so the scan result can be delivered against it.
        scanRequest = shadowOf(nav.get()).getNextStartedActivityForResult().intent;
        // The same launch is also recorded as a plain start. Taking it off keeps later lookups
        // from seeing CodeScanActivity.
        shadowOf(nav.get()).getNextStartedActivity();
        // The main screen stays paused while the scanner is in front. unlock() resumes it.
        nav.pause();
        return Robolectric.buildActivity(CodeScanActivity.class, scanRequest).setup().get();
    }

    /** Shows the bike's QR code to the camera; the unlock (or resume) runs and its result goes back to the main screen. */
    private void unlock(CodeScanActivity scan, String bikeNo) throws Exception {
        frame(scan, BIKE_URL + bikeNo);
        pump(scan::isFinishing, scan);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        shadowOf(nav.get()).receiveResult(scanRequest, Activity.RESULT_OK, null);
        nav.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pause() throws Exception {
        nav.get().findViewById(R.id.btn_pause).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(dialog(nav.get()), DialogInterface.BUTTON_POSITIVE);
        pump(() -> pauseScreen() != null, null);
    }

    private View pauseScreen() {
        for (Fragment f : nav.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentPauseIntinerary) {
                return f.getView();
            }
        }
        return null;
    }

    /** One camera frame (NV21) with the QR code in the capture's framing rectangle. */
    private static void frame(CodeScanActivity scan, String text) throws Exception {
        Camera camera = scan.getCameraManager().camera;
        Camera.Size size = camera.getParameters().getPreviewSize();
        Rect r = scan.getCameraManager().getFramingRectInPreview();
        // NV21 is a full luminance plane followed by half as many chroma bytes. For example,
        // 640×480 gives 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        // 255 is white luminance. Only the luminance plane is written below.
        java.util.Arrays.fill(nv21, (byte) 255);
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, r.width(), r.height());
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // Each module pixel goes to one luminance byte, offset by the framing rectangle's
                // top and left.
                nv21[(r.top + y) * size.width + r.left + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        shadowOf(camera).invokePreviewCallback(nv21);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A GPS fix, 20 s after the previous one. */
    private void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Both clocks move 20 s per fix. The fourth fix, for example, is stamped 60,000 ms and
        // 60,000,000,000 ns ahead. fixes increments only on the next line, so both stamps use the
        // same count.
        location.setTime(System.currentTimeMillis() + fixes * 20000L);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() + fixes++ * 20000000000L);
        location.setSpeed(5f);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialog(FragmentActivity activity) {
        // Dialogs are shown as a fragment tagged "dialog". This returns null when none is up.
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextStarted(Class<?> screen) throws Exception {
        List<Intent> started = new ArrayList<>();
        pump(() -> {
            // Every queued start is drained and only those for this class are kept. The rest are
            // lost to later lookups.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent().getClassName().equals(screen.getName())) {
                    started.add(i);
                }
            }
            return !started.isEmpty();
        }, null);
        // Only the first match is returned. Later matches are dropped.
        return started.get(0);
    }

    /** Runs the main looper and its clock (animations), drawing the screen as a display would, until the condition holds. */
    private static void pump(Callable<Boolean> condition, Activity drawn) throws Exception {
        // A 30 s limit in real time, not looper time.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round advances the looper clock 100 ms, so delayed posts and animations run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (drawn != null) {
                View screen = drawn.getWindow().getDecorView();
                screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
            }
            // A short real sleep gives background threads time to progress between rounds.
            Thread.sleep(20);
        }
    }

    private static void pumpFor(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        // Waits in real time while the looper keeps running.
        pump(() -> System.currentTimeMillis() > end, null);
    }
}
