/*
 * Turns each fix into a stored GeoPoint and keeps the matching GeoRoute's totals current. When the
 * previous point belongs to the same route, the segment's distance and time are added to the route
 * and the route is saved. The last point and the cached route are held in fields, so one instance
 * should see a route's fixes in order. Each point is published on LocEvent.LOCATION with its
 * route.
 */
package cc.ralnenex.loc.service;

import android.location.Location;

import cc.ralnenex.coordinate.CoordinateTransform;
import cc.ralnenex.loc.db.GeoPoint;
import cc.ralnenex.loc.db.GeoRoute;
import cc.ralnenex.loc.db.GeoRoute_Table;
import cc.ralnenex.loc.event.LocEvent;
import cc.ralnenex.loc.event.SportData;
import cc.ralnenex.mapmodule.GeoCoordinate;
import cc.ralnenex.mapmodule.utils.GeoUtils;

import com.amap.api.location.AMapLocation;
import com.raizlabs.android.dbflow.sql.language.Select;

public class SportPresent {
    private final static String TAG = "SportPresent";
    /** 自动暂停的阈值速度[km/h] */
    private static final float AUTO_STOPSPEED = 2f;
    private GeoPoint lastLoc;
    private GeoRoute nowRoute;

    /**
     * 输出处理后的位置数据
     *
     * @param location 位置数据
     */
    public void onLocationChanged(String route_index, Location location) {
        // Without a route index, no point is stored or published.
        if(route_index == null){
            return;
        }
        GeoPoint geoPoint = new GeoPoint();

        // 高德GPS数据
        if (location instanceof AMapLocation) {
            geoPoint.setLatitude(location.getLatitude());
            geoPoint.setLongitude(location.getLongitude());
            geoPoint.setRaw_latitude(location.getLatitude());
            geoPoint.setRaw_longitude(location.getLongitude());

            // 纠偏GPS数据
            if (GeoCoordinate.isInChina(location.getLatitude(), location.getLongitude())) {
                double[] latlon = CoordinateTransform.gcj2wgs_exact
                        (location.getLatitude(), location.getLongitude());
                geoPoint.setRaw_latitude(latlon[0]);
                geoPoint.setRaw_longitude(latlon[1]);
            }
        } else { // 原生GPS
            geoPoint.setRaw_latitude(location.getLatitude());
            geoPoint.setRaw_longitude(location.getLongitude());
            geoPoint.setLatitude(location.getLatitude());
            geoPoint.setLongitude(location.getLongitude());

            // 纠偏GPS数据
            if (GeoUtils.isInChina(location.getLatitude(), location.getLongitude())) {
                double[] latlon = GeoUtils.RectifyLocation(location);
                geoPoint.setLatitude(latlon[0]);
                geoPoint.setLongitude(latlon[1]);
            }
        }

        geoPoint.setAltitude(location.getAltitude());

        geoPoint.setTime(location.getTime());
        geoPoint.setRoute_index(route_index);
        // 速度换算单位[m/s->km/h]
        geoPoint.setSpeed(location.getSpeed() * 3.6f);
        // Distance and seconds are only set against a previous point of the same route, so a
        // route's first point gets neither.
        if (lastLoc != null && route_index.equals(lastLoc.getRoute_index())) {
            // 与上一个点的距离
           float distance = (float) GeoUtils.pointsDistance(lastLoc, geoPoint);
            // 与上一个点的时间间距
            float second = (location.getTime() - lastLoc.getTime()) / 1000f;

            // 自动暂停记录
            float speedcaculat = distance / second * 3.6f;
            // Below the auto-pause threshold, elapsed time is replaced by the time the segment
            // would take at 2 km/h, so standing still does not inflate sport time. Example: 10 m
            // over 20 s gives 1.8 km/h, so second becomes 10 / 2 * 3.6 = 18 s.
            if (speedcaculat < AUTO_STOPSPEED) {
                second = distance / AUTO_STOPSPEED * 3.6f;
            }

            geoPoint.setDistance(distance);
            geoPoint.setSecond(second);

            // 更新路线数据 distance单位[m->km]
            nowRoute = getRoute(route_index);
            if (geoPoint.getSpeed() > nowRoute.getMaxSpeedKmH()) {
                nowRoute.setMaxSpeedKmH((float) geoPoint.getSpeed());
            }

            nowRoute.setDistanceKm(nowRoute.getDistanceKm() + distance / 1000);
            // Average speed is total km over total hours; the guard skips the division while sport
            // time is still zero.
            nowRoute.setSportTimeH(nowRoute.getSportTimeH() +  second/3600f);
            if(nowRoute.getSportTimeH() > 0){
                nowRoute.setAvaSpeedKmH(nowRoute.getDistanceKm()/nowRoute.getSportTimeH());
            }
            nowRoute.save();
        }

        geoPoint.save();

        this.lastLoc = geoPoint;
        LocEvent.LOCATION.onNext(new SportData(getRoute(route_index), geoPoint));
    }

    /**
     * 获取当前运动路线数据
     * <br>
     * 先从当前实体获取,如果route_index不对,从数据库读取
     *
     * @return 路线实体
     */
    public GeoRoute getRoute(String route_index) {
        // Queries the database only when no route is cached or the cached route has another index.
        if (nowRoute == null || !route_index.equals(nowRoute.getRoute_index())) {
            nowRoute = new Select().from(GeoRoute.class)
                    .where(GeoRoute_Table.route_index.eq(route_index))
                    .querySingle();
        }
        return nowRoute;
    }


}
