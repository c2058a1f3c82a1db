/*
 * Drives the map screen's bike and station markers and the unlock poll. watchBikes turns debounced
 * map-move events into a repeating bike query around centerLocation, sorted by distance.
 * updateBikeMarkers takes such a list and, like updateStationMarkers, keeps a key-to-marker map
 * plus a seen map so that markers missing from the latest list are removed. mapLoaded,
 * centerLocation and markerCenter must be set through the setters before watchBikes can emit.
 * checkBikeUnlock polls the lock state of the user's itinerary and uses canUnlock so that at most
 * one request is outstanding.
 */
package com.galvalix.app.ui.activity.main;

import android.util.Log;

import com.galvalix.app.R;
import com.galvalix.app.model.dto.ApiResult;
import com.galvalix.app.model.dto.BikeDto;
import com.galvalix.app.model.dto.Lock;
import com.galvalix.app.model.singleton.User;
import com.galvalix.app.model.vo.Station;
import com.galvalix.app.module.bike.BikeRepository;
import com.galvalix.app.module.reactive.EventSubjects;
import com.galvalix.app.ui.view.MarkerView;
import com.galvalix.app.utils.LogUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 主界面Presenter类
 */
public class MainPresenter {

    /**
     * Bike markers keyed by bike number. In the paired bikeSeen map, an entry is true during an
     * update pass only for bikes present in the current list.
     */
    private HashMap<String, cc.ralnenex.mapmodule.MarkerInfo> bikeMarkers = new HashMap<>();
    private HashMap<String, Boolean> bikeSeen = new HashMap<>();
    /**
     * Station markers keyed by the station id turned into a String, tracked with the same
     * seen-flag scheme as bikes.
     */
    private HashMap<String, cc.ralnenex.mapmodule.MarkerInfo> stationMarkers = new HashMap<>();
    private HashMap<String, Boolean> stationSeen = new HashMap<>();
    /**
     * True when no lock check is in flight. tryMarkUnlocking clears it before a request, and
     * isLocked sets it again when a response arrives.
     */
    private AtomicBoolean canUnlock = new AtomicBoolean(true);

    private BikeRepository api;
    User user;
    private MarkerView markerCenter;
    private boolean mapLoaded;
    /**
     * The map centre that gates the bike query, is sent with it and is used to compute distances.
     * The polling callbacks read it at each tick rather than capturing it when polling starts.
     */
    cc.ralnenex.mapmodule.GeoCoordinate centerLocation;
    private cc.ralnenex.mapmodule.GeoCoordinate nowLocation;

    @Inject
    public MainPresenter(BikeRepository api, User user) {
        this.api = api;
        this.user = user;
    }

    public void setMarkerCenter(MarkerView markerCenter) {
        this.markerCenter = markerCenter;
    }

    public void setMapLoaded(boolean loaded) {
        this.mapLoaded = loaded;
    }

    public void setNowCenterLoc(cc.ralnenex.mapmodule.GeoCoordinate nowCenterLoc) {
        this.centerLocation = nowCenterLoc;
    }

    public void setNowLocation(cc.ralnenex.mapmodule.GeoCoordinate nowLocation) {
        this.nowLocation = nowLocation;
    }

    /**
     * Emits a list once a map event is followed by one second of quiet. switchMap drops the
     * previous poll whenever a new event passes the filter, so only the latest position keeps
     * polling. A failed response emits null instead of a list.
     */
    Observable<List<BikeDto>> watchBikes() {
        return EventSubjects.mapEvents
                .debounce(1, TimeUnit.SECONDS)
                .onBackpressureDrop(MainPresenter::logBikesDropped)
                .filter(this::canLoadAround)
                .doOnNext(this::scheduleStart)
                .<ApiResult<List<BikeDto>>>switchMap(latLng1 -> pollAroundBikes(latLng1))
                .flatMap(new rx.functions.Func1<ApiResult<List<BikeDto>>, Observable<List<BikeDto>>>() {
                    @Override
                    public Observable<List<BikeDto>> call(ApiResult<List<BikeDto>> listApiResult) {
                        if (listApiResult.isSuccess()) {
                            List<BikeDto> bikes = listApiResult.getData();

                            // Distances are set and the list sorted only when a centre is known
                            // and the list is non-empty. Sorting in ascending order puts the
                            // nearest bike at index 0, and updateBikeMarkers highlights that
                            // index.
                            if (!(centerLocation == null) && bikes.size() > 0) {
                                for (BikeDto bike: bikes) {
                                    bike.setDistance_to_user(centerLocation);
                                }
                                Collections.sort(bikes, (obj, t1) -> Float.compare(obj.getDistance_to_user(), t1.getDistance_to_user()));
                            }
                            return Observable.just(bikes);
                        } else {
                            Log.e("MainPresent", "周边车辆请求失败 = " + listApiResult.getMessage());
                            return Observable.just(null);
                        }
                    }
                });
    }

