/*
 * Rx action that forwards each emitted map location to the wrapped FragmentAround's
 * location-change handler.
 */
package com.galvalix.app.ui.activity.main;

import com.amap.api.location.AMapLocation;

import rx.functions.Action1;

final class AroundLocationAction implements Action1 {
    private final FragmentAround around;

    private AroundLocationAction(FragmentAround around) {
        this.around = around;
    }

    public static Action1 create(FragmentAround around) {
        // Each call builds a new wrapper bound to the given fragment.
        return new AroundLocationAction(around);
    }

    @Override
    public void call(Object newValue) {
        // The item must be an AMapLocation, or the cast throws.
        this.around.onLocationChanged((AMapLocation) newValue);
    }
}
