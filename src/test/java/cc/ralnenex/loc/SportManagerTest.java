/*
 * Runs a whole ride through SportManager and LocService under Robolectric. The databases,
 * preferences and foreground notification are set up, a ride is started and simulated GPS fixes
 * are fed in. The test then checks the events sent, the saved route figures and points, and that
 * both a stop and a destroyed service end recording.
 */
package cc.ralnenex.loc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import cc.ralnenex.core.base.preferences.PreferenceHelper;
import cc.ralnenex.loc.db.GeoPoint;
import cc.ralnenex.loc.db.GeoPoint_Table;
import cc.ralnenex.loc.db.GeoRoute;
import cc.ralnenex.loc.db.GeoRoute_Table;
import cc.ralnenex.loc.event.LocEvent;
import cc.ralnenex.loc.event.SportData;
import cc.ralnenex.loc.service.ForegroundService;
import cc.ralnenex.loc.service.LocService;

import com.galvalix.app.R;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.LocGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

// A ride records the GPS fixes the platform gives as points of its route, with the route's distance and speeds.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SportManagerTest {

    private LocationManager locationManager;

    @Test
    public void recordsTheRouteFromGpsFixes() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper.init(app);
        // Both generated databases are registered, so the route and point tables exist.
        FlowManager.init(new FlowConfig.Builder(app).addDatabaseHolder(LocGeneratedDatabaseHolder.class).build());
        ForegroundService.init(Activity.class, R.string.service_title, R.string.service_content, R.string.service_tick,
                R.mipmap.ic_launcher, -1);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

        SportManager sportManager = new SportManager(app);
        List<SportData> data = new ArrayList<>();
        LocEvent.LOCATION.subscribe(data::add); // what startSport returns, without share(): rx's PlatformDependent fails here
        sportManager.startSport("ride-7");
        ServiceController<LocService> service = Robolectric.buildService(LocService.class).create(); // as Android would run the started service
        assertTrue(sportManager.isOnSporting());

        // Beijing, 0.0009 degrees north (about 100 m) every 20 s
        fix(39.9000, 116.4000, 0, 0f);
        // Each step of 0.0009 degrees of latitude is about 0.0009 x 111.2 km = 100 m.
        fix(39.9009, 116.4000, 20, 5f);
        fix(39.9018, 116.4000, 40, 6f);
        sportManager.stopSport("ride-7");
        fix(39.9027, 116.4000, 60, 5f); // after the stop: not recorded

        // One event for each fix while riding; the fix after the stop adds none.
        assertEquals(3, data.size());
        GeoRoute route = SQLite.select().from(GeoRoute.class).where(GeoRoute_Table.route_index.eq("ride-7")).querySingle();
        // Two steps of 100 m give 0.2 km.
        assertEquals(0.2, route.getDistanceKm(), 0.001);
        // Time runs from the first fix at 0 s to the last at 40 s: 40/3600 h.
        assertEquals(40 / 3600.0, route.getSportTimeH(), 1e-6);
        // 0.2 km over 40/3600 h is 0.2 x 90 = 18 km/h.
        assertEquals(18.0, route.getAvaSpeedKmH(), 0.1);
        // The highest fix speed, 6 m/s, times 3.6 gives 21.6 km/h.
        assertEquals(6 * 3.6, route.getMaxSpeedKmH(), 1e-4);
        assertTrue(route.getEnd_time() > 0);

        List<GeoPoint> points = SQLite.select().from(GeoPoint.class).where(GeoPoint_Table.route_index.eq("ride-7")).queryList();
        assertEquals(3, points.size());
        assertEquals(39.9018, points.get(2).getRaw_latitude(), 1e-7); // WGS-84 again, from the GCJ-02 fix
        // The stored latitude is the shifted one, so it differs from the raw value.
        assertTrue(points.get(2).getLatitude() != points.get(2).getRaw_latitude());
        assertEquals(false, sportManager.isOnSporting());

        // the service destroyed during a ride records nothing more
        sportManager.startSport("ride-8");
        service.destroy();
        fix(39.9036, 116.4000, 80, 5f);
        // Still three: with the service destroyed, the fix at 80 s sends nothing.
        assertEquals(3, data.size());
    }

    private void fix(double latitude, double longitude, int second, float speed) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Wall time is a fixed epoch base plus the given seconds; the long literals keep the
        // products from overflowing int.
        location.setTime(1500000000000L + second * 1000L);
        location.setElapsedRealtimeNanos(second * 1000000000L);
        location.setSpeed(speed);
        shadowOf(locationManager).simulateLocation(location);
        // Runs the queued location callbacks before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
