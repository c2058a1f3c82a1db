/*
 * Rx action that forwards each emitted Long to the wrapped FragmentAround to refresh its riding
 * timer.
 */
package com.galvalix.app.ui.activity.main;

import rx.functions.Action1;

final class AroundLongAction implements Action1 {
    private final FragmentAround around;

    private AroundLongAction(FragmentAround around) {
        this.around = around;
    }

    public static Action1 create(FragmentAround around) {
        return new AroundLongAction(around);
    }

    @Override
    public void call(Object newValue) {
        // A non-Long item fails the cast with ClassCastException.
        this.around.updateRidingTimer((Long) newValue);
    }
}
