/*
 * Rx action that forwards each emitted Integer to the wrapped FragmentAround as a received order
 * id.
 */
package com.galvalix.app.ui.activity.main;

import rx.functions.Action1;

final class AroundIntegerAction implements Action1 {
    private final FragmentAround around;

    private AroundIntegerAction(FragmentAround around) {
        this.around = around;
    }

    public static Action1 create(FragmentAround around) {
        return new AroundIntegerAction(around);
    }

    @Override
    public void call(Object newValue) {
        // A non-Integer item fails the cast with ClassCastException.
        this.around.onOrderIdReceived((Integer) newValue);
    }
}
