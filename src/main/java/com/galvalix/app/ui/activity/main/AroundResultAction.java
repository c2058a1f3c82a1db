/*
 * Rx action bound to a FragmentAround that accepts every emitted item and does nothing with it.
 */
package com.galvalix.app.ui.activity.main;

import com.galvalix.app.utils.ResultHelper;

import rx.functions.Action1;

final class AroundResultAction implements Action1 {
    private final FragmentAround around;

    private AroundResultAction(FragmentAround around) {
        this.around = around;
    }

    public static Action1 create(FragmentAround around) {
        // Each call builds a new wrapper, though call() never reads the stored fragment.
        return new AroundResultAction(around);
    }

    @Override
    public void call(Object newValue) {
        // a ResultHelper.Result needs no handling here
    }
}
