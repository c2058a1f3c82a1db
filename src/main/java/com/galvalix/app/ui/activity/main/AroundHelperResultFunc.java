/*
 * Rx function bound to a FragmentAround that maps every emitted item to null, whatever its value.
 */
package com.galvalix.app.ui.activity.main;

import com.galvalix.app.utils.ResultHelper;

import rx.functions.Func1;

final class AroundHelperResultFunc implements Func1 {
    private final FragmentAround around;

    private AroundHelperResultFunc(FragmentAround around) {
        this.around = around;
    }

    public static Func1 create(FragmentAround around) {
        // Each call builds a new wrapper, though call() never reads the stored fragment.
        return new AroundHelperResultFunc(around);
    }

    @Override
    public Object call(Object newValue) {
        return null; // a ResultHelper.Result maps to nothing
    }
}
