package cc.ralnenex.loc.event;

import rx.g.a_2;
import rx.g.b;

public class LocEvent {

    /**
     * 输出SportData事件,包含 当前路线GeoRoute和位置GeoPoint
     */
    public final static b<SportData> LOCATION =
            b.create();

    /**
     * 运动状态输入事件
     */
    public final static a_2<SportAction> SPORT_ACTION =
            a_2.create();
}
