package com.galvalix.app.module.reactive;

import com.galvalix.app.model.dto.ApiResult;

import cc.ralnenex.mapmodule.GeoCoordinate;

/**
 * RxEventBus 总线
 */
public class EventSubjects {
    public static final rx.g.b<Boolean> loginState = rx.g.b.create();
    public static final rx.g.b<ApiResult> apiResultEvents = rx.g.b.create();
    public static final rx.g.b<GeoCoordinate> mapEvents = rx.g.b.create();
}
