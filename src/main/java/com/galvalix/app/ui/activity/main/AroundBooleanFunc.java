/*
 * Rx function that maps each emitted Boolean through the wrapped FragmentAround's location emitter
 * starter.
 */
package com.galvalix.app.ui.activity.main;

import rx.functions.Func1;

final class AroundBooleanFunc implements Func1 {
    private final FragmentAround around;

    private AroundBooleanFunc(FragmentAround around) {
        this.around = around;
    }

    public static Func1 create(FragmentAround around) {
        return new AroundBooleanFunc(around);
    }

    @Override
    public Object call(Object newValue) {
        // The fragment's return value becomes the mapped item, and a non-Boolean item fails the
        // cast.
        return this.around.startLocationEmitter((Boolean) newValue);
    }
}
