/*
 * Robolectric tests of NavigationActivity and FragmentAround against one AppServer per class:
 * location and bike markers on the map, sensor rotation, the open-ride and unpaid-ride dialogs,
 * notices and the drawer menu. GPS readings enter through the shadow LocationManager, and
 * addresses come from the FoundAddress geocoder shadow. Each started screen is recorded for
 * teardown after the test. Marker and polygon state is read from private fields by reflection,
 * through field().
 */
package com.galvalix.app.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.ralnenex.mapmodule.GeoCoordinate;
import cc.ralnenex.mapmodule.MarkerInfo;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolygonOptions;
import com.galvalix.app.AppTestSupport;
import com.galvalix.app.R;
import com.galvalix.app.injection.NetModule;
import com.galvalix.app.model.dto.Index;
import com.galvalix.app.model.singleton.User;
import com.galvalix.app.module.bike.BikeRepository;
import com.galvalix.app.ui.activity.NavigationActivity;
import com.galvalix.app.ui.fragment.NoticeFragment;
import com.galvalix.server.AppServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

// Map, start-of-session sync, notices and drawer on NavigationActivity/FragmentAround, against the
// server replacement; GPS fixes come through LocationManager into the AMap location stand-in.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FragmentAroundTest.FoundAddress.class)
public class FragmentAroundTest {
    /**
     * Shared by all tests; each test signs in its own phone.
     */
    private static AppServer server;
    /**
     * Controllers built by start(), destroyed after each test.
     */
    private final List<ActivityController<NavigationActivity>> started = new ArrayList<>();

    /** The platform's geocoder, answering one address in Xiamen. */
    @Implements(Geocoder.class)
    public static class FoundAddress {
        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present on the device.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("厦门市");
            address.setAddressLine(0, "福建省厦门市思明区莲坂");
            return Collections.singletonList(address);
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(NetModule.SERVER_PROPERTY);
    }

