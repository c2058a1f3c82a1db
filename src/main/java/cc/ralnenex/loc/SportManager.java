/*
 * Starts and stops tracking sessions for one route at a time. The constructor starts LocService,
 * and startSport returns a single shared location stream to its callers. The running flag and the
 * route index are kept both in fields and in preferences. A new instance therefore reads them back
 * lazily through isOnSporting and getRoute_index. startSport and stopSport each update storage and
 * then publish a SportAction, so listeners learn of the change only after it is saved.
 */
package cc.ralnenex.loc;

import android.content.Context;
import android.content.Intent;

import cc.ralnenex.core.base.preferences.PreferenceHelper;
import cc.ralnenex.loc.db.biz.GeoRouteBiz;
import cc.ralnenex.loc.event.LocEvent;
import cc.ralnenex.loc.event.SportAction;
import cc.ralnenex.loc.event.SportData;
import cc.ralnenex.loc.service.LocService;

import rx.Observable;

public class SportManager {
    /**
     * These keys let the session state outlive this object, so isOnSporting can restore it after
     * the fields start empty.
     */
    private static final String KEY_IS_ONSPORTING = "sport.onsporting";
    private static final String KEY_ROUTE_INDEX = "sport.route_index";
    /**
     * A boxed Boolean, so null means the value has not yet been read from preferences.
     */
    private Boolean onSporting;
    private String route_index;
    private Context mContext;

    private Observable<SportData> sportDataObservable;

    public SportManager(Context context) {
        // Keeping the application context avoids holding on to the caller's context, which may be
        // short-lived.
        this.mContext = context.getApplicationContext();
        this.mContext.startService(new Intent(this.mContext, LocService.class));
        // share() lets every subscriber from startSport reuse one upstream subscription instead of
        // opening one each.
        sportDataObservable=LocEvent.LOCATION.share();
    }
    public static boolean ENABLE_SIMULATE=false;

    public Observable<SportData> startSport(String route_index) {
        // The route record is made sure to exist before the session is marked running.
        GeoRouteBiz.getOrCreateGeoRoute(route_index);
        PreferenceHelper.putBoolean(KEY_IS_ONSPORTING, true);
        PreferenceHelper.putString(KEY_ROUTE_INDEX,route_index);
        onSporting=true;
        this.route_index=route_index;
        // action 0: sport started
        LocEvent.SPORT_ACTION.onNext(new SportAction(route_index,0));
        return sportDataObservable;
    }

    public void stopSport(String route_index) {
        PreferenceHelper.putBoolean(KEY_IS_ONSPORTING, false);
        PreferenceHelper.putString(KEY_ROUTE_INDEX,null);
        onSporting=false;
        this.route_index=null;
        // Preferences and fields are cleared before the route is finished and listeners are told.
        GeoRouteBiz.finishRoute(route_index);
        // action 1: sport stopped
        LocEvent.SPORT_ACTION.onNext(new SportAction(route_index,1));
    }

    public void close(String route_index) {
        // Only the service is stopped; the stored running flag is left as it was.
        this.mContext.stopService(new Intent(this.mContext, LocService.class));
    }

    public boolean isOnSporting() {
        // On first call both fields load together, so getRoute_index needs no further preference
        // read.
        if(onSporting==null){
            onSporting=PreferenceHelper.getBoolean(KEY_IS_ONSPORTING,false);
            route_index=PreferenceHelper.getString(KEY_ROUTE_INDEX,null);
        }
        return onSporting;
    }

    public String getRoute_index() {
        if(route_index==null){
            route_index=PreferenceHelper.getString(KEY_ROUTE_INDEX,null);
        }
        return route_index;
    }
}
