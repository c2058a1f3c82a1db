/*
 * Feeds fixes straight to SportPresent, without a service, and reads back what it stores: raw and
 * shifted coordinates, the distance and counted time of each point, and the route's figures. One
 * test checks a slow fix in Shanghai; the other checks a fix in Paris and the switch to a new
 * route.
 */
package cc.ralnenex.loc.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import cc.ralnenex.coordinate.CoordinateTransform;
import cc.ralnenex.loc.db.GeoPoint;
import cc.ralnenex.loc.db.GeoPoint_Table;
import cc.ralnenex.loc.db.GeoRoute;
import cc.ralnenex.loc.db.biz.GeoRouteBiz;
import cc.ralnenex.mapmodule.GeoCoordinate;
import cc.ralnenex.mapmodule.utils.GeoUtils;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.LocGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SportPresentTest {

    // A platform (WGS-84) fix is stored raw and rectified to GCJ-02; gcj2wgs_exact undoes the offset. Below 2 km/h the
    // time counted is the time the distance takes at 2 km/h.
    @Test
    public void rectifiesFixesAndPausesBelowTwoKmH() {
        Application app = RuntimeEnvironment.getApplication();
        FlowManager.init(new FlowConfig.Builder(app).addDatabaseHolder(LocGeneratedDatabaseHolder.class).build());
        // The route row is made before any fix arrives.
        GeoRouteBiz.getOrCreateGeoRoute("slow");
        SportPresent present = new SportPresent();

        present.onLocationChanged("slow", fix(31.2300, 121.4700, 0));
        // 0.0001 degrees of longitude at 31.23 degrees north is about 111320 x cos 31.23 x 0.0001
        // = 9.5 m.
        present.onLocationChanged("slow", fix(31.2300, 121.4701, 60)); // about 9.5 m in a minute

        List<GeoPoint> points = SQLite.select().from(GeoPoint.class).where(GeoPoint_Table.route_index.eq("slow")).queryList();
        GeoPoint last = points.get(1);
        assertEquals(121.4701, last.getRaw_longitude(), 1e-9);
        GeoCoordinate offset = GeoCoordinate.getOffsetGeoPoint(31.2300, 121.4701);
        assertEquals(offset.getLatitude(), last.getLatitude(), 1e-9);
        // The shifted and raw points lie 380 to 500 m apart.
        assertEquals(440, GeoUtils.pointsDistance(offset, new GeoCoordinate(31.2300, 121.4701)), 60); // Shanghai's shift
        // Returns latitude, then longitude.
        double[] real = CoordinateTransform.gcj2wgs_exact(last.getLatitude(), last.getLongitude());
        assertEquals(31.2300, real[0], 1e-7);
        assertEquals(121.4701, real[1], 1e-7);

        double metres = last.getDistance();
        assertEquals(9.5, metres, 0.2);
        // 9.5 m at 2 km/h (0.556 m/s) takes about 17 s, and that is counted instead of the 60 s
        // that passed.
        assertEquals(metres / (2 / 3.6), last.getSecond(), 1e-3);
        GeoRoute route = present.getRoute("slow");
        // Distance over that counted time is exactly 2 km/h.
        assertEquals(2.0, route.getAvaSpeedKmH(), 1e-3);
    }

    // A platform fix outside China keeps its place; the first fix of a new route is not measured from the last route.
    @Test
    public void fixesOutsideChinaAndANewRoute() {
        Application app = RuntimeEnvironment.getApplication();
        FlowManager.init(new FlowConfig.Builder(app).addDatabaseHolder(LocGeneratedDatabaseHolder.class).build());
        GeoRouteBiz.getOrCreateGeoRoute("first");
        GeoRouteBiz.getOrCreateGeoRoute("second");
        SportPresent present = new SportPresent();

        present.onLocationChanged("first", fix(48.8566, 2.3522, 0)); // Paris
        // About 0.0034 x 111.2 km = 380 m north of the last fix, but on a new route.
        present.onLocationChanged("second", fix(48.8600, 2.3522, 30));

        GeoPoint first = SQLite.select().from(GeoPoint.class).where(GeoPoint_Table.route_index.eq("second")).querySingle();
        // Outside China the stored latitude is the raw one.
        assertEquals(48.8600, first.getLatitude(), 1e-9);
        // The new route's first point carries no distance from the other route.
        assertEquals(0, first.getDistance(), 0);
        assertEquals(0, present.getRoute("second").getDistanceKm(), 0);
    }

    /**
     * Fixes here carry only a time, with no speed or elapsed-realtime clock.
     */
    private static Location fix(double latitude, double longitude, int second) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(1500000000000L + second * 1000L);
        return location;
    }
}
