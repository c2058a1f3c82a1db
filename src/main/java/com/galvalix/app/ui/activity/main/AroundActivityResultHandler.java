/*
 * Rx action that passes each emitted activity result to the wrapped FragmentAround's
 * previous-payment handler.
 */
package com.galvalix.app.ui.activity.main;

import rx.functions.Action1;

final class AroundActivityResultHandler implements Action1 {
    private final FragmentAround around;

    private AroundActivityResultHandler(FragmentAround around) {
        this.around = around;
    }

    public static Action1 create(FragmentAround around) {
        // Each call builds a new wrapper bound to the given fragment.
        return new AroundActivityResultHandler(around);
    }

    @Override
    public void call(Object newValue) {
        // The item must be an rxactivityresult ActivityResult, or the cast throws.
        this.around.onPreviousPaid((com.natewickstrom.rxactivityresult.ActivityResult) newValue);
    }
}
