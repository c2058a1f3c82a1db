/*
 * Pairs a stored location fix with the route it belongs to, for publishing on LocEvent.LOCATION.
 */
package cc.ralnenex.loc.event;

import cc.ralnenex.loc.db.GeoPoint;
import cc.ralnenex.loc.db.GeoRoute;

public class SportData {

    public GeoRoute geoRoute;

    public GeoPoint geoPoint;

    public SportData(GeoRoute route,GeoPoint point){
        geoRoute = route;
        geoPoint = point;
    }
}