    @After
    public void closeScreens() {
        // Winds down each started screen; a test that calls this itself must also clear the list.
        for (ActivityController<NavigationActivity> c : started) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void fixesMoveMeAndBikesAroundTheMapCentreShow() throws Exception {
        AppTestSupport.signIn(server, "13800000020");
        AppTestSupport.certify(server, "13800000020");
        // Grants both location permissions and adds an accelerometer and a magnetic sensor before
        // the screen starts.
        grantLocationAndSensors();
        FragmentAround around = around(start());
        User user = AppTestSupport.user();

        AppTestSupport.waitFor(() -> { // the screen asks for fixes from an io thread: one sent before that is lost
            // The same position is sent again on every poll until the city has been resolved.
            fix(24.4900, 118.1400);
            return user.getCity() != null;
        });
        // City and address come from the FoundAddress shadow.
        assertEquals("厦门市", user.getCity());
        assertEquals("福建省厦门市思明区莲坂", user.getAddress());
        // The location marker sits at the position the user now holds.
        assertEquals(user.getLoc().getLatitude(), around.locationMarker.getPosition().getLatitude(), 1e-9);
        // Five bikes around the position come back from the server and are shown as markers.
        AppTestSupport.waitFor(() -> bikeMarkers(around).size() == 5);
        // Bike 0592000001 is given the marker title "minDistance".
        assertEquals("minDistance", bikeMarkers(around).get("0592000001").getTitle());

        // Sends magnetic and gravity readings; the wait below expects the marker's rotation to
        // become 330.
        sensor(Sensor.TYPE_MAGNETIC_FIELD, 0f, 20f, -40f);
        sensor(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);
        AppTestSupport.waitFor(() -> around.locationMarker.getRotateAngle() == 330f);

        // Moves the looper clock on 3 s before the next reading is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A position away from the bikes.
        fix(24.6000, 118.3000);
        // Cleared, so only the toast from the locate click counts.
        ShadowToast.reset();
        around.onLocateClicked(null);
        AppTestSupport.waitFor(() -> "周边无可用车辆".equals(ShadowToast.getTextOfLatestToast()));
        // The empty answer removes all bike markers from the map.
        assertTrue(bikeMarkers(around).isEmpty());

        around.addPolygon(Arrays.asList(new GeoCoordinate(24.49, 118.14), new GeoCoordinate(24.49, 118.15),
                new GeoCoordinate(24.50, 118.15)));
        // The map keeps its polygons in a private list; the last one is the polygon just added.
        List<?> polygons = (List<?>) field(AMap.class, "polygons").get(((MapView) around.mapView).getMap());
        List<?> corners = (List<?>) field(PolygonOptions.class, "points").get(polygons.get(polygons.size() - 1));
        assertEquals(3, corners.size());
        // The third corner keeps its longitude, 118.15.
        assertEquals(118.15, ((LatLng) corners.get(2)).longitude, 1e-9);
    }

    @Test
    public void anOpenRideIsOfferedBackThenItsPayment() throws Exception {
        AppTestSupport.signIn(server, "13800000021");
        AppTestSupport.certify(server, "13800000021");
        NetModule net = new NetModule();
        User user = AppTestSupport.user();
        // Unlocks a bike through the repository with blocking, so the ride is open before the
        // screen starts.
        new BikeRepository(net.provideAppRetrofit(user), net.provideNoAuthRetrofit(user))
                .unLock("0592000003", "", new GeoCoordinate(24.4923, 118.1376)).toBlocking().first();

        NavigationActivity nav = start();
        // On start the screen offers the open ride back; confirming it shows the bike in use.
        clickDialogButton("您有未完成的行程");
        assertTrue(AppTestSupport.texts(nav).contains("正在使用单车编号0592000003"));

        // Closed and cleared here, so the @After method does not destroy these screens a second
        // time.
        closeScreens();
        started.clear();
        // Closing the lock on the server ends the ride, which leaves it unpaid.
        server.lockClosed("0592000003");
        start();
        // Confirming the unpaid-ride dialog opens the payment screen.
        clickDialogButton("您有未支付的行程");
        assertEquals("com.galvalix.app.ui.activity.PayActivity", shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNoticeSeenOnceIsNotShownAgain() throws Exception {
        AppTestSupport.signIn(server, "13800000022");
        NavigationActivity first = start();
        // The first start shows two notices.
        assertEquals(2, shownNotices(first).size());
        ViewGroup pages = first.getSupportFragmentManager().findFragmentByTag("notice").getView().findViewById(R.id.viewpager);
        AppTestSupport.waitFor(() -> { // Picasso batches its results 200 ms: the server's pictures, not the placeholder
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return ((ImageView) pages.getChildAt(0)).getDrawable() instanceof BitmapDrawable
                    && ((ImageView) pages.getChildAt(1)).getDrawable() instanceof BitmapDrawable;
        });
        // A second start shows only the notice whose always flag is 1.
        List<Index.Notice> second = shownNotices(start());
        assertEquals(1, second.size());
        assertEquals(1, second.get(0).getAlways());

        // A NoticeFragment built from a layout alone, with no notices, must still show its dialog.
        NoticeFragment.newInstance(R.layout.dialog_notice).show(first.getSupportFragmentManager(), "layout only");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((NoticeFragment) first.getSupportFragmentManager().findFragmentByTag("layout only")).getDialog().isShowing());
    }

    @Test
    public void menuSignsInThenOpensTheDrawerItems() throws Exception {
        // This part calls no signIn before starting the screen.
        NavigationActivity signedOut = start();
        signedOut.findViewById(R.id.toolbar_close).performClick();
        // Without a sign-in, the menu opens login and finishes the main screen.
        assertEquals("com.galvalix.app.ui.activity.LoginActivity", nextStarted());
        assertTrue(signedOut.isFinishing());

        AppTestSupport.signIn(server, "13800000023");
        NavigationActivity nav = start();
        nav.findViewById(R.id.toolbar_close).performClick();
        // 30 frames of 16 ms (480 ms in all) are idled and drawn, so the drawer's opening
        // animation can run to its end.
        Bitmap frame = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            nav.getWindow().getDecorView().draw(new Canvas(frame));
        }
        assertTrue(((DrawerLayout) nav.findViewById(R.id.drawerlayout)).isDrawerOpen(nav.findViewById(R.id.navigation_view)));
        // Parallel arrays: clicking items[i] starts screens[i].
        String[] screens = {"ItineraryActivity", "WalletActivity", "CreditActivity", "SettingActivity", "FeedBackActivity", "WebActivity"};
        int[] items = {R.id.tv_itinerary, R.id.tv_wallet, R.id.tv_credit, R.id.tv_setting, R.id.btn_feedback, R.id.tv_help};
        for (int i = 0; i < items.length; i++) {
            // The drawer stays open between clicks, so each item is clicked in turn.
            nav.findViewById(items[i]).performClick();
            assertEquals("com.galvalix.app.ui.activity." + screens[i], nextStarted());
        }
    }

    private NavigationActivity start() {
        // Built without an intent, as launched normally; the idle below runs its first posted
        // work.
        ActivityController<NavigationActivity> c = Robolectric.buildActivity(NavigationActivity.class).setup();
        started.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    private static FragmentAround around(NavigationActivity nav) {
        // The map fragment lives in the container view.
        return (FragmentAround) nav.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    private static List<Index.Notice> shownNotices(NavigationActivity nav) throws Exception {
        // The notice fragment is added after the server answers, so this waits for it.
        AppTestSupport.waitFor(() -> nav.getSupportFragmentManager().findFragmentByTag("notice") != null);
        Fragment notice = nav.getSupportFragmentManager().findFragmentByTag("notice");
        // The notices arrive as a parcelable list under "notices" in the fragment's arguments.
        return notice.getArguments().getParcelableArrayList("notices");
    }

    private static void clickDialogButton(String message) throws Exception {
        // Waits until the latest dialog is showing and its message equals the given text.
        AppTestSupport.waitFor(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            TextView text = shown == null ? null : (TextView) shown.findViewById(android.R.id.message);
            return text != null && shown.isShowing() && message.contentEquals(text.getText());
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        // button1 is the positive button; the idle then runs what the click posted.
        dialog.getWindow().getDecorView().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void grantLocationAndSensors() {
        // Both location permissions are granted, so the screen's permission check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
    }

    private static void sensor(int type, float... values) {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The event goes to every listener of the default sensor of that type.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(type)).setValues(values).build());
    }

    /** A GPS fix with bearing 30°, as the platform's location manager hands it on. */
    private static void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setBearing(30f);
        // Wall-clock and elapsed-realtime times are set to now.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The reading reaches location listeners through the shadow LocationManager; the idle then
        // runs what they post.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, MarkerInfo> bikeMarkers(FragmentAround around) throws Exception {
        // The presenter keeps its markers in a private map keyed by bike number.
        return (Map<String, MarkerInfo>) field(MainPresenter.class, "bikeMarkers").get(around.presenter);
    }

    private static Field field(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        // Allows reading private fields; any field that is missing throws NoSuchFieldException.
        field.setAccessible(true);
        return field;
    }
}