    static void logBikesDropped(cc.ralnenex.mapmodule.GeoCoordinate latLng){
        LogUtil.e("MainPresent", "onBackpressureDrop->addBikesSubscribe");
    }

    /**
     * The event value is ignored: a query starts only once the map has loaded and a centre has
     * been set.
     */
    final Boolean canLoadAround(cc.ralnenex.mapmodule.GeoCoordinate latLng) {
        return mapLoaded && centerLocation != null;
    }

    final void startMarker() {
        markerCenter.start();

    }

    /**
     * debounce emits on a background scheduler, so the marker animation is posted to the Android
     * main thread instead of being started here.
     */
    private void scheduleStart(cc.ralnenex.mapmodule.GeoCoordinate latLng){
        AndroidSchedulers.mainThread().createWorker().schedule(this::startMarker);
    }

    // 每3分钟请求一次周边车辆
    private Observable pollAroundBikes(cc.ralnenex.mapmodule.GeoCoordinate latLng){
        // The first tick fires immediately. concatMap keeps responses in tick order, and each
        // request reads the current centerLocation field.
        return Observable
                .interval(0, 3, TimeUnit.MINUTES)
                .concatMap(new rx.functions.Func1<Long, Observable<ApiResult<List<BikeDto>>>>() {
                    @Override
                    public Observable<ApiResult<List<BikeDto>>> call(Long aLong) {
                        return api.getAroundBikes(centerLocation);
                    }
                });
    }

