/*
 * Holds two shared Rx subjects: sport actions flow in through SPORT_ACTION, and processed location
 * data flows out through LOCATION.
 */
package cc.ralnenex.loc.event;

import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class LocEvent {

    /**
     * 输出SportData事件,包含 当前路线GeoRoute和位置GeoPoint
     */
    public final static PublishSubject<SportData> LOCATION =
            PublishSubject.create();

    /**
     * 运动状态输入事件
     */
    public final static BehaviorSubject<SportAction> SPORT_ACTION =
            BehaviorSubject.create();
}
