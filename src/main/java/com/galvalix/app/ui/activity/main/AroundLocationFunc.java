/*
 * Rx function that maps each emitted AMapLocation to the wrapped FragmentAround's hasMapLoaded
 * result for that location.
 */
package com.galvalix.app.ui.activity.main;

import com.amap.api.location.AMapLocation;

import rx.functions.Func1;

final class AroundLocationFunc implements Func1 {
    private final FragmentAround around;

    private AroundLocationFunc(FragmentAround around) {
        this.around = around;
    }

    public static Func1 create(FragmentAround around) {
        return new AroundLocationFunc(around);
    }

    @Override
    public Object call(Object newValue) {
        // The fragment's answer becomes the mapped item, and a non-AMapLocation item fails the
        // cast.
        return this.around.hasMapLoaded((AMapLocation) newValue);
    }
}
