/*
 * Looks up route rows by their route index string. One method fetches a row or inserts one stamped
 * with a start time; the other stamps the end time.
 */
package cc.ralnenex.loc.db.biz;

import cc.ralnenex.loc.db.GeoRoute;
import cc.ralnenex.loc.db.GeoRoute_Table;

import com.raizlabs.android.dbflow.sql.language.Select;

public class GeoRouteBiz {


    /**
     * 不存在则创建
     */
    public static GeoRoute getOrCreateGeoRoute(String index) {
        // querySingle yields a matching row or null. A new row gets create_time from the wall
        // clock and is saved at once, which assigns its id.
        GeoRoute geoRoute = new Select().from(GeoRoute.class).where(GeoRoute_Table.route_index.eq(index))
                .querySingle();
        if (geoRoute == null) {
            geoRoute = new GeoRoute();
            geoRoute.setCreate_time(System.currentTimeMillis());
            geoRoute.setRoute_index(index);
            geoRoute.save();
        }
        return geoRoute;
    }

    public static void finishRoute(String index) {
        GeoRoute geoRoute = new Select().from(GeoRoute.class).where(GeoRoute_Table.route_index.eq(index))
                .querySingle();
        // An unknown index is ignored, so calling this before getOrCreateGeoRoute records nothing.
        if (geoRoute != null) {
            geoRoute.setEnd_time(System.currentTimeMillis());
            geoRoute.save();
        }
    }


}
