/*
 * Process-wide PublishSubjects used as an event bus. A subscriber gets only the events emitted
 * after it subscribes. RxHelper pushes 401 and no-network ApiResults onto apiResultEvents.
 */
package com.galvalix.app.module.reactive;

import com.galvalix.app.model.dto.ApiResult;

import cc.ralnenex.mapmodule.GeoCoordinate;

/**
 * RxEventBus 总线
 */
public class EventSubjects {
    public static final rx.subjects.PublishSubject<Boolean> loginState = rx.subjects.PublishSubject.create();
    public static final rx.subjects.PublishSubject<ApiResult> apiResultEvents = rx.subjects.PublishSubject.create();
    public static final rx.subjects.PublishSubject<GeoCoordinate> mapEvents = rx.subjects.PublishSubject.create();
}