    /**
     * Adds a marker for each station not yet shown, then removes markers for stations absent from
     * this list. Existing station markers are left untouched, even if a station's position
     * changed. Example: after a call with stations 1 and 2, a call with 2 and 3 keeps 2, adds 3
     * and removes 1.
     */
    public void updateStationMarkers(cc.ralnenex.mapmodule.MapApi mapApi, List<Station> stations) {
        for (Station station : stations) {
            cc.ralnenex.mapmodule.MarkerInfo op = stationMarkers.get(""+station.getId());
            cc.ralnenex.mapmodule.GeoCoordinate latLng = station.getGeoPoint();
            cc.ralnenex.mapmodule.MarkerInfo marker;

            if (op == null) {
                marker = new cc.ralnenex.mapmodule.MarkerInfo();

                marker.setAnchorX(0.5f).setAnchorY(0.5f)
                        .setIcon_resource(R.drawable.marker_station)
                        .setPosition(latLng);
                marker.setTitle("");

                mapApi.addMarker(marker);
                stationMarkers.put("" + station.getId(), marker);
                mapApi.hideInfoWindow(marker);

            }

            stationSeen.put("" + station.getId(), true);
        }

        // Sweep step: an entry still false was not in this list, so its marker is removed. True
        // entries are reset to false so the next call starts unmarked. Removing through iter
        // avoids a ConcurrentModificationException.
        Iterator<HashMap.Entry<String, Boolean>> iter = stationSeen.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Boolean> entry = iter.next();
            String key = entry.getKey();
            Boolean seen = entry.getValue();

            if (!seen) {
                mapApi.removeMarker(stationMarkers.get(key));
                iter.remove();
                stationMarkers.remove(key);
            } else {
                stationSeen.put(key, false);
            }
        }
    }

    /**
     * Uses the same mark-and-sweep as updateStationMarkers, keyed by bike number, but also moves,
     * re-icons and retitles existing markers. The bike at index 0 is titled minDistance and gets
     * its info window shown; every other bike in the list has its window hidden.
     */
    public void updateBikeMarkers(cc.ralnenex.mapmodule.MapApi mapApi, List<BikeDto> bikes) {
        int i = 0;
        for (BikeDto bike : bikes) {
            cc.ralnenex.mapmodule.MarkerInfo op = bikeMarkers.get(bike.getBike_no());
            cc.ralnenex.mapmodule.GeoCoordinate latLng = new cc.ralnenex.mapmodule.GeoCoordinate(bike.getLatitude(), bike.getLongitude());
            cc.ralnenex.mapmodule.MarkerInfo marker;

            if (op == null) {
                marker = new cc.ralnenex.mapmodule.MarkerInfo();

                marker.setAnchorX(0.5f).setAnchorY(0.5f)
                        .setIcon_resource(R.drawable.marker_bike_red)
                        .setPosition(latLng);
                marker.setTitle(i == 0 ? "minDistance" : "");

                mapApi.addMarker(marker);
                bikeMarkers.put(bike.getBike_no(), marker);

                // 展开最近车辆信息框
                if (i == 0)
                    mapApi.showInfoWindow(marker);
                else
                    mapApi.hideInfoWindow(marker);

            } else {
                marker = op;

                marker.setPosition(latLng);
                marker.setIcon_resource(R.drawable.marker_bike_red);
                marker.setTitle(i == 0 ? "minDistance" : "");

                mapApi.updateMarker(marker);

                if (i == 0)
                    mapApi.showInfoWindow(marker);
                else
                    mapApi.hideInfoWindow(marker);
            }
            bikeSeen.put(bike.getBike_no(), true);

            i++;
        }

        // Bikes not marked true in this pass lose their marker. Surviving entries are reset to
        // false for the next list.
        Iterator<HashMap.Entry<String, Boolean>> iter = bikeSeen.entrySet().iterator();
        while (iter.hasNext()) {
            HashMap.Entry<String, Boolean> entry = iter.next();
            String key = entry.getKey();
            Boolean seen = entry.getValue();

            if (!seen) {
                mapApi.removeMarker(bikeMarkers.get(key));
                iter.remove();
                bikeMarkers.remove(key);
            } else {
                bikeSeen.put(key, false);
            }
        }
    }

    // 查询用户是否开锁了
    public Observable<Integer> checkBikeUnlock (){
        // Without an itinerary there is nothing to poll, so the stream completes at once with no
        // value.
        if (user.getItinerary() == null)
            return Observable.empty();

        final int id = user.getItinerary().getId();
        canUnlock.set(true); // init every call

        // Ticks every five seconds, starting at zero. Example: tick 0 clears canUnlock and sends a
        // request. If that request is still pending at 5 s, the 5 s tick fails the compareAndSet
        // and is skipped. A reply at 7 s restores the flag, so the 10 s tick polls again. take(1)
        // emits the first locked order id and unsubscribes, which ends the interval.
        return Observable.interval(0, 5, TimeUnit.SECONDS).onBackpressureDrop(MainPresenter::logPoll)
                .filter(this::tryMarkUnlocking)// only execute when can unlock
                .<ApiResult<Lock>>flatMap(time -> checkLock(id, time))
                .filter(this::isLocked) // only handle when is locked
                .map(MainPresenter::getOrderId)
                .take(1); // kill this
    }

    private static void logPoll(Long aLong) {
        LogUtil.e("MainPresent", "onBackpressureDrop->addBikesSubscribe");
    }

    /**
     * An atomic test-and-clear, so only one tick can win while the flag is true.
     */
    private Boolean tryMarkUnlocking(Long aLong) {
        return canUnlock.compareAndSet(true, false);
    }

    /**
     * The tick value is ignored. Each call issues a fresh check_lock request for the captured
     * itinerary id.
     */
    final Observable<ApiResult<Lock>> checkLock(int id, Long aLong) {
        return api.check_lock(id);
    }

    /**
     * Runs for every response, locked or not, so the flag is reopened before the locked check
     * decides whether to pass the response on. getData is read only when isSuccess is true.
     */
    private Boolean isLocked(ApiResult<Lock> lockApiResult) {
        canUnlock.set(true); // call now again

        return lockApiResult.isSuccess() &&
                lockApiResult.getData().isLock();
    }

    private static Integer getOrderId(ApiResult<Lock> lockApiResult) {
        return lockApiResult.getData().getOrder_id();
    }

    // 打开暂停行程界面
    public void openPauseItineraryFragment(android.support.v4.app.FragmentActivity activity) {
        android.support.v4.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(R.id.container , FragmentPauseIntinerary.newInstance());
        transaction.commit();
    }

}
