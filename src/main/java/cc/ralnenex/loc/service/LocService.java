/*
 * Foreground service that turns sport actions into location tracking. On creation it subscribes to
 * LocEvent.SPORT_ACTION, a behavior subject that immediately replays the latest action. Action 0
 * goes foreground and starts a GPS subscription that hands each non-null fix to SportPresent with
 * the current route index; action 1 leaves the foreground and ends that subscription.
 */
package cc.ralnenex.loc.service;

import cc.ralnenex.loc.event.LocEvent;
import cc.ralnenex.loc.event.SportAction;
import cc.ralnenex.loc.utils.AmapGpsEmitter;

import rx.Subscription;

public class LocService extends ForegroundService {
    SportPresent sportPresent;
    Subscription sportOnSubscription;
    Subscription locSubscription;
    private SportAction sport_action;
    private String route_index;
    boolean onPause;

    @Override
    public void onCreate() {
        super.onCreate();
        sportPresent = new SportPresent();
        sportOnSubscription = LocEvent.SPORT_ACTION.subscribe(this::onSportAction);
    }

    void onSportAction(SportAction sport_action){
        this.sport_action = sport_action;
        // The route index is updated for every action, including codes the switch ignores, and the
        // running subscription reads it on each fix.
        route_index = sport_action.getRoute_index();
        switch (sport_action.getAction()){
            case 0: {
                startForeground();
                onPause = false;
                start();
                break;
            }
            case 1: {
                stopForeground(true);
                onPause = false;
                stop();
                break;
            }
        }
    }

    private void start(){
        // Ending any previous subscription first keeps at most one GPS client running when start
        // is repeated.
        stop();
        locSubscription = AmapGpsEmitter.emitterWithBpDrop(this)
                .filter(location -> location != null)
                .subscribe(location -> sportPresent.onLocationChanged(route_index,location));
    }

    private void stop(){
        if(locSubscription != null && !locSubscription.isUnsubscribed()){
            locSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        sportOnSubscription.unsubscribe();
        stop();
        super.onDestroy();
    }
}
